/*
 * Runs one command line, optionally with an explicit environment, and blocks until the process and
 * two StreamGobbler threads have finished. One thread takes the process's output stream and the
 * other its error stream, and each is handed this object. A launch failure or an interrupted wait
 * raises an OiilQueryException with id RuntimeException. So does errorOccured being true after
 * both joins.
 */
import java.io.IOException;

import oracle.sysman.oii.oiil.OiilQueryException;

class RunLocalUnixCommand
{

  public String[] outStore = null;
  public String[] errStore = null;

  boolean errorOccured = false;

  void setErrorOccured(boolean b)
  {
    this.errorOccured = b;
  }

  /**
   * A null envp selects exec(cmd), so the child inherits the current environment.
   */
  RunLocalUnixCommand (String cmd, String[] envp, int retType) throws OiilQueryException
  {
    Process proc = null;
    try
    {
      if (envp != null)
      {
        proc = Runtime.getRuntime().exec(cmd, envp);
      }
      else
      {
        proc = Runtime.getRuntime().exec(cmd);
      }
    }
    catch (IOException e)
    {
      e.printStackTrace();
      String messageid = "RuntimeException";
      String message   = OiQueryFileRes.getString("RuntimeException_desc");
      throw (new OiilQueryException(messageid, message));
    }

    StreamGobbler outputGobbler = new StreamGobbler(proc.getInputStream(),this,"OUTPUT");
    outputGobbler.start();

    StreamGobbler errorGobbler =
        new StreamGobbler(proc.getErrorStream(),this,"ERROR");
    errorGobbler.start();

    try
    {
        // Both gobblers are joined after waitFor, so their threads are done before errorOccured is
        // checked and before the caller reads the stores.
        proc.waitFor();
        outputGobbler.join();
        errorGobbler.join();
    }
    catch (InterruptedException e)
    {
      String messageid = "RuntimeException";
      String message   = OiQueryFileRes.getString("RuntimeException_desc");
      e.printStackTrace();
      throw (new OiilQueryException(messageid, message));
    }

    if(errorOccured)
    {
      String messageid = "RuntimeException";
      String message   = OiQueryFileRes.getString("RuntimeException_desc");
      throw (new OiilQueryException(messageid, message));
    }
  }

  RunLocalUnixCommand (String cmd, int retType) throws OiilQueryException
  {
    this(cmd, null, retType )  ;
  }
}
