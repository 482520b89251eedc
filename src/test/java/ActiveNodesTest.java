/*
 * Tests the active-node query against node lists written into a temporary folder, and checks its
 * result through RunQuery and then getDisplayNodes. Each call resets the static localNode first,
 * so one call's state cannot carry into the next.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;

public class ActiveNodesTest
{
  @Test
  public void activeNodesListTheLocalNodeFirstAndGiveTheirNames () throws Exception
  {
    // localNode is static and shared by every call, so it is cleared before the query runs.
    ssClusterSysQueriesux.localNode = "";
    String[] entries = InstallerQueriesTest.runQuery ("ssClusterSysQueriesux", "node2");
    // Each entry has the form "name|number|name|", and the node passed in (node2) comes first.
    assertArrayEquals (new String[] {"node2|2|node2|", "node1|1|node1|", "node3|3|node3|"}, entries);
    // Joining the entries with commas makes RunQuery split them back into a String[] for nodeList.
    // getDisplayNodes then prints its description line, followed by each entry's name in the same
    // order.
    assertArrayEquals (new String[] {"Gets the names of the cluster nodes to display.", "node2", "node1", "node3"},
                       InstallerQueriesTest.runQuery ("getDisplayNodes", "nodeList=" + String.join (",", entries)));
  }

  // the active nodes for localName, with cmstate holding state (none when null) and nodes holding nodes
  static Object[] activeNodes (File dir, String state, String nodes, String localName) throws Exception
  {
    // The old cmstate is deleted first, so a null state really means there is no file, not the one
    // left by the previous case.
    new File (dir, "cmstate").delete ();
    if (state != null)
      write (new File (dir, "cmstate"), state);
    write (new File (dir, "nodes"), nodes);
    ssClusterSysQueriesux.localNode = "";
    // Points NatLibDir at this folder's lib, overriding any value an earlier test left behind.
    System.setProperty ("oracle.installer.NatLibDir", dir.getPath () + "/lib/");
    return ssClusterSysQueriesux.getActiveNodesbyCluster (localName);
  }

  static void write (File f, String text) throws Exception
  {
    FileWriter w = new FileWriter (f);
    w.write (text);
    w.close ();
  }

  @Test
  public void activeNodesBranches () throws Exception
  {
    File dir = Files.createTempDirectory ("cluster").toFile ();
    new File (dir, "lib").mkdir ();
    // COPY_ATTRIBUTES keeps the file attributes, such as permissions where the file system
    // supports them.
    for (String script : new String[] {"lsnodes.sh", "lsnodes_get.sh"})
      Files.copy (new File ("stubs", script).toPath (), new File (dir, script).toPath (), StandardCopyOption.COPY_ATTRIBUTES);
    // A single empty string is the result every no-node case below expects.
    String[] empty = {""};
    assertArrayEquals (empty, activeNodes (dir, "PRE10GCM", "a 1\nb 2\n", "a"));
    assertArrayEquals (empty, activeNodes (dir, null, "a 1\nb 2\n", "a"));
    // b has no number in the nodes file, yet it is listed first as the local node, with 0. The
    // others follow in file order.
    assertArrayEquals (new String[] {"b|0|b|", "a|1|a|", "c|2|c|"}, activeNodes (dir, "CL", "a 1\nb\nc 3\n", "b"));
    // A local name missing from the list, or an empty one, gives the empty result.
    assertArrayEquals (empty, activeNodes (dir, "CL", "a 1\nb 2\n", "z"));
    assertArrayEquals (empty, activeNodes (dir, "CL", "a 1\nb 2\n", ""));
    new File (dir, "lsnodes.sh").delete ();
    // Once lsnodes.sh is deleted, the query gives the empty result even for a listed node.
    assertArrayEquals (empty, activeNodes (dir, "CL", "a 1\nb 2\n", "a"));
  }
}
