import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Messages of the queries. ResourceBundle.getString is a final instance method, so the
 * bundle itself is the nested class Bundle and getString here is the static way in.
 */
public class OiQueryFileRes
{
  public static class Bundle extends ListResourceBundle
  {
    public Object[][] getContents ()
    {
      return new Object[][]
      {
        {"RuntimeException_desc", "A command could not be run, or reading its output failed."},
      };
    }
  }

  public static String getString (String key)
  {
    return ResourceBundle.getBundle ("OiQueryFileRes$Bundle").getString (key);
  }
}
