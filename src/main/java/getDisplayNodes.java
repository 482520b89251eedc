/*
 * Turns the "nodeList" String array input into node names by cutting each entry at its first '|',
 * and gives a localized description for the query.
 */
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilDescQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class getDisplayNodes implements OiilDescQuery
{
  
  public String getDescription(Vector inputs)
  {
    return OiActionWin32Res.getString("getDisplayNodes_desc");
  }
  
  public Object performQuery(Vector inputs) throws OiilQueryException
  {
    // Initialize variable processing
    String[] nodeList;
    String[] retNodes=null;
	 
    nodeList = (String[]) retItem(inputs, "nodeList");

    if ( nodeList != null )
    {
	  int nLen = nodeList.length;
      retNodes = new String[nLen];

      // keep the part of each entry before the first '|'
      for ( int i=0; i<nLen; i++)
      {
		// Example: "node1|vip1" gives "node1". An entry with no '|' leaves null in its slot, and a
		// missing input returns null.
		for(int j=0; j<nodeList[i].length(); j++)
		{
			if(nodeList[i].charAt(j)=='|')
			{
				retNodes[i] = nodeList[i].substring(0,j);
			

				// Setting j to the length ends the scan after the first '|'.
				j=nodeList[i].length();
			}
			
		}
	  }
	}

    return retNodes;
  } // end performQuery()


  Object retItem(Vector inputs, String item)
  {
    int index = OiixVectorOps.vectIndexOf(inputs, item);
    if (index == -1)
      return null;
    else
      return ((OiilActionInputElement)inputs.elementAt(index)).getObject();
  }
} // end getDisplayNodes
