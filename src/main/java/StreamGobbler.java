import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * Reads every line of one stream of a child process, then hands them to the command as its
 * outStore ("OUTPUT") or errStore ("ERROR").
 */
class StreamGobbler extends Thread
{
  InputStream is;
  RunLocalUnixCommand cmd;
  String type;

  StreamGobbler (InputStream is, RunLocalUnixCommand cmd, String type)
  {
    this.is = is;
    this.cmd = cmd;
    this.type = type;
  }

  public void run ()
  {
    Vector store = new Vector ();
    try
    {
      BufferedReader br = new BufferedReader (new InputStreamReader (is));
      String line;
      while ((line = br.readLine ()) != null)
        store.addElement (line);
    }
    catch (IOException e)
    {
      cmd.setErrorOccured (true);
    }
    String[] lines = new String[store.size ()];
    store.copyInto (lines);
    if (type.equals ("OUTPUT"))
      cmd.outStore = lines;
    else
      cmd.errStore = lines;
  }
}
