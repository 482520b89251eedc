/*
 * Finds the active nodes of a cluster by running external node-listing programs and parsing their
 * output into strings of the form "name|instance|name|", with the local node first.
 * getActiveNodesbyCluster calls getClusterState while the static localNode is empty. On Solaris or
 * SunOS that call checks for a cluster library and an lsnodes binary, makes the binary executable
 * through setPermission, and takes the local node from "lsnodes -l"; on Linux it adopts the
 * caller's node name. The static localNode and lsNodes are shared across calls, so the Solaris
 * lsnodes path is set before the node listing uses it. Failure paths return a one-element array
 * holding an empty string.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

public class ssClusterSysQueriesux {
  /**
   * Set by getClusterState and then kept; listed node names are compared against it
   * case-insensitively to pick slot 0.
   */
  static String localNode = "";
  /**
   * Path of lsnodes under the install dir, assigned only on Solaris or SunOS and then run with
   * "-n" to list nodes.
   */
  static String lsNodes;
  /**
   * Read once at class load; on an OS that starts with none of "Solaris", "SunOS" or "Linux",
   * getClusterState returns false and only the empty result comes back.
   */
  static String os_name = System.getProperty("os.name", "");
  /**
   * Example: lsnodes -n prints "nodeB 2" then "nodeA 1" and the local node is nodeA; nodeB goes to
   * slot 1 as "nodeB|2|nodeB|", nodeA to slot 0 as "nodeA|1|nodeA|".
   */
  public static Object [] getActiveNodesbyCluster(String currentNode)
  {
    Object [] nodes = null;
    Runtime r1 = Runtime.getRuntime();
    int activeNodesCount=0;
    int numInstance = 0;
    String nodeNames="";
    String numInstances="";
    String [] nodesList = new String[1];
    // The installer property must be set, since new String(null) throws a NullPointerException.
    String installDir = new String( System.getProperty("oracle.installer.NatLibDir"));
    int foundLocal=0;

    nodesList[0]="";
    
    // localNode is static, so the cluster query runs only until it is set. On Linux it sets
    // localNode and fails only for an empty node name.
    if (localNode.length() == 0)
        if (getClusterState(installDir, currentNode) == false )
            return nodesList;
    if (os_name.startsWith("Solaris") || os_name.startsWith("SunOS"))
    {
      // Execute lsnodes, count how many active nodes and create nodes string
      try
      {
        // Each output line holds a node name, optionally followed by an instance number as its
        // second token.
        Process p1 = r1.exec(lsNodes + " -n");

        BufferedReader bir1 = new BufferedReader(new InputStreamReader(p1.getInputStream()));
        String line1=null;

        while ((line1 = bir1.readLine()) != null)
        {
          // One node per output line, and this count later sizes the nodes array.
          activeNodesCount ++;
          line1=line1.trim();
          StringTokenizer token1=new StringTokenizer(line1);
          nodeNames+=token1.nextToken()+" ";
          if (token1.hasMoreTokens())
          { 
            numInstances+= token1.nextToken()+" ";
            numInstance ++;
          }
        }
        bir1.close();
      }
      catch (IOException e)
      {
        System.out.println("IOException : " + e);
        return nodesList;
      }
    } // if (os_name.startsWith("Solaris") || os_name.startsWith("SunOS"))
    
    if (os_name.startsWith("Linux"))
    {
      // cluster manager states, checked in this order
      String [] states = new String[5];
      states[0] = "PRE10GCM";
      states[1] = "CL";
      states[2] = "901";
      states[3] = "9201";
      states[4] = "9204";
      String bldStr = "";
      try
      {
        // Extraction goes into the JVM's working directory, and failures are only logged, so
        // detection goes on.
        bldStr = "/bin/tar -xf " + installDir + "/coe.tar";
        Runtime.getRuntime().exec(bldStr).waitFor();
      }
      catch (Exception cErr1)
      {
        System.out.println("coe Exception " + bldStr);
        cErr1.printStackTrace();
      }
        
      String cmstate="";
      try
      {
        Process p1 = null;
        try
        {
          bldStr = installDir + "../lsnodes.sh";
          p1 = r1.exec(bldStr);
          // Waiting lets the script finish first; its lines are then trimmed and joined into one
          // string for the state search.
          p1.waitFor();
        }
        catch (Exception cErr1)
        {
          System.out.println("Exception " + bldStr);
          cErr1.printStackTrace();
          // Only a failed exec leaves no process; an interrupted wait still reads the output.
          if (p1 == null)
            return nodesList;
        }

        BufferedReader bir1 = new BufferedReader(new InputStreamReader(p1.getInputStream()));

        String line1=null;

        while ((line1 = bir1.readLine()) != null)
        {
          line1=line1.trim();
          cmstate = cmstate + line1;
        }
        bir1.close();
      }
      catch (IOException e)
      {
        System.out.println("IOException : " + e);
        return nodesList;
      }

      // first known state contained in the lsnodes.sh output, or null
      String tmstate=null;
      // Order decides ties: output containing both "9201" and "9204" yields "9201", and "PRE10GCM"
      // is tested first.
      for (int jj=0 ; jj < states.length; jj++)
      {
        if (cmstate.indexOf(states[jj]) != -1)
        {
          tmstate = states[jj];
          break;
        }
      }

      if (tmstate != null && tmstate.compareTo("PRE10GCM") != 0)
      {
        String version=null;
        
        // State "901" takes its libraries from the "9014" directory, while the other two versions
        // use their own names.
        if (tmstate.compareTo("901") == 0)
          version = "9014";
        else if (tmstate.compareTo("9201") == 0)
          version = "9201";
        else if (tmstate.compareTo("9204") == 0)
          version = "9204";

        Runtime r2 = Runtime.getRuntime();
        try
        {
          // The version's cluster libraries are copied into installDir before lsnodes_get.sh runs,
          // and copy errors are only logged.
          bldStr = "/bin/cp "+installDir+"../"+version+"/libcmdll.so " + installDir;
          r2.exec(bldStr).waitFor();

          bldStr = "/bin/cp "+installDir+"../"+version+"/libwddapi.so " + installDir;
          r2.exec(bldStr).waitFor();
        }
        catch (Exception cErr1)
        {
          System.out.println("Exception " + bldStr);
          cErr1.printStackTrace();
        }
      }

      try
      {
        // The detected state goes in as the script's argument, and its lines are parsed like
        // Solaris lsnodes -n.
        Process p1 = r1.exec(installDir + "../lsnodes_get.sh "+tmstate);

        BufferedReader bir1 = new BufferedReader(new InputStreamReader(p1.getInputStream()));
        String line1=null;

        while ((line1 = bir1.readLine()) != null)
        {
          activeNodesCount ++;
          line1=line1.trim();
          StringTokenizer token1=new StringTokenizer(line1);
          nodeNames+=token1.nextToken()+" ";
          if (token1.hasMoreTokens())
          {
            numInstances+= token1.nextToken()+" ";
            numInstance ++;
          }
        }
        bir1.close();
      }
      catch (IOException e)
      {
        System.out.println("IOException : " + e);
        return nodesList;
      }

      // Node lines were already read, but a missing or pre-10g state still gives the empty result.
      if (tmstate == null)
      {
        nodesList[0]="";
        return nodesList;
      }

      if (tmstate.compareTo("PRE10GCM") == 0)
      {
        nodesList[0]="";
        return nodesList;
      }
    } //if (os_name.startsWith("Linux"))

    if (activeNodesCount == 0)
    {
      nodesList[0] = "";
      return nodesList;
    }
    nodeNames = nodeNames.trim();
    numInstances = numInstances.trim();
    int j=0;
    nodes = new String[activeNodesCount];
    StringTokenizer token1=new StringTokenizer(nodeNames);
    StringTokenizer token2=new StringTokenizer(numInstances);
    int countMatched = 0;
    // When names and numbers don't pair up, all numbers are dropped: with three names and two
    // numbers, the local node gets 0 and the others get their slot index j.
    if (token1.countTokens() != token2.countTokens())
      countMatched = 1;
    // the local node goes first, the other nodes follow
    while (token1.hasMoreTokens())
    {
      String mynode = token1.nextToken();
      if (mynode.equalsIgnoreCase(localNode))
      {
         if (countMatched == 1)
           nodes[0] = new String(localNode+"|"+ 0 +"|"+ localNode+"|");
         else
           nodes[0] = new String(localNode+"|"+ token2.nextToken() +"|"+ localNode+"|");
         foundLocal = 1;
      }
      else
      {
        // j counts non-local nodes, which fill slots from 1 upward.
        j++;
        // every slot past 0 is taken and the local node has not been seen, so it is not listed
        if (j == activeNodesCount)
          break;
         if (countMatched == 1)
           nodes[ j ] = new String(mynode+"|"+ j +"|"+ mynode+"|");
         else
           nodes[ j ] = new String(mynode+"|"+ token2.nextToken() +"|"+ mynode+"|");
      }
    }
    // A listing without the local node counts as failure, even when other nodes were found.
    if (foundLocal == 0)
    {
      return nodesList;
    }
    return nodes;
  } // End of getActiveNodesbyCluster()

  /**
   * Returns whether cluster support is usable, setting localNode as a side effect; an empty or
   * null installDir fails at once.
   */
  public static boolean getClusterState(String installDir,String currentNode)
  {
    if (installDir == null || installDir.length() == 0)
      return false;

    if (os_name.startsWith("Solaris") || os_name.startsWith("SunOS"))
    {
      // Without this cluster library, lsnodes is neither checked nor run.
      File lhndl1 = new File("/opt/ORCLcluster/lib/libskgxn2.so");
      if (!lhndl1.exists())
        return false;
      lsNodes = installDir+"/lsnodes";
      File lhndl = new File(lsNodes);

      if (!lhndl.exists())
        return false;

      // Makes lsnodes executable before exec, and chmod failures only print a message.
      setPermission(lsNodes);
      Runtime r1 = Runtime.getRuntime();

      // Execute lsnodes -l, the last line is the local node
      try
      {
        Process p1 = r1.exec(lsNodes + " -l");
        BufferedReader bir1 = new BufferedReader(new InputStreamReader(p1.getInputStream()));
        String line1=null;

        while ((line1 = bir1.readLine()) != null)
        {
          line1=line1.trim();
          // Every line overwrites the field, so the last line wins; after an IOException the
          // result depends only on whether a line was read.
          localNode = line1;
        }
        bir1.close();
      }
      catch (IOException e)
      {
        System.out.println("IOException : " + e);
      }

      if (localNode.length() == 0)
        return false;
      return true;
    } // if (os_name.startsWith("Solaris"))

    if (os_name.startsWith("Linux"))
    {
      // currentNode must not be null, or length() throws.
      localNode = currentNode;
      return localNode.length() > 0;
    } //if (os_name.startsWith("Linux"))
    return false;
  } // End of getClusterState()

  /**
   * Runs chmod 0774 on cmd and waits for it; each failure only prints the command, so the caller
   * cannot tell whether it worked.
   */
  public static void setPermission(String cmd)
  {
    Runtime r1 = Runtime.getRuntime();
    String com = null;

    try
    {
      com = "/bin/chmod 0774 " + cmd;
      r1.exec(com).waitFor();
    }
    catch (InterruptedException e)
    {
      System.out.println("setPermission: InterruptedException " + com);
    }
    catch (IOException e)
    {
      System.out.println("setPermission: IOException " + com);
    }
    catch (SecurityException e)
    {
      System.out.println("setPermission: SecurityException " + com);
    }
  } // End of setPermission(String cmd)
}
