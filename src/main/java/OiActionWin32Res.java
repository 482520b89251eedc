import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Descriptions of the actions. ResourceBundle.getString is a final instance method, so the
 * bundle itself is the nested class Bundle and getString here is the static way in.
 */
public class OiActionWin32Res
{
  public static class Bundle extends ListResourceBundle
  {
    public Object[][] getContents ()
    {
      return new Object[][]
      {
        {"getDisplayNodes_desc", "Gets the names of the cluster nodes to display."},
      };
    }
  }

  public static String getString (String key)
  {
    return ResourceBundle.getBundle ("OiActionWin32Res$Bundle").getString (key);
  }
}
