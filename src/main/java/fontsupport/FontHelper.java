/*
 * Queries a font provider for its first font row.
 */
package fontsupport;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import fonts.FontInfo;

public class FontHelper {
  /** Asks the font provider for its font: the row's file id and result code. */
  public FontInfo queryFont(Context context, String authority) {
    Uri uri = new Uri.Builder().scheme("content").authority(authority).build();
    try (Cursor cursor = context.getContentResolver().query(uri, new String[] {"_id", "result_code"}, null, null, null)) {
      cursor.moveToFirst();
      return new FontInfo(ContentUris.withAppendedId(uri, cursor.getLong(0)), cursor.getInt(1));
    }
  }
}
