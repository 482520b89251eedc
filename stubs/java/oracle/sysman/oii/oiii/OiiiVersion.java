// Stand-in for the installer's dotted version number.
package oracle.sysman.oii.oiii;

public class OiiiVersion
{
  private String[] parts;

  public OiiiVersion (String version)
  {
    parts = version.split ("\\.");
  }

  // compares part by part as numbers; a missing part counts as 0
  int compareTo (OiiiVersion other)
  {
    for (int i = 0; i < Math.max (parts.length, other.parts.length); i++)
    {
      int a = i < parts.length ? Integer.parseInt (parts[i]) : 0;
      int b = i < other.parts.length ? Integer.parseInt (other.parts[i]) : 0;
      if (a != b)
        return a < b ? -1 : 1;
    }
    return 0;
  }
}
