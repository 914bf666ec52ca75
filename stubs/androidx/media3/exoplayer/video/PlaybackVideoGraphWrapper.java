// Stand-in for media3's PlaybackVideoGraphWrapper.
package androidx.media3.exoplayer.video;

public class PlaybackVideoGraphWrapper {
  public boolean released;

  public static void b(PlaybackVideoGraphWrapper wrapper) {
    wrapper.released = true;
  }
}
