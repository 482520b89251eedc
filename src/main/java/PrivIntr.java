/*
 * Runs the oifcfg tool from the installer's native library directory with no arguments and returns
 * the lines it prints, in order, as a String array. performQuery picks the tool path by platform
 * id, starts the tool and waits for it to exit. It then reads the tool's standard output into
 * store and copies store into a new array.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixPlatform;

public class PrivIntr implements OiilQuery
{
  public static String SOLCFG = "oifcfg";
  public static String WINCFG = "oifcfg.exe";
  public String pathname="" ;
  Process proc = null ;
  public final static int ARRLEN = 255 ;
  String line ;
  Vector store= new Vector ();
  String retVal[]  = new String [ARRLEN];
  public Object performQuery (Vector inputs) throws OiilQueryException
  {
    String cmd = "";
    store.removeAllElements ();
	pathname = new String (System.getProperty("oracle.installer.NatLibDir"))  + 
		       File.separator ;
					   
    OiixPlatform platformHandler = new OiixPlatform();
    int platformId = platformHandler.getCurrentPlatform();
    switch (platformId) 
    {
      // Any other platform id skips the run and returns an empty array, as does a tool that can't
      // be started.
      case 912:
      case 453:
      case 46:
        // On 453 and 46 the tool is made executable before it is run. On 912 the quoted
        // oifcfg.exe path is used.
        if ((platformId == 453) || 
            (platformId == 46))
        {
          cmd = pathname+ SOLCFG;
          setPermission(cmd);
        }    
        if (platformId == 912)
          
          cmd =   "\"" +pathname+WINCFG + "\"";
        try
        {
          proc = Runtime.getRuntime().exec (cmd);
        }
        catch (IOException e){break;}
        BufferedReader inputStream = new BufferedReader (new InputStreamReader(proc.getInputStream()));  
        try
        {
          proc.waitFor();
        }
        catch (InterruptedException e){}
        try
        {

          while ((line =inputStream.readLine()) != null)
	        store.addElement (line);
          inputStream.close();
          proc.getErrorStream().close();
          proc.getOutputStream().close();
        }
        catch (IOException e){}
        break; 
    }
    // store is emptied at the start of each call, so only this call's lines are returned.
    int i = store.size();
    // Copying into a plain array gives callers a String[] whose length equals the number of lines
    // read.
    String[] oArray = new String[i];
    for (int j=0; j< i ;j++)
    oArray[j] = (String)store.elementAt(j);
    return oArray;
  }

  /**
   * The method waits for chmod to finish so the tool is executable before it is run; a failure
   * only prints a message, and the run is still attempted.
   */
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
  
  /**
   * Runs the query with no inputs and prints each returned line.
   */
  public static void main (String args[])
  {
    PrivIntr a = new PrivIntr();
    Vector oa = new Vector();
    try
    {
      String[] b =(String[]) a.performQuery (oa);
      for (int i=0; i< b.length; i++)
      {
        System.out.println (b[i]);
      }
    }
    catch (OiilQueryException e){System.out.println(e.getMessage());}
  }
}
