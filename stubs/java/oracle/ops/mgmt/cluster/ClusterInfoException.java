// Stand-in for the cluster library's cluster information failure.
package oracle.ops.mgmt.cluster;

public class ClusterInfoException extends Exception
{
  public ClusterInfoException (String message)
  {
    super (message);
  }
}
