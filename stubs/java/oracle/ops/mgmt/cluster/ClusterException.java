// Stand-in for the cluster library's command failure.
package oracle.ops.mgmt.cluster;

public class ClusterException extends Exception
{
  public ClusterException (String message)
  {
    super (message);
  }

  public String getErrorMessage ()
  {
    return getMessage ();
  }
}
