// Stand-in for the installer's platform ids, taken from os.name.
package oracle.sysman.oii.oiix;

import java.util.Vector;

public class OiixPlatform
{
  public int getCurrentPlatform ()
  {
    String os = System.getProperty ("os.name", "");
    if (os.startsWith ("Linux"))
      return 46;
    if (os.startsWith ("SunOS") || os.startsWith ("Solaris"))
      return 453;
    if (os.startsWith ("Windows"))
      return 912;
    return 0;
  }

  public static Vector getCurrentPlatformVector ()
  {
    Vector v = new Vector ();
    v.addElement (new Integer (new OiixPlatform ().getCurrentPlatform ()));
    return v;
  }
}
