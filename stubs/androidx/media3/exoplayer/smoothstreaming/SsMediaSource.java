// Stand-in for media3's SsMediaSource.
package androidx.media3.exoplayer.smoothstreaming;

public class SsMediaSource {
  public int manifestLoads;

  public static void a(SsMediaSource source) {
    source.manifestLoads++;
  }
}
