// Stand-in for media3's BasePreloadManager.
package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.source.MediaSource;

import java.util.HashMap;
import java.util.Map;

public class BasePreloadManager {
  public final Map<MediaSource, PreloadException> errors = new HashMap<>();

  public static void d(BasePreloadManager manager, PreloadException error, MediaSource source) {
    manager.errors.put(source, error);
  }
}
