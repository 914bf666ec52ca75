// Stand-in for media3's ExtractorsFactory.
package androidx.media3.extractor;

import android.net.Uri;

import androidx.media3.extractor.text.SubtitleParser;

import java.util.Map;

public interface ExtractorsFactory {
  Extractor[] createExtractors();

  /**
   * These are abstract here, whereas media3 gives this method and both setters default bodies.
   */
  Extractor[] createExtractors(Uri uri, Map headers);

  ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled);

  ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory);
}
