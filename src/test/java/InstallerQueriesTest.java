/*
 * Tests the installer queries in two ways: by capturing what RunQuery prints, or by calling
 * performQuery directly with one-element input Vectors. System properties decide what the stub
 * classes report, and each test clears the ones it sets so later tests are unaffected.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import org.junit.Test;

public class InstallerQueriesTest
{
  /**
   * Absolute path with a trailing slash, so a tool name can be appended directly, as in NATLIB +
   * "oifcfg".
   */
  static final String NATLIB = new File ("stubs/lib").getAbsolutePath () + "/";

  // runs RunQuery as the README's command does and returns the lines it prints
  static String[] runQuery (String... args) throws Exception
  {
    return printed (RunQuery.class, args);
  }

  // the lines that main of the class prints, with NatLibDir at stubs/lib/
  static String[] printed (Class main, String... args) throws Exception
  {
    // Set on every call, so a NatLibDir changed by another test does not affect the run.
    System.setProperty ("oracle.installer.NatLibDir", NATLIB);
    PrintStream out = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream ();
    System.setOut (new PrintStream (buf, true));
    try
    {
      // main is static, so the target is null. The cast to Object passes args as the one String[]
      // argument instead of spreading it as varargs.
      main.getMethod ("main", String[].class).invoke (null, (Object) args);
    }
    finally
    {
      // Restored in finally, so a main that throws does not leave System.out redirected for later
      // tests.
      System.setOut (out);
    }
    // split drops trailing empty strings, so the final newline adds no entry. If nothing was
    // printed, the result is {""}.
    return buf.toString ().split ("\n");
  }

  static Vector inputs (String name, Object value)
  {
    Vector v = new Vector ();
    v.addElement (new OiilActionInputElement (name, value));
    return v;
  }

  @Test
  public void sleepSrvcWaitsMillisecondsAndReturnsItsInput ()
  {
    long start = System.currentTimeMillis ();
    // A numeric value of 1500 makes the query wait at least 1500 ms, so the value is taken as
    // milliseconds. The input string is returned unchanged.
    assertEquals ("1500", new SleepSrvc ().performQuery (inputs ("NoOfSecs", "1500")));
    long waited = System.currentTimeMillis () - start;
    assertTrue (waited >= 1500 && waited < 5000);
    start = System.currentTimeMillis ();
    // A non-numeric value returns immediately and is still echoed back.
    assertEquals ("soon", new SleepSrvc ().performQuery (inputs ("NoOfSecs", "soon")));
    assertTrue (System.currentTimeMillis () - start < 500);
  }

  @Test
  public void getDisplayNodesKeepsNamesAfterItsDescription () throws Exception
  {
    assertArrayEquals (new String[] {"Gets the names of the cluster nodes to display.", "node1", "node2"},
                       runQuery ("getDisplayNodes", "nodeList=node1|1|node1|,node2|2|node2|"));
    // Without a nodeList input, the result is null.
    assertNull (new getDisplayNodes ().performQuery (new Vector ()));
  }

  @Test
  public void getCrsHomeFindsTheFirstCompatibleCrsHome () throws Exception
  {
    // The stub inventory reads the file named by this property. Once it is cleared, there is no
    // inventory and the query gives null.
    System.setProperty ("stubs.inventory", "stubs/inventory");
    assertEquals ("/u01/app/oracle/product/10.2.0/crs", new getCrsHome ().performQuery (new Vector ()));
    System.clearProperty ("stubs.inventory");
    assertNull (new getCrsHome ().performQuery (new Vector ()));
  }

  @Test
  public void getCssHomeGivesTheFolderOrEmpty () throws Exception
  {
    System.setProperty ("stubs.cssHome", new File ("stubs").getAbsolutePath ());
    assertEquals (new File ("stubs").getAbsolutePath (), new getCssHome ().performQuery (new Vector ()));
    // A path that exists but is not a folder gives "", the same as having no property at all.
    System.setProperty ("stubs.cssHome", "pom.xml");
    assertEquals ("", new getCssHome ().performQuery (new Vector ()));
    System.clearProperty ("stubs.cssHome");
    assertEquals ("", new getCssHome ().performQuery (new Vector ()));
  }

  @Test
  public void isNodeAvailTellsReachableRefusedAndUnknownNodes () throws Exception
  {
    // Port 0 lets the system pick a free port. The stub ClusterCmd connects to the port given in
    // stubs.nodePort.
    ServerSocket server = new ServerSocket (0);
    System.setProperty ("stubs.nodePort", "" + server.getLocalPort ());
    try
    {
      assertEquals ("SUCCESS", new IsNodeAvail ().performQuery (inputs ("nodeName", "localhost")));
      // Closing the listener makes the next connection to that port refused.
      server.close ();
      assertEquals ("CONNREFUSED", new IsNodeAvail ().performQuery (inputs ("nodeName", "localhost")));
      // The .invalid top-level domain is reserved and never resolves, so the host is always
      // unknown.
      assertEquals ("NODENOTAVAIL", new IsNodeAvail ().performQuery (inputs ("nodeName", "nosuchnode.invalid")));
    }
    finally
    {
      // Closing again is harmless if the socket is already closed, and it covers a failure before
      // the close above.
      server.close ();
      System.clearProperty ("stubs.nodePort");
    }
  }

  @Test
  public void procErrMsgMapsTheSecondLine ()
  {
    IsNodeAvail q = new IsNodeAvail ();
    // Only the text after the first line is matched. "Permission denied" maps to ACCESSDENIED, and
    // anything unrecognised maps to ENVIRNMTERR.
    assertEquals ("ACCESSDENIED", q.ProcErrMsg ("failed\nnode1: Login failed. Permission denied"));
    assertEquals ("NODENOTAVAIL", q.ProcErrMsg ("failed\nnode1: unknown host"));
    assertEquals ("CONNREFUSED", q.ProcErrMsg ("failed\nnode1: Connection refused"));
    assertEquals ("ENVIRNMTERR", q.ProcErrMsg ("failed\nnode1: no route"));
    // A message with no first line is matched as it stands.
    assertEquals ("NODENOTAVAIL", q.ProcErrMsg ("node1: unknown host"));
  }
}
