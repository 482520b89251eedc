import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilDescQuery;
import oracle.sysman.oii.oiil.OiilQuery;

/**
 * The installer's part: loads a query by class name, hands it the named inputs, prints the result.
 * RunQuery <QueryClass> [name=value ...]: a value holding a comma becomes a String[] split at
 * commas. RunQuery ssClusterSysQueriesux <node>: prints the active nodes.
 */
public class RunQuery
{
  public static void main (String args[]) throws Exception
  {
    if (args[0].equals ("ssClusterSysQueriesux"))
    {
      print (ssClusterSysQueriesux.getActiveNodesbyCluster (args[1]));
      return;
    }
    OiilQuery query = (OiilQuery) Class.forName (args[0]).getDeclaredConstructor ().newInstance ();
    Vector inputs = new Vector ();
    for (int i = 1; i < args.length; i++)
    {
      String name = args[i].substring (0, args[i].indexOf ('='));
      String value = args[i].substring (name.length () + 1);
      inputs.addElement (new OiilActionInputElement (name,
          value.indexOf (',') >= 0 ? (Object) value.split (",") : value));
    }
    if (query instanceof OiilDescQuery)
      System.out.println (((OiilDescQuery) query).getDescription (inputs));
    print (query.performQuery (inputs));
  }

  static void print (Object result)
  {
    if (result instanceof Object[])
    {
      Object[] items = (Object[]) result;
      for (int i = 0; i < items.length; i++)
        System.out.println (items[i]);
    }
    else
      System.out.println (result);
  }
}
