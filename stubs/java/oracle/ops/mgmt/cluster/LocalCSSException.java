// Stand-in for the cluster library's failure to find the local CSS home.
package oracle.ops.mgmt.cluster;

public class LocalCSSException extends Exception
{
  public LocalCSSException (String message)
  {
    super (message);
  }
}
