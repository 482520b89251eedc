// Stand-in for a home of the installer's inventory, read from a line
// "index|location|crs|component=version,component=version".
package oracle.sysman.oii.oiii;

import java.util.Vector;

public class OiiiOracleHomeInfo
{
  private int index;
  private String location;
  private boolean crs;
  Vector entries = new Vector ();

  OiiiOracleHomeInfo (String line)
  {
    String[] f = line.split ("\\|");
    index = Integer.parseInt (f[0]);
    location = f[1];
    crs = Boolean.parseBoolean (f[2]);
    if (f.length > 3)
      for (String comp : f[3].split (","))
      {
        String[] c = comp.split ("=");
        entries.addElement (new OiiiInstallCompInvEntry (c[0], new OiiiVersion (c[1])));
      }
  }

  public int getIndex ()
  {
    return index;
  }

  public String getLocation ()
  {
    return location;
  }

  public boolean isCRSHome ()
  {
    return crs;
  }
}
