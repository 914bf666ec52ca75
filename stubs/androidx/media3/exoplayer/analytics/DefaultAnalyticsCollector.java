// Stand-in for media3's DefaultAnalyticsCollector.
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.FlagSet;

public class DefaultAnalyticsCollector {
  public boolean released;

  public static void o0(AnalyticsListener listener, FlagSet flags) {
    listener.onEvents(flags);
  }

  public static void Q(DefaultAnalyticsCollector collector) {
    collector.released = true;
  }
}
