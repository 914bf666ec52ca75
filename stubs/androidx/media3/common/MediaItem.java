// Stand-in for media3's MediaItem.
package androidx.media3.common;

import android.net.Uri;
import android.os.Bundle;

public final class MediaItem {
  public static final class SubtitleConfiguration {
    /**
     * Only the uri is kept, whereas media3's SubtitleConfiguration also has a mime type, language,
     * flags, label and id.
     */
    public final Uri uri;

    public SubtitleConfiguration(Uri uri) {
      this.uri = uri;
    }

    public Bundle toBundle() {
      Bundle bundle = new Bundle();
      bundle.putParcelable("uri", uri);
      return bundle;
    }

    public static SubtitleConfiguration fromBundle(Bundle bundle) {
      return new SubtitleConfiguration(bundle.getParcelable("uri", Uri.class));
    }
  }
}
