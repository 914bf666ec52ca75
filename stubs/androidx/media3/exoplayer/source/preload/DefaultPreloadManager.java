// Stand-in for media3's DefaultPreloadManager.
package androidx.media3.exoplayer.source.preload;

public class DefaultPreloadManager {
  public int preloadPasses;

  public static void h(DefaultPreloadManager manager) {
    manager.preloadPasses++;
  }
}
