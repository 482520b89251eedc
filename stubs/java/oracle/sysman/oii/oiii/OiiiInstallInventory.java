// Stand-in for the installer's inventory: its homes, in file order.
package oracle.sysman.oii.oiii;

import java.util.Vector;

public class OiiiInstallInventory
{
  private Vector homes;

  OiiiInstallInventory (Vector homes)
  {
    this.homes = homes;
  }

  public Vector getHomes ()
  {
    return homes;
  }

  // the entry of home homeIndex named as compID, at compID's version or later, else null
  public OiiiInstallCompInvEntry getCompatCompEntry (OiiiCompInstallID compID, int homeIndex)
  {
    for (int i = 0; i < homes.size (); i++)
    {
      OiiiOracleHomeInfo home = (OiiiOracleHomeInfo) homes.elementAt (i);
      if (home.getIndex () != homeIndex)
        continue;
      for (int j = 0; j < home.entries.size (); j++)
      {
        OiiiInstallCompInvEntry e = (OiiiInstallCompInvEntry) home.entries.elementAt (j);
        if (e.name.equals (compID.name) && e.version.compareTo (compID.version) >= 0)
          return e;
      }
    }
    return null;
  }
}
