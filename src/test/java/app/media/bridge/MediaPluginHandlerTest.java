/*
 * Tests MediaPluginHandler's per-kind behavior directly. The constructor's int picks what apply
 * converts, which extractors and constructor the factories return, and how decode and the listener
 * invokers behave. convert builds a new handler for each call, so no state carries between
 * conversions.
 */
package app.media.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Label;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.StreamKey;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.common.text.Cue;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.image.ImageDecoderException;
import androidx.media3.extractor.amr.AmrExtractor;
import androidx.media3.extractor.flac.FlacExtractor;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;

/** The bundle converters and media3 factories of MediaPluginHandler. */
@RunWith(RobolectricTestRunner.class)
public class MediaPluginHandlerTest {
  private static Object convert(int kind, Object value) {
    return new MediaPluginHandler(kind).apply(value);
  }

  @Test
  public void toBundleKindsRoundTripThroughTheirFromBundleKinds() {
    // Each line converts to a bundle with one kind and back with another: Label goes out with 6 or
    // 7 and back with 5, StreamKey uses 8 and 10, and SubtitleConfiguration uses 9 and 11.
    assertEquals("en", ((Label) convert(5, convert(6, new Label("en")))).value);
    assertEquals("fr", ((Label) convert(5, convert(7, new Label("fr")))).value);
    assertEquals(3, ((StreamKey) convert(10, convert(8, new StreamKey(3)))).streamIndex);
    Uri uri = Uri.parse("file:///subs.vtt");
    assertEquals(uri, ((MediaItem.SubtitleConfiguration) convert(11, convert(9, new MediaItem.SubtitleConfiguration(uri)))).uri);
    // TrackSelectionOverride goes out with 16 and back with 17, Tracks.Group with 18 and 19, and
    // Cue with 12 and 20. Each round trip must keep the checked field.
    assertArrayEquals(new int[] {1, 4}, ((TrackSelectionOverride) convert(17, convert(16, new TrackSelectionOverride(new int[] {1, 4})))).trackIndices);
    assertEquals(2, ((Tracks.Group) convert(19, convert(18, new Tracks.Group(2)))).length);
    assertEquals("hi", ((Cue) convert(20, convert(12, new Cue("hi")))).text);
    // Kind 99 turns a Cue into a Bundle holding its text under the key text.
    assertEquals("bye", ((Bundle) convert(99, new Cue("bye"))).getCharSequence("text"));
  }

  @Test
  public void factoriesFollowTheirKind() throws Exception {
    MediaPluginHandler handler = new MediaPluginHandler(0);
    // A DataSpec's own key is the cache key when present; with a null key the uri string is used
    // instead.
    assertEquals("key", handler.buildCacheKey(new DataSpec(Uri.parse("https://a/b"), "key")));
    assertEquals("https://a/b", handler.buildCacheKey(new DataSpec(Uri.parse("https://a/b"), null)));
    // Kind 27 gives no extractors and kind 28 gives an AmrExtractor first; kind 0, given a uri and
    // null headers, gives FlacExtractor.
    assertEquals(0, new MediaPluginHandler(27).createExtractors().length);
    assertEquals(AmrExtractor.class, new MediaPluginHandler(28).createExtractors()[0].getClass());
    assertEquals(FlacExtractor.class, handler.createExtractors(Uri.EMPTY, null)[0].getClass());
    // The constructor each kind returns is checked by its declaring class: kind 25 gives
    // FlacExtractor's and kind 0 gives AmrExtractor's.
    assertEquals(FlacExtractor.class, new MediaPluginHandler(25).getConstructor().getDeclaringClass());
    assertEquals(AmrExtractor.class, handler.getConstructor().getDeclaringClass());
  }

  @Test
  public void bitmapDecodeTakesGoodBytesAndRejectsBadOnes() throws Exception {
    // As on a device, bytes that are no image decode to null.
    ShadowBitmapFactory.setAllowInvalidImageData(false);
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
    byte[] bytes = png.toByteArray();
    // A valid 3 by 2 PNG decodes to a bitmap 3 pixels wide.
    assertEquals(3, new MediaPluginHandler(0).decode(bytes, bytes.length).getWidth());
    // Three bytes that are no image make decode throw ImageDecoderException rather than return
    // null.
    assertThrows(ImageDecoderException.class, () -> new MediaPluginHandler(0).decode(new byte[] {1, 2, 3}, 3));
  }

  @Test
  public void listenerSetEventsReachTheListener() {
    List<Object> heard = new ArrayList<>();
    // The lambda is the listener's single callback, and invoking it adds first frame.
    new MediaPluginHandler(0).invoke((Player.Listener) () -> heard.add("first frame"));
    FlagSet flags = new FlagSet();
    new MediaPluginHandler(0).invoke((AnalyticsListener) heard::add, flags);
    // The AnalyticsListener receives the very FlagSet passed to invoke, after the
    // Player.Listener's event.
    assertEquals(List.of("first frame", flags), heard);
  }
}
