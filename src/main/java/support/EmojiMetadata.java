/*
 * Built once a load succeeds and passed to onLoaded; the byte array is stored as given, not
 * copied.
 */
package support;

import android.graphics.Typeface;

/** The loaded emoji font and the bytes of its Emji metadata. */
public final class EmojiMetadata {
  public final Typeface typeface;
  public final byte[] metadata;

  public EmojiMetadata(Typeface typeface, byte[] metadata) {
    this.typeface = typeface;
    this.metadata = metadata;
  }
}
