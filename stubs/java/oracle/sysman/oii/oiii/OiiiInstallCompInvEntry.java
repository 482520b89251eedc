// Stand-in for a component installed in a home of the installer's inventory.
package oracle.sysman.oii.oiii;

public class OiiiInstallCompInvEntry
{
  String name;
  OiiiVersion version;

  OiiiInstallCompInvEntry (String name, OiiiVersion version)
  {
    this.name = name;
    this.version = version;
  }
}
