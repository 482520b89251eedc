// Stand-in for the installer's component id: only the name and version are used here.
package oracle.sysman.oii.oiii;

import java.util.Vector;

public class OiiiCompInstallID
{
  String name;
  OiiiVersion version;

  public OiiiCompInstallID (String name, OiiiVersion version, Vector platforms,
                            OiiiVersion minVersion, int a, int b, int c)
  {
    this.name = name;
    this.version = version;
  }
}
