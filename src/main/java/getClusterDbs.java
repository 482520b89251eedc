/*
 * Collects database details from srvctl under the home given as "crshome_path". performQuery runs
 * "srvctl config" to list databases. For each non-blank line it runs "srvctl config database -d
 * <last word>" through RunLocalUnixCommand and packs every output line of three or more words into
 * a triple. results is replaced for each database, so only the last one's triples are returned. It
 * is null when no line is listed or when the second slot contains "ORA-".
 */
import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class getClusterDbs implements OiilQuery
{
  public static String WINSRVCTL = "srvctl.bat ";
  public static String UNIXSRVCTL = "srvctl ";
  /**
   * Static, so each call overwrites it for all instances before building commands.
   */
  public static String SRVCTLCMD = "";
  public String pathname="";


    /**
     * Splits on any character of pDelimiter with empty tokens dropped and each token trimmed; an
     * empty string gives a zero-length array.
     */
    private String[] splitString (String pString, String pDelimiter) {
		StringTokenizer st1;
		String results[];

		st1 = new StringTokenizer(pString, pDelimiter);
		results = new String[st1.countTokens()];

		for (int i = 0; st1.hasMoreTokens(); i++)
		  results[i] = (st1.nextToken()).trim();

		return(results);
    }



  public Object performQuery (Vector inputs) throws OiilQueryException
  {
	String results[] = null;

    // Initialize variable processing
	String crsHome = ((String) retItem (inputs, "crshome_path"));
	// A separator is appended only when the home is non-empty and lacks one; null and empty values
	// pass through unchanged.
	if ( crsHome != null && !crsHome.equals("") && !crsHome.endsWith(java.io.File.separator)) {
		crsHome = crsHome + java.io.File.separator;
	}

    OiixPlatform platformHandler = new OiixPlatform();
    int platformId = platformHandler.getCurrentPlatform();
    switch (platformId) 
    {
      case 912:
		SRVCTLCMD = WINSRVCTL;
		break;

      default: SRVCTLCMD = UNIXSRVCTL;

    } //end switch

	String env[] = {"ORACLE_HOME=" + crsHome};
	// srvctl is run with the inherited environment
	String noEnv[] = null;
	String command = null;
	RunLocalUnixCommand g;
	String outStoreTmp[];

	  command =
			crsHome+java.io.File.separator+"bin"+java.io.File.separator+SRVCTLCMD + " config" ;
	g = new RunLocalUnixCommand( command, noEnv, platformId);
		outStoreTmp = g.outStore;

	  String sub_command = "  database -d ";
	  int strCnt=0, strIdx=0;
	  for (int j=0; j< outStoreTmp.length ;j++) {
		String tmpstr[] = splitString (outStoreTmp[j].trim(), " ");
		strCnt = tmpstr.length;
		if (strCnt<1) {
		 } 
		else {		// process the outStore
			// issue a configuration command for this database 
			// the database name will be the last array element
		  command =
		  crsHome+java.io.File.separator+"bin"+java.io.File.separator+SRVCTLCMD + " config" +sub_command + tmpstr[strCnt-1];
		  g = new RunLocalUnixCommand( command, noEnv, platformId);
		  String outStore1[] = g.outStore;
		  // Sized for three entries per output line; lines with fewer than three words leave
		  // trailing null slots.
		  results = new String[outStore1.length*3];	// 3 return values
		  strIdx = 0;
		  for (int k=0; k< outStore1.length; k++) {
			tmpstr = splitString (outStore1[k].trim(), " ");
			strCnt = tmpstr.length;
			if (strCnt>=3) {
			  // nasty dependency on order of loading results[]
			  results[strIdx++] = tmpstr[strCnt-2];
			  results[strIdx++] = tmpstr[strCnt-1];
			  results[strIdx++] = tmpstr[strCnt-3];
			}
		  } // end for 
 	      // Only the second slot is checked, which is the last word of the first line with three
 	      // or more words.
 	      if (results.length>1 && results[1] != null && results[1].indexOf("ORA-")>=0) {  
			results = null;
		  }
 		}
	  }  // end for

	  return results;
  }

  public Object retItem (Vector inputs, String item)
  {
    int index = OiixVectorOps.vectIndexOf (inputs, item);
    if (index == -1)
      return null;
    else
      return ((OiilActionInputElement) inputs.elementAt(index)).getObject();
  }

////////////////////// MAIN METHOD /////////////////////////////

  public static void main (String argv[]) {

	 // Dummy main to execute the query
    getClusterDbs e4 = new getClusterDbs();
    Vector oa4 = new Vector();
    oa4.addElement(new OiilActionInputElement("crshome_path", "d:\\oraclehomes\\db102"));
    
    try {
      String[] b =(String[])e4.performQuery (oa4);
      for (int i=0; i< b.length; i++) {
        System.out.println (b[i]);
      }
    } catch(OiilQueryException e) { System.out.println(e.getMessage()); }
  }

}
