/*
 * Pauses the calling thread for the number of milliseconds given as the "NoOfSecs" input string,
 * then returns that string.
 */
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class SleepSrvc  implements OiilQuery
{
  public Object performQuery (Vector inputs)
  {
    String noOfSecs = (String) retItem (inputs, "NoOfSecs");

    try
    {
      // A missing, non-numeric or negative value is swallowed, and the query returns at once.
      Thread.sleep (Integer.parseInt (noOfSecs));
    }
    catch (Exception e) { }

    return new String (noOfSecs);

  }

  Object retItem (Vector inputs, String item)
  {
    int index = OiixVectorOps.vectIndexOf (inputs, item);
    if (index == -1)
      return null;
    else
      return ((OiilActionInputElement) inputs.elementAt(index)).getObject();
  }

  public static void main(String argv[]){
      
      SleepSrvc a = new SleepSrvc();
      Vector oa = new Vector();
      // 10000 here means a ten-second pause, since the value is read as milliseconds.
      oa.addElement(new OiilActionInputElement("NoOfSecs", "10000"));
      String b = (String) a.performQuery(oa);
  }
}
