/*
 * Records nested timing spans per thread and renders them as an HTML timeline page when used as a
 * request handler. Each Span holds nanoTime start and end values and links to its parent and
 * children; each entry in `threads` is walked depth-first, and every descendant becomes an
 * absolutely positioned box. A box's left edge comes from its offset from `root` and its width
 * from its duration, both through toPixels. `root` on the single static instance must be set
 * before handle or any getStartOffset call, because every offset is measured from root.startTime.
 */
package cm.common.util.timeline;

import cm.common.gdx.api.common.CrashHandler;
import cm.common.gdx.app.AppCore;
import cm.common.util.array.ArrayUtils;
import cm.common.util.http.Handler;
import cm.common.util.http.Output;
import cm.common.util.misc.StringUtils;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Report for app time profiling
 */
public class TimelineReport implements Handler {
  
  final public static class Span {
    
     
    public String name; // name of thread
    public String label; // label on span
    public String[] tags; // Entry tags
    public long startTime = System.nanoTime();
    public long endTime;
    
    public transient Span parent;
    public transient List<Span> children;
    
    /**
     * Counts parent links upward, so a span with no parent is depth 0; handle uses the depth to
     * pick a CSS class, and only b0 to b11 get styles.
     */
    public final int getDepth() {
      return parent == null ? 0 : parent.getDepth() + 1;
    }
    
    /**
     * Returns -1 while endTime is still 0, meaning the span has not been closed.
     */
    public final long getDuration() {
      return endTime == 0 ? -1 : endTime - startTime;
    }
    
    public final long getStartOffset() {
      // Reads the static instance, so `root` must already be assigned.
      return startTime - instance.root.startTime;
    }

  }
  
  
  /**
   * Reference span whose startTime serves as time zero for all offsets.
   */
  Span root;
  public boolean enabled;
  List<Span> threads = new ArrayList<Span>();
  Map<Thread, Span> rootsByThread = new HashMap<Thread, Span>();
  /**
   * Pixels drawn per whole millisecond.
   */
  int scale = 5;

  static TimelineReport instance;
  
  private StringBuilder buffer = new StringBuilder();
  private CrashHandler logger = AppCore.getService(CrashHandler.class);
  
  private TimelineReport() {}
  
  public static final TimelineReport getInstance() {
    if (instance == null) {
      instance = new TimelineReport();
    }
    
    return instance;
  }
  
  /**
   * Pre-order walk: each child is added before its own children, and a new list is created when
   * none is passed in.
   */
  private static List<Span> collectDescendants(Span root, List<Span> result) {
    if (result == null) result = new ArrayList<Span>();
    if (root.children != null) {
      for (Span sp:root.children) {
        result.add(sp);
        if (!ArrayUtils.isEmpty(sp.children)) collectDescendants(sp, result);
      }
    }
    return result;
  }
  
  /**
   * Integer division drops the sub-millisecond part before scaling, e.g. 2,700,000 ns becomes 2 ms
   * and then 10 px at scale 5; a duration of -1 gives 0 px.
   */
  private int toPixels(long nano) {
    return (int)((nano / 1000000) * scale);
  }
  
  /**
   * Picks precision by size in milliseconds: above 1000 gives whole numbers with comma grouping,
   * above 100 gives one decimal, above 10 two, above 1 three, and otherwise four. Digits are taken
   * by truncating multiplication, the extra last digit rounds half up, and carries run into the
   * integer part.
   */
  private String formatTime(long nanoTime) {
    double t = nanoTime / 1000000d;
    
    long b = (long) t;
    buffer.setLength(0);
    
    
    if (t > 1000) {
      // round to whole milliseconds
      double b2 = ((int) ((t - b) * 10)) >= 5 ? t + 1 : t;
      
      String s = String.valueOf((long)b2);
      // `c` counts digits since the last comma, so "1234567" is built right to left into
      // "1,234,567".
      for (int i = s.length() - 1, c = 0; i >= 0; i--) {
        buffer.insert(0, s.charAt(i));
        if (c++ == 2 && i != 0) {
          buffer.insert(0, ',');
          c = 0;
        }
      }
      return buffer.toString();
      
    } else if (t > 100) {
      // For example, 123.46 gives a tenths digit of 4 and a rounding digit near 5 or 6, so the
      // result is 123.5.
      int h = (int) ((t - b) * 100);
      int h_ = h % 10;
      h = (h / 10) % 10;
      // A tenths digit of 9 that rounds up wraps to 0 and bumps the integer, e.g. 199.96 becomes
      // 200.0.
      if (h_ >= 5 && ++h == 10) {
        h = 0;
        b++;
      }
      buffer.append(b).append('.').append(h);
      
      return buffer.toString();
      
    } else if (t > 10) {
      int h = (int) ((t - b) * 1000);
      int h_ = h % 10;
      h /= 10;
      int h__ = (h / 10) % 10;
      h %= 10;
      if (h_ >= 5 && ++h == 10) {
        h = 0;
        if (++h__ == 10) {
          h__ = 0;
          b++;
        }
      }
      buffer.append(b).append('.').append(h__).append(h);
      
      return buffer.toString();
      
    } else if (t > 1){
      // Keeps four fractional digits; the fourth only decides rounding of the three that are
      // printed.
      int h = (int) ((t - b) * 10000);
      int h_0 = h % 10;
      h /= 10;
      int h_1 = h % 10;
      h /= 10;
      int h_2 = (h) % 10;
      int h_3 = (h/10) % 10;
      if (h_0 >= 5 && ++h_1 == 10) {
        h_1 = 0;
        if (++h_2 == 10) {
          h_2 = 0;
          if (++h_3 == 10) {
            h_3 = 0;
            b++;
          }
        }
      }
      buffer.append(b).append('.').append(h_3).append(h_2).append(h_1);
      
      return buffer.toString();
      
    } else {
      // Keeps five fractional digits so that four can be printed after rounding.
      int h = (int) ((t - b) * 100000);
      int h_0 = h % 10;
      h /= 10;
      int h_1 = h % 10;
      h /= 10;
      int h_2 = (h) % 10;
      int h_3 = (h/10) % 10;
      int h_4 = (h/100) % 10;
      if (h_0 >= 5 && ++h_1 == 10) {
        h_1 = 0;
        if (++h_2 == 10) {
          h_2 = 0;
          if (++h_3 == 10) {
            h_3 = 0;
            if (++h_4 == 10) {
              h_4 = 0;
              b++;
            }
          }
        }
      }
      buffer.append(b).append('.').append(h_4).append(h_3).append(h_2).append(h_1);
      return buffer.toString();
    }
    
  }

