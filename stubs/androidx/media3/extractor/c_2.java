// Stand-in for media3's ExtractorsFactory defaults.
package androidx.media3.extractor;

import android.net.Uri;

import androidx.media3.extractor.text.SubtitleParser;

import java.util.Map;

public final class c_2 {
  public static Extractor[] a(ExtractorsFactory factory, Uri uri, Map headers) {
    return factory.createExtractors();
  }

  public static ExtractorsFactory b(ExtractorsFactory factory, boolean enabled) {
    return factory;
  }

  public static ExtractorsFactory c(ExtractorsFactory factory, SubtitleParser.Factory parserFactory) {
    return factory;
  }

  public static Extractor[] d() {
    return new Extractor[0];
  }
}
