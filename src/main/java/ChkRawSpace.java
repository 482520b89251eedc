/*
 * Reports the size, in megabytes, of the path given as the "PathName" input, using the srawutl
 * tool from the installer's native library directory. performQuery builds the command only for
 * platform ids 453 and 46, first making the tool executable through setPermission. It then runs
 * the tool, collects its output lines in store and parses the first one. Any failure yields 0,
 * including another platform (cmd stays null and exec throws), empty output or a non-numeric line.
 * For example, 20971520 gives 20971520/1024/1024 = 20.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class ChkRawSpace implements OiilQuery
{
  public static String SOLEXE = "srawutl -s ";
  public String pathname="" ;
  Process proc = null ;
  int retval =0;
  String line ;
  Vector store= new Vector ();
  public Object performQuery (Vector inputs) throws OiilQueryException
  {
    String[] cmd = null;
    String fqn = (String) retItem (inputs, "PathName");
    // Fields persist between calls, so the previous run's lines are cleared first.
    store.removeAllElements ();

	pathname = new String (System.getProperty("oracle.installer.NatLibDir"))  + 
		       File.separator ;
	
    OiixPlatform platformHandler = new OiixPlatform();
    int platformId = platformHandler.getCurrentPlatform();
    switch (platformId) 
    {
      case 453:
      case 46:
        setPermission (pathname + "srawutl");
        // Splitting on runs of spaces turns the template into the tool name plus its flags; the
        // name gets the directory prefix and the path goes last, giving {dir/srawutl, -s, path}.
        String[] exeArgs = SOLEXE.trim().split(" +");
        cmd = new String[exeArgs.length + 1];
        cmd[0] = pathname + exeArgs[0];
        for (int i = 1; i < exeArgs.length; i++)
          cmd[i] = exeArgs[i];
        cmd[exeArgs.length] = fqn;
        break; 
    }
  
    try
    {
      proc = Runtime.getRuntime().exec (cmd);
      BufferedReader inputStream = new BufferedReader (new InputStreamReader(proc.getInputStream()));  
      // The output is read only after the tool has exited.
      proc.waitFor();
      while ((line =inputStream.readLine()) != null)
      {
	    store.addElement (line);
      }
      inputStream.close();
      proc.getErrorStream().close();
      proc.getOutputStream().close();
      // first output line is the size in bytes; report it in megabytes
      retval = (int)(Long.parseLong((String)store.elementAt (0))/1024/1024);
    }
    catch (Exception e)
    {
      retval =0;
    }
    return new Integer (retval);
  }


  Object retItem (Vector inputs, String item)
  {
    int index = OiixVectorOps.vectIndexOf (inputs, item);
    if (index == -1)
      return null;
    else
      return ((OiilActionInputElement) inputs.elementAt (index)).getObject ();
  }

  public static void setPermission (String filename)
  {
    Runtime rt = Runtime.getRuntime();
    try
    {
       rt.exec("/bin/chmod 0755 " + filename).
		  waitFor();
    }
    catch (Exception f)
    {
      System.out.println ("Exception in setPermission");
    }
  }
  
  public static void main (String args[])
  {
    ChkRawSpace a = new ChkRawSpace ();
    Vector oa = new Vector();
    oa.addElement (new OiilActionInputElement ("PathName",
	   "/dev/vx/rdsk/datadg/DSCS_QUORUM_20M"));
	
	try
	{
      Integer b = (Integer)a.performQuery (oa);
      System.out.println ("Return value is "+b);
	}
    catch (OiilQueryException e){}
  }
}
