// Stand-in for the cluster library's cluster information: the local CSS home is the folder
// named by the system property stubs.cssHome.
package oracle.ops.mgmt.cluster;

import java.io.File;

public class ClusterInfo
{
  public static String getLocalCSSHome (Version version) throws LocalCSSException, ClusterInfoException
  {
    String home = System.getProperty ("stubs.cssHome");
    if (home == null)
      throw new LocalCSSException ("no local CSS home is configured");
    if (!new File (home).isDirectory ())
      throw new ClusterInfoException (home + " is not a folder");
    return home;
  }
}
