// Stand-in for media3's Timeline.
package androidx.media3.common;

import android.os.Bundle;

public final class Timeline {
  public static final class Window {
    /**
     * Only durationUs is restored, whereas media3's Window also carries its media item and
     * positions.
     */
    public final long durationUs;

    public Window(long durationUs) {
      this.durationUs = durationUs;
    }

    public static Window fromBundle(Bundle bundle) {
      return new Window(bundle.getLong("durationUs"));
    }
  }

  public static final class Period {
    public final int windowIndex;

    public Period(int windowIndex) {
      this.windowIndex = windowIndex;
    }

    public static Period fromBundle(Bundle bundle) {
      return new Period(bundle.getInt("windowIndex"));
    }
  }
}
