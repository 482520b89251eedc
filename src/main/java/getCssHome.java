/*
 * Returns the local CSS home reported by ClusterInfo.getLocalCSSHome and prints it to standard
 * output. A LocalCSSException or ClusterInfoException is printed instead, and the query returns an
 * empty string. The inputs are never read.
 */
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.ops.mgmt.cluster.LocalCSSException;
import oracle.ops.mgmt.cluster.Version;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class getCssHome implements OiilQuery
{

  public Object performQuery (Vector inputs) throws OiilQueryException
  {
	String  cssHome = new String();
    Version versionObject= new Version();

	try {
		cssHome= ClusterInfo.getLocalCSSHome(versionObject);
		System.out.println("cssHome is set to " + cssHome);
	}
	catch(LocalCSSException L)
	{
		System.out.println("Caught CSS Exception" + L.getMessage());
	}
	catch(ClusterInfoException cE)
	{
		System.out.println("Caught Clusterinfo Exception" + cE.getMessage());
	}
	return cssHome;
  }
 
  /**
   * Returns the object of the named input element, or null if no element has that name.
   */
  Object retItem (Vector inputs, String item)
  {
    int index = OiixVectorOps.vectIndexOf (inputs, item);
    if (index == -1)
      return null;
    else
      return ((OiilActionInputElement) inputs.elementAt(index)).getObject();
  }
  /**
   * Runs the query with no inputs and prints the returned home.
   */
  public static void main (String args[])
  {
    getCssHome m = new getCssHome();
    Vector oa = new Vector();
    try
    {
      String myhome= (String)m.performQuery (oa);
	  System.out.println("Return Value is : " + myhome);
    }
    catch (OiilQueryException e){}
  }
}
