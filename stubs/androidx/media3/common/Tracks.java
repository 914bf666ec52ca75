// Stand-in for media3's Tracks.
package androidx.media3.common;

import android.os.Bundle;

public final class Tracks {
  public static final class Group {
    /**
     * Holds only a length, whereas media3's Group wraps a TrackGroup with per-track support.
     */
    public final int length;

    public Group(int length) {
      this.length = length;
    }

    public Bundle toBundle() {
      Bundle bundle = new Bundle();
      bundle.putInt("length", length);
      return bundle;
    }

    public static Group fromBundle(Bundle bundle) {
      return new Group(bundle.getInt("length"));
    }
  }
}
