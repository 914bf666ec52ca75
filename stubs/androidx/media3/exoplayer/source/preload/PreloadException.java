// Stand-in for media3's PreloadException.
package androidx.media3.exoplayer.source.preload;

public class PreloadException extends Exception {
  public PreloadException(String message) {
    super(message);
  }
}
