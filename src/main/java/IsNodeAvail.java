/*
 * Answers, as a status string, whether the node named by the "nodeName" input can be reached.
 * performQuery asks ClusterCmd.isNodeAccessible: true gives SUCCESS and false keeps the default
 * ENVIRNMTERR. A ClusterException has its message mapped by ProcErrMsg to ACCESSDENIED,
 * NODENOTAVAIL or CONNREFUSED, or to ENVIRNMTERR when no known text matches.
 */
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class IsNodeAvail implements OiilQuery
{

  private static final String    OpenFailMsg  = "NODENOTAVAIL";
  private static final String    PermFailMsg  = "ACCESSDENIED";
  private static final String    ConnRefused  = "CONNREFUSED";
  private static final String    EnvErrMsg    = "ENVIRNMTERR";
  private static final String    SuccMsg      = "SUCCESS";  
  /**
   * These are compared case-insensitively with trimmed text: this one with the part after '.', the
   * other two with the whole part after ':'.
   */
  private static final String    NoPerm = "permission denied";
  private static final String    NoHost = "unknown host";
  private static final String    NoConn = "Connection refused";


  public Object performQuery(Vector inputs)
  {
    // Assign default values to the names of variables
    int rc=0; 
    String nodeName = (String)retItem(inputs, "nodeName");
    String msg = EnvErrMsg;
  
    try 
    {
		ClusterCmd ccmd = new ClusterCmd();
		if (ccmd.isNodeAccessible(nodeName))
    msg = SuccMsg;
	} 
	catch (ClusterException e)
	{ 
    String err = e.getErrorMessage();
  	msg = ProcErrMsg(err);
  } 
	return new String(msg);
}

 // Maps the cluster error text to a status code: takes the second line,
 // the part after ':' and, for the permission check, the part after '.'
 public String ProcErrMsg (String s)
 {
  String msg = EnvErrMsg;
	StringTokenizer st = new StringTokenizer(s,"\n");
  String t= st.nextToken();
  if (st.hasMoreTokens())
     t = st.nextToken();
  st = new StringTokenizer(t,":");
  t= st.nextToken();
  if (st.hasMoreTokens())
    t = st.nextToken();
  st = new StringTokenizer(t,".");
  String last = st.nextToken();
  if (st.hasMoreTokens())
    last = st.nextToken();
  // Example: "hdr\nerr: Permission denied" gives the second line, then " Permission denied" after
  // ':'. With no '.', last is that same text, so the result is ACCESSDENIED. A later match
  // overwrites an earlier one.
  if ((last.trim()).equalsIgnoreCase(NoPerm)) 
    msg = PermFailMsg;
  if ((t.trim()).equalsIgnoreCase(NoHost)) 
    msg = OpenFailMsg;
  if ((t.trim()).equalsIgnoreCase(NoConn)) 
    msg = ConnRefused;
   return msg;
 }

  Object retItem(Vector inputs, String item)
  {
    int index = OiixVectorOps.vectIndexOf(inputs, item);
    if (index == -1)
      return null;
    else
      return ((OiilActionInputElement)inputs.elementAt(index)).getObject();
  }
}
