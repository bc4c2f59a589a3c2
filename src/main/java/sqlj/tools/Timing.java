package sqlj.tools;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A simple utility to simplify monitoring the time used by different parts
 * of an algorithm. To use this utility:
 *  1. Identify a set of task whose times are to be
 *     accumulated. They should be identified by simple strings, such as
 *     "parsing", "optimizing", "executing".
 *  2. Instrument the code as follows:
 *     a. When beginning to execute a task (such as "parsing"), call
 *        Timing.start("parsing").
 *     b. When ending a task, call Timing.stop("parsing").
 *     c. At any time, call printStats() to output the accumulated timings.
 *     d. Notice that tasks nest like a stack: a task must be stopped
 *        before any task started ahead of it is stopped. If the stack-rule
 *        is violated, an error message is printed out and the stop is ignored.
 *     e. If the application ends without having stopped all active tasks,
 *        for example, because of errors, the printStats() will print an
 *        error message, and terminate all active tasks.
 */
public class Timing
{

  // *********** Methods ************

  public static void start(String tag) {
    // Lazy set-up on the first start(). A stop() before any start() sees index 0 and only prints
    // an error, so it never touches the null tables.
    if (sums == null) init();
    // Each tag is recorded once, on its first start. tagvect keeps that first-start order, which
    // printStats() uses for its output.
    if (taghash.get(tag) == null) {
      taghash.put(tag,"");
      tagvect.addElement(tag);
    }
    tags[index] = tag;
    long now = System.currentTimeMillis();
    // Starting a nested task charges the time since the last switch to the enclosing task. A
    // task's sum therefore excludes time spent in tasks nested inside it. Example: outer starts at
    // 0, inner at 30, inner stops at 50, outer stops at 80; outer gets 60 and inner gets 20.
    if (index > 0) {
      Long last = (Long)sums.get(tags[index-1]);
      long lastsum = (last == null) ? 0 : last.longValue();
      sums.put(tags[index-1],new Long(lastsum + (now - current)));
    }
    current = now;
    index++;
  }

  public static void stop(String tag) {
    if (index > 0) {
      // Only the task on top of the stack may be stopped.
      if (! (tags[index-1].equals(tag)))
        System.err.println("Timing.stop("+tag+"): "
                             +"Error: expected stop() for tag "+tags[index-1]);
      else {
        long now = System.currentTimeMillis();
        Long last = (Long)sums.get(tags[index-1]);
        long lastsum = (last == null) ? 0 : last.longValue();
        // The time since the last switch goes to the stopped task. After the pop, the next
        // interval goes to whichever task is then on top.
        sums.put(tags[index-1],new Long(lastsum + (now - current)));
        index--;
        current = now;
      }
    }
    else
      System.err.println("Timing.stop("+tag+"): Error: no prior start()");
  }

  public static void printStats () {

    if (index > 0) {
      System.err.println("Timing.printStats(): Error: terminating "+index
                         + " active timers.");
      // Stops from the top down, so each stop() matches the top tag.
      for (int j=index,i=index-1; i>=0; j--,i--)
        stop(tags[i]);
    }

    if (sums == null)
      return;

    long tot = 0;
    Enumeration e = sums.elements();
    while (e.hasMoreElements())
    { tot += ((Long)e.nextElement()).longValue();
    }
    e = tagvect.elements();
    while (e.hasMoreElements())
    {
      String key = (String)(e.nextElement());
      // Every tag has been stopped at least once by now, so each one has a sums entry.
      long n = ((Long)sums.get(key)).longValue();
      // Share of the total. Example: n=250, tot=1000 gives 25.0.
      double percent = (0.0+n)/((double)tot/100.0);
      System.out.println(format(key,20)+" "+format(n/1000.0,7,2)+"s "
                         +" "+format(percent,6,2)+"%");
    }
    System.out.println("TOTAL: "+format(tot/1000.0,7,2)+" seconds");

  }

  // ************ Private ********************

  private static Hashtable sums = null;
  private static Hashtable taghash = null;
  private static Vector tagvect = null;
  private static String[] tags = null;
  private static int index;
  private static int MAXINDEX;
  private static long current;

  private static void init() {
    sums = new Hashtable();
    taghash = new Hashtable();
    tagvect = new Vector();
    MAXINDEX = 100;
    tags = new String[MAXINDEX];
    index = 0;
  }

  /**
   * Pads with spaces, then cuts to width. Longer names are truncated.
   */
  private static String format(String s,int width) {
    return (s+"                                                           ").
                                                    substring(0,width);
  }

  /**
   * Truncates rather than rounds to the given decimals, then right-aligns. Example: 1.23456 with
   * width 7 and 2 decimals gives "   1.23".
   */
  private static String format(double dbl,int width,int decimals) {
    String d = String.valueOf(dbl);
    int dot = d.indexOf(".");
    if (d.indexOf(".") < 0) {
      d = d+".";
      dot = d.length() - 1;
    }
    // Extra zeros let the cut take the full number of decimals, e.g. "2.5" becomes "2.50".
    d = d+"000000";
    d = d.substring(0,dot+decimals+1);
    d = "                 "+d;
    return (d.substring(d.length()-width));
  }

}
