// Stand-in for media3's AnalyticsListener.
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.FlagSet;

public interface AnalyticsListener {
  /**
   * Takes only a FlagSet, whereas media3's default onEvents takes a Player and an Events object.
   */
  void onEvents(FlagSet flags);
}