  public static boolean isEnabled() {
    return getInstance().enabled;
  }

  
  @Override
  public final void handle(Output response) throws IOException {
    Writer out = response.writer();

    out.append("<style>");
    out.append("\r\n");
    
    out.append(".thread {position: relative; height: 420px}")
       .append("\r\n");
    
    
    out.append(".t {position: absolute; top: ").append("388").append("px; border-left: 1px solid #000000; border-bottom: 1px solid #000000; font-family: serif; font-size: 12px;}")
       .append("\r\n");

    out.append(".b {position: absolute; border: 1px solid #000000; font-family: serif; font-size: 12px; word-wrap: break-word;}")
       .append("\r\n");
    
    // Twelve depth levels, each 32 px lower, shorter and a darker green than the one above.
    for (int i = 0; i < 12; i++) {
      out.append(".b").append(String.valueOf(i)).append(" {top: ").append(String.valueOf(i*32)).append("px; height: ").append(String.valueOf(384 - i*32)).append("px; background-color: rgb(")
         .append(String.valueOf(230 - i*7)).append(',').append(String.valueOf(255 - i*8)).append(',').append(String.valueOf(230 - i*7)).append(");}")
         .append("\r\n");
    }
      
    
    out.append("</style>").append("\r\n");
    out.append(new Date().toString()).append("<br>").append("\r\n");
    
    for (Span thread:instance.threads) {
      out.append("<div class=\"thread\"><strong>").append(thread.name).append("</strong>").append("\r\n");
      out.append("<div>").append("\r\n");
      List<Span> items = collectDescendants(thread, null);
      for (Span item:items) {
        int width = toPixels(item.getDuration());
        String tags = ArrayUtils.isEmptyArray(item.tags) ? "" : ":" + StringUtils.join(item.tags);
        String title = item.label + tags + " (" + formatTime(item.getStartOffset()) + " : " + formatTime(item.getDuration())+ ")";
        // Boxes 40 px or narrower show only "..."; the full text stays in the title tooltip.
        String content = width > 40 ? item.label + tags + "<br>" + formatTime(item.getStartOffset()) + " : " + formatTime(item.getDuration()) : "...";
        out.append("<div title=\"").append(title).append("\" class='b b").append(String.valueOf(item.getDepth())).append("' style='left: ").append(String.valueOf(toPixels(item.getStartOffset()))).append("px; width: ").append(String.valueOf(width)).append("px'>").append(content).append("</div>").append("\r\n");
      }
      out.append("</div>").append("\r\n");
      out.append("<div>").append("\r\n");
      
      // The ruler's end comes from the last span in pre-order, or from the thread span when it has
      // no descendants; an unclosed span falls back to its start offset.
      Span last = items.isEmpty() ? thread : items.get(items.size() - 1);
      int slice = 100;
      
      int w = (int) ((last.endTime > 0 ? (last.endTime - instance.root.startTime) : last.getStartOffset()) / 1000000);
      // One tick every 100 ms, each scale*100 px wide and labelled with its millisecond value.
      for (int i = 0; i < w; i += slice) { 
        out.append("<div class='t' style='width: ").append(String.valueOf(scale * slice)).append("px; left: ").append(String.valueOf(scale * i)).append("'>")
           .append(String.valueOf(i))
           .append("</div>")
           .append("\r\n");
      }
      out.append("</div>").append("\r\n");
      out.append("</div>").append("\r\n");
    }
  }
}
