/*
 * Tests the queries that run native tools from NatLibDir: the raw-space size, the
 * private-interface list and the cluster databases. Each query is called more than once, or with a
 * bad input, and its main method is run through InstallerQueriesTest.printed.
 */
import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilQueryException;
import org.junit.Test;

public class NativeToolQueriesTest
{
  /**
   * setLength gives the file its size without writing any data. The file is removed when the JVM
   * exits.
   */
  static File sizedFile (long bytes) throws Exception
  {
    File f = File.createTempFile ("raw", ".img");
    f.deleteOnExit ();
    RandomAccessFile raf = new RandomAccessFile (f, "rw");
    raf.setLength (bytes);
    raf.close ();
    return f;
  }

  @Test
  public void chkRawSpaceReportsEachCallsSizeInMegabytes () throws Exception
  {
    System.setProperty ("oracle.installer.NatLibDir", InstallerQueriesTest.NATLIB);
    ChkRawSpace q = new ChkRawSpace ();
    // 20L << 20 is 20,971,520 bytes, which the query reports as 20 megabytes.
    String path = sizedFile (20L << 20).getPath ();
    assertEquals (20, q.performQuery (InstallerQueriesTest.inputs ("PathName", path)));
    // A path that does not exist reports 0.
    assertEquals (0, q.performQuery (InstallerQueriesTest.inputs ("PathName", path + ".missing")));
    path = sizedFile (5L << 20).getPath ();
    // A later call on a 5 MB file reports 5, so nothing is kept from the earlier call.
    assertEquals (5, q.performQuery (InstallerQueriesTest.inputs ("PathName", path)));
  }

  @Test
  public void privIntrGivesOifcfgLinesOncePerCall () throws Exception
  {
    // Runs the stub oifcfg directly, so the expected lines come from the tool itself.
    Process p = Runtime.getRuntime ().exec (InstallerQueriesTest.NATLIB + "oifcfg");
    BufferedReader in = new BufferedReader (new InputStreamReader (p.getInputStream ()));
    Vector lines = new Vector ();
    for (String line; (line = in.readLine ()) != null; )
      lines.addElement (line);
    assertFalse (lines.isEmpty ());
    String[] expected = (String[]) lines.toArray (new String[0]);
    String[] firstCall = InstallerQueriesTest.runQuery ("PrivIntr");
    assertArrayEquals (expected, firstCall);
    PrivIntr q = new PrivIntr ();
    q.performQuery (new Vector ());
    // The second call on the same instance still returns the full list, neither repeated nor
    // empty.
    assertArrayEquals (expected, (Object[]) q.performQuery (new Vector ()));
    // This property is not restored here. printed sets it again before each run.
    System.setProperty ("oracle.installer.NatLibDir", "missing");
    assertArrayEquals (new String[0], (Object[]) new PrivIntr ().performQuery (new Vector ()));
  }

  @Test
  public void getClusterDbsGivesTheInstancesOfTheLastDatabase () throws Exception
  {
    String home = "/u01/app/oracle/product/10.2.0/db_2";
    assertArrayEquals (new String[] {"orcl1", home, "node1", "orcl2", home, "node2"},
                       InstallerQueriesTest.runQuery ("getClusterDbs", "crshome_path=" + new File ("stubs/crs").getAbsolutePath ()));
    try
    {
      // A crshome_path without the tool makes the query throw, with the RuntimeException_desc
      // message.
      new getClusterDbs ().performQuery (InstallerQueriesTest.inputs ("crshome_path", "src"));
      fail ();
    }
    catch (OiilQueryException e)
    {
      assertEquals (OiQueryFileRes.getString ("RuntimeException_desc"), e.getMessage ());
    }
  }

  @Test
  public void mainsPrintTheirResults () throws Exception
  {
    // Run with no arguments, ChkRawSpace prints "Return value is 0".
    assertArrayEquals (new String[] {"Return value is 0"}, InstallerQueriesTest.printed (ChkRawSpace.class));
    assertArrayEquals (InstallerQueriesTest.runQuery ("PrivIntr"), InstallerQueriesTest.printed (PrivIntr.class));
    // Run without input, getClusterDbs prints the failure message as its only line.
    assertArrayEquals (new String[] {OiQueryFileRes.getString ("RuntimeException_desc")},
                       InstallerQueriesTest.printed (getClusterDbs.class));
  }
}
