// Stand-in for the installer's query interface: the installer calls performQuery with the named inputs.
package oracle.sysman.oii.oiil;

import java.util.Vector;

public interface OiilQuery
{
  public Object performQuery (Vector inputs) throws OiilQueryException;
}
