/*
 * Finds where the clusterware home is installed by searching the installer inventory. performQuery
 * must set m_compID before getClusterwareLocation runs, because the search matches each home
 * against that id. The id is built from oracle.crs, version 10.1.0.0.0 and the current platform
 * vector. Homes are visited in inventory order, and null means no match.
 */
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixPlatform;

class getCrsHome implements OiilQuery{

    /**
     * Shared between performQuery and computeCRSLocation; it stays null until performQuery runs.
     */
    OiiiCompInstallID m_compID; 

    public Object performQuery(Vector inputs) throws OiilQueryException 
    {
        Vector pVec = OiixPlatform.getCurrentPlatformVector();
        OiiiVersion ov = new OiiiVersion("10.1.0.0.0");
        m_compID = new OiiiCompInstallID(
                  "oracle.crs", 
                  ov, 
                  pVec, 
                  new OiiiVersion("0.0.0.0.0"), 
                  1, 
                  1, 
                  0);
        return getClusterwareLocation();
    }

    protected  String getClusterwareLocation() {
    
    return computeCRSLocation();
    }


    // Returns the location of the first CRS home in the inventory that holds a compatible oracle.crs component
    private String computeCRSLocation() {
    
    OiiiInstallAreaControl iac = OiiiInstallAreaControl.getInstallAreaControl();
        OiiiInstallInventory iinventory = null;
        // With no install area control or no inventory, the search is skipped and null is
        // returned.
        if (iac!=null) 
            iinventory = iac.getInstallInventory();
        if (iinventory != null)
        {
      Vector homes = iinventory.getHomes();
      int num = homes.size();
      int index = 0;
      for (int i=0; i<num; i++)
      {
          OiiiOracleHomeInfo home = (OiiiOracleHomeInfo) homes.elementAt(i);
          boolean iscrs = home.isCRSHome();
                if (iscrs)
        { 
              // The home's inventory index ties the compatibility lookup to this home; a null
              // entry moves on to the next home.
              index = home.getIndex();
              OiiiInstallCompInvEntry itr = (OiiiInstallCompInvEntry) iinventory.getCompatCompEntry(m_compID, index);
                    if (itr != null)
                    {
          return home.getLocation();
                    }
            }
      }
        }
        return null;
    }
}
