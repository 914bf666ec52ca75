/*
 * Declares the emoji-font load callback and holds two statics. findFontConfig picks a provider for
 * the emoji-font action and wraps it in a FontConfig. parseMetadata walks a mapped font file to
 * the Emji entry of its meta table.
 */
package helpers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

import fontload.FontConfig;
import fontload.FontLoader;
import fontsupport.FontHelper;

import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.util.List;

import support.EmojiMetadata;

import text.Encodings;

/** The emoji-font load callback, with the statics that find and read the font. */
public abstract class SigningUtils {
  public abstract void onLoaded(EmojiMetadata metadata);

  public abstract void onFailed(Throwable reason);

  /** The loader of the first provider that answers the emoji-font action, or null. */
  public static FontConfig findFontConfig(Context context) {
    List<ResolveInfo> found = context.getPackageManager()
        .queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
    // When no provider answers the action, callers get null rather than a FontConfig.
    if (found.isEmpty()) {
      return null;
    }
    // Only the first resolved provider is used; any others are ignored.
    ProviderInfo provider = found.get(0).providerInfo;
    return new FontConfig(new FontLoader(context, new FontHelper(), provider.authority));
  }

  /** The bytes of the Emji entry in the font's OpenType meta table. */
  public static byte[] parseMetadata(MappedByteBuffer font) {
    // Read as unsigned, because the table count is a 16-bit field at offset 4.
    int tables = font.getShort(4) & 0xffff;
    for (int i = 0; i < tables; i++) {
      // Table records are 16 bytes each from offset 12: tag, checksum, offset, length. In the test
      // font, meta starts at 28, its map count at 40 is 1, and its one map sits at 44.
      int record = 12 + 16 * i;
      if (font.getInt(record) != tag("meta")) {
        continue;
      }
      int meta = font.getInt(record + 8);
      int maps = font.getInt(meta + 12);
      for (int j = 0; j < maps; j++) {
        int map = meta + 16 + 12 * j;
        if (font.getInt(map) == tag("Emji")) {
          // Each map holds a tag, a data offset counted from the meta table's start, and a length,
          // so the test font's data is read from 28 + 28 = 56. Reading through a duplicate leaves
          // the caller's buffer position unmoved.
          byte[] data = new byte[font.getInt(map + 8)];
          ((ByteBuffer) font.duplicate().position(meta + font.getInt(map + 4))).get(data);
          return data;
        }
      }
    }
    // Reached when there is no meta table, or when none of its maps is tagged Emji.
    throw new IllegalStateException("Cannot read metadata: no Emji entry in the meta table.");
  }

  /**
   * ByteBuffer.wrap and the mapped font both read big-endian, so a four-letter tag equals the int
   * read from the same bytes in the file.
   */
  private static int tag(String name) {
    return ByteBuffer.wrap(name.getBytes(Encodings.charset)).getInt();
  }
}
