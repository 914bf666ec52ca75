/*
 * Carries one provider font row: a content uri ending in the row id, and its result code.
 */
package fonts;

import android.net.Uri;

/** One font row from the provider: resultCode 0 means the font at uri can be opened. */
public final class FontInfo {
  public final Uri uri;
  public final int resultCode;

  public FontInfo(Uri uri, int resultCode) {
    this.uri = uri;
    this.resultCode = resultCode;
  }
}
