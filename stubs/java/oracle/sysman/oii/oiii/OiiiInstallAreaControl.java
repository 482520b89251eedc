// Stand-in for the installer's inventory access: reads the text file named by the system
// property stubs.inventory, one home a line (see OiiiOracleHomeInfo).
package oracle.sysman.oii.oiii;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

public class OiiiInstallAreaControl
{
  private OiiiInstallInventory inventory;

  // null without the property or the file
  public static OiiiInstallAreaControl getInstallAreaControl ()
  {
    String name = System.getProperty ("stubs.inventory");
    if (name == null)
      return null;
    Vector homes = new Vector ();
    try
    {
      BufferedReader in = new BufferedReader (new FileReader (name));
      String line;
      while ((line = in.readLine ()) != null)
        if (line.trim ().length () > 0)
          homes.addElement (new OiiiOracleHomeInfo (line.trim ()));
      in.close ();
    }
    catch (IOException e)
    {
      return null;
    }
    OiiiInstallAreaControl iac = new OiiiInstallAreaControl ();
    iac.inventory = new OiiiInstallInventory (homes);
    return iac;
  }

  public OiiiInstallInventory getInstallInventory ()
  {
    return inventory;
  }
}
