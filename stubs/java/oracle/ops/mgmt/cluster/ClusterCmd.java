// Stand-in for the cluster library's node commands (the real one commands other machines):
// a node is accessible when its remote-shell port (22, or the system property stubs.nodePort)
// takes a TCP connection.
package oracle.ops.mgmt.cluster;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public class ClusterCmd
{
  public boolean isNodeAccessible (String node) throws ClusterException
  {
    Socket s = new Socket ();
    try
    {
      s.connect (new InetSocketAddress (node, Integer.getInteger ("stubs.nodePort", 22).intValue ()), 3000);
      return true;
    }
    catch (UnknownHostException e)
    {
      throw new ClusterException ("Node " + node + " is not accessible\n" + node + ": unknown host");
    }
    catch (ConnectException e)
    {
      throw new ClusterException ("Node " + node + " is not accessible\n" + node + ": Connection refused");
    }
    catch (IOException e)
    {
      return false;
    }
    finally
    {
      try { s.close (); } catch (IOException e) { }
    }
  }
}
