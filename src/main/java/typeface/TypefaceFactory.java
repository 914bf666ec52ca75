/*
 * Opens a font's file through the content resolver and builds a Typeface from its descriptor,
 * closing the descriptor afterward.
 */
package typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import fonts.FontInfo;

import java.io.IOException;

public class TypefaceFactory {
  public static final TypefaceFactory impl = new TypefaceFactory();

  /** Builds the Typeface from the file of the first font. */
  public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) throws IOException {
    // Only fonts[0] is read, so fonts must not be empty; style is not used.
    try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(fonts[0].uri, "r")) {
      // A null descriptor from the resolver gives null rather than an exception.
      return fd == null ? null : new Typeface.Builder(fd.getFileDescriptor()).build();
    }
  }
}
