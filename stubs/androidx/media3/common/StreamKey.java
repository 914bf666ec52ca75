// Stand-in for media3's StreamKey.
package androidx.media3.common;

import android.os.Bundle;

public final class StreamKey {
  /**
   * Holds only streamIndex, whereas media3's StreamKey also has periodIndex and groupIndex.
   */
  public final int streamIndex;

  public StreamKey(int streamIndex) {
    this.streamIndex = streamIndex;
  }

  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putInt("streamIndex", streamIndex);
    return bundle;
  }

  public static StreamKey fromBundle(Bundle bundle) {
    return new StreamKey(bundle.getInt("streamIndex"));
  }
}
