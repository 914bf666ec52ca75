/*
 * Runs the emoji-font load end to end under Robolectric. provide writes a font file, serves it
 * from EmojiFontProvider and registers that provider for the emoji-font action. load runs
 * MultiTask kind 1 with a listener that records each outcome. The cases are a good font, no
 * provider, and a font with no Emji entry.
 */
package app.media.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

import device.fonts.EmojiFontProvider;

import helpers.SigningUtils;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import startup.LoaderConfig;
import support.EmojiMetadata;

/** MultiTask kind 1 finds the emoji-font provider and loads its font's metadata. */
@RunWith(RobolectricTestRunner.class)
public class EmojiFontLoadTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final List<Object> results = new ArrayList<>();
  /**
   * A single thread; awaitTermination below succeeds only after the load path shuts this executor
   * down.
   */
  private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

  /** A font file whose table directory holds one meta table with one entry. */
  private static byte[] font(String entryTag, byte[] data) {
    // 56 header bytes: a 12-byte font header, one 16-byte table record, a 16-byte meta header and
    // one 12-byte data map, so the data starts at offset 56.
    ByteBuffer font = ByteBuffer.allocate(56 + data.length);
    font.putInt(0x00010000).putShort((short) 1).putShort((short) 16).putShort((short) 0).putShort((short) 0);
    // The meta table starts at offset 28, and its length covers its 28 header and map bytes plus
    // the data.
    font.put("meta".getBytes()).putInt(0).putInt(28).putInt(28 + data.length);
    font.putInt(1).putInt(0).putInt(0).putInt(1);
    // The map's data offset of 28 counts from the meta table, so parseMetadata reads the data at
    // 28 + 28 = 56.
    font.put(entryTag.getBytes()).putInt(28).putInt(data.length).put(data);
    return font.array();
  }

  private void provide(byte[] bytes) throws Exception {
    File file = new File(context.getCacheDir(), "emoji.ttf");
    Files.write(file.toPath(), bytes);
    // The provider's font field points at the written file, and authority device.emoji must match
    // the one registered below.
    Robolectric.setupContentProvider(EmojiFontProvider.class, "device.emoji").font = file;
    ResolveInfo info = new ResolveInfo();
    info.providerInfo = new ProviderInfo();
    info.providerInfo.authority = "device.emoji";
    shadowOf(context.getPackageManager())
        .addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), info);
  }

  private Object load() throws Exception {
    SigningUtils listener = new SigningUtils() {
      @Override
      public void onLoaded(EmojiMetadata metadata) {
        results.add(metadata);
      }

      @Override
      public void onFailed(Throwable reason) {
        results.add(reason);
      }
    };
    new MultiTask(new LoaderConfig(context), listener, executor, 1).run();
    // Fails if the executor was never shut down, which must happen on both load outcomes.
    assertTrue(executor.awaitTermination(10, TimeUnit.SECONDS));
    // Exactly one callback must arrive: either onLoaded or onFailed.
    assertEquals(1, results.size());
    return results.get(0);
  }

  @Test
  public void loadsTheEmjiBytesOfTheProvidersFont() throws Exception {
    provide(font("Emji", new byte[] {1, 2, 3, 4, 5}));
    assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, ((EmojiMetadata) load()).metadata);
  }

  @Test
  public void failsWithoutAProvider() throws Exception {
    // Nothing is registered for the action here, so the load ends in onFailed with this message.
    assertEquals("EmojiCompat font provider not available on this device.", ((Throwable) load()).getMessage());
  }

  @Test
  public void failsOnAFontWithoutEmji() throws Exception {
    provide(font("Abcd", new byte[] {1}));
    // The table walk finds meta but no Emji map, and its IllegalStateException reaches onFailed.
    assertTrue(load() instanceof IllegalStateException);
  }
}
