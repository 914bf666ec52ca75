// Stand-in for media3's ImageDecoderException.
package androidx.media3.exoplayer.image;

/**
 * Extends Exception directly, whereas media3's ImageDecoderException extends DecoderException.
 */
public class ImageDecoderException extends Exception {
  public ImageDecoderException(String message) {
    super(message);
  }
}
