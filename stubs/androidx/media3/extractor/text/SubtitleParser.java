// Stand-in for media3's SubtitleParser.
package androidx.media3.extractor.text;

public interface SubtitleParser {
  interface Factory {}
}
