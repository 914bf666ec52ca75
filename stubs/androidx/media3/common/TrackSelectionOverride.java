// Stand-in for media3's TrackSelectionOverride.
package androidx.media3.common;

import android.os.Bundle;

public final class TrackSelectionOverride {
  public final int[] trackIndices;

  /**
   * Takes no track group and checks no index, unlike media3, which rejects out-of-range indices.
   */
  public TrackSelectionOverride(int[] trackIndices) {
    this.trackIndices = trackIndices;
  }

  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putIntArray("trackIndices", trackIndices);
    return bundle;
  }

  public static TrackSelectionOverride fromBundle(Bundle bundle) {
    return new TrackSelectionOverride(bundle.getIntArray("trackIndices"));
  }
}
