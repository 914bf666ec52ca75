/*
 * One class serves many single-method library interfaces, and the kind given at construction
 * chooses the branch in apply, createExtractors and getConstructor; the other methods ignore kind
 * and delegate to static helpers. The method-channel handler manages audio focus and the
 * headphones-unplugged receiver through the static fields of NoisyState, which it shares with
 * NoisyStreamHandler, NoisyReceiver, AudioFocusListener and PostedTask. "request" registers the
 * receiver and takes focus once; further requests change nothing until "abandon" releases both and
 * clears the statics.
 */
package app.media.bridge;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;

import app.platform.PlatformShims;

import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Format;
import androidx.media3.common.Label;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.StreamKey;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.image.BitmapFactoryImageDecoder;
import androidx.media3.exoplayer.image.ImageDecoderException;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.amr.AmrExtractor;
import androidx.media3.extractor.flac.FlacExtractor;
import androidx.media3.extractor.text.SubtitleParser;

import checks.Preconditions;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.util.ViewUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import util.Converter;

public final class MediaPluginHandler
    implements MethodChannel.MethodCallHandler,
        ViewUtils.ViewVisitor,
        DebugViewProvider,
        Converter,
        ListenerSet.Event,
        CacheKeyFactory,
        ListenerSet.IterationFinishedEvent,
        BitmapFactoryImageDecoder.BitmapDecoder,
        DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
        ExtractorsFactory {
  /**
   * Fixed for the object's lifetime; only apply, createExtractors and getConstructor read it.
   */
  public final int kind;

  public MediaPluginHandler(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object apply(Object obj) {
    // Kinds 5 to 20 convert media objects to and from Bundles, mostly in pairs: 6 and 5 for Label,
    // 8 and 10 for StreamKey, 9 and 11 for SubtitleConfiguration, 16 and 17 for
    // TrackSelectionOverride, 18 and 19 for Tracks.Group. An argument of the wrong type throws
    // ClassCastException.
    switch (this.kind) {
      case 5:
        return Label.fromBundle((Bundle) obj);
      case 6:
        return ((Label) obj).toBundle();
      case 7:
        return Format.a((Label) obj);
      case 8:
        return ((StreamKey) obj).toBundle();
      case 9:
        return ((MediaItem.SubtitleConfiguration) obj).toBundle();
      case 10:
        return StreamKey.fromBundle((Bundle) obj);
      case 11:
        return MediaItem.SubtitleConfiguration.fromBundle((Bundle) obj);
      // A default placed mid-switch still catches only the unlisted kinds, so kind 12, 0 or any
      // value outside 5 to 20 ends here and must receive a Cue.
      default:
        return ((Cue) obj).toBinderBasedBundle();
      case 13:
        return Timeline.Window.fromBundle((Bundle) obj);
      case 14:
        return Timeline.Period.fromBundle((Bundle) obj);
      case 15:
        return Format.fromBundle((Bundle) obj);
      case 16:
        return ((TrackSelectionOverride) obj).toBundle();
      case 17:
        return TrackSelectionOverride.fromBundle((Bundle) obj);
      case 18:
        return ((Tracks.Group) obj).toBundle();
      case 19:
        return Tracks.Group.fromBundle((Bundle) obj);
      case 20:
        return Cue.fromBundle((Bundle) obj);
    }
  }

  @Override // androidx.media3.datasource.cache.CacheKeyFactory
  public String buildCacheKey(DataSpec dataSpec) {
    return androidx.media3.datasource.cache.a_2.a(dataSpec);
  }

  @Override // androidx.media3.extractor.ExtractorsFactory
  public Extractor[] createExtractors() {
    // Kinds 27 and 28 have their own suppliers; every other kind, not only one reserved value,
    // takes the FlacExtractor branch.
    switch (this.kind) {
      case 27:
        return androidx.media3.extractor.c_2.d();
      case 28:
        return AmrExtractor.a();
      default:
        return FlacExtractor.a();
    }
  }

  @Override // androidx.media3.exoplayer.image.BitmapFactoryImageDecoder.BitmapDecoder
  public Bitmap decode(byte[] data, int length) throws ImageDecoderException {
    return BitmapFactoryImageDecoder.Factory.a(data, length);
  }

  @Override // androidx.media3.extractor.ExtractorsFactory
  public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(
      boolean enabled) {
    // Like setSubtitleParserFactory and createExtractors(Uri, Map), this hands the current
    // instance to a static helper, so the helper sees the same kind.
    return androidx.media3.extractor.c_2.b(this, enabled);
  }

  @Override // androidx.media3.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
  public Constructor getConstructor()
      throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
          InvocationTargetException {
    // Kind 25 picks one constructor lookup and any other kind the second; the checked reflection
    // exceptions pass straight to the caller.
    switch (this.kind) {
      case 25:
        return DefaultExtractorsFactory.a();
      default:
        return DefaultExtractorsFactory.b();
    }
  }

  @Override // androidx.media3.common.DebugViewProvider
  public SurfaceView getDebugPreviewSurfaceView(int width, int height) {
    return androidx.media3.common.b_2.a(width, height);
  }

  /**
   * Used as a ListenerSet event: each listener is cast to Player.Listener and told the first frame
   * rendered, so a listener of another type throws ClassCastException.
   */
  @Override // androidx.media3.common.util.ListenerSet.Event
  public void invoke(Object obj) {
    ((Player.Listener) obj).onRenderedFirstFrame();
  }

  @Override // io.flutter.plugin.common.MethodChannel.MethodCallHandler
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    Preconditions.checkParameter("call", call);
    Preconditions.checkParameter("result", result);
    String method = call.method;
    // Only "request" and "abandon" are handled; any other method name is answered with
    // notImplemented.
    if (Preconditions.areEqual(method, "request")) {
      // A non-null receiver marks an active request, so repeated "request" calls register nothing
      // twice and do not ask for focus again.
      if (NoisyState.noisyReceiver == null) {
        Context context = NoisyState.appContext;
        // Without NoisyState.appContext nothing is registered, yet the call still replies true.
        if (context != null) {
          NoisyReceiver noisyReceiver = new NoisyReceiver();
          IntentFilter intentFilter = new IntentFilter("android.media.AUDIO_BECOMING_NOISY");
          // The overload that takes the NOT_EXPORTED flag exists from API 33 (TIRAMISU); older
          // devices use the two-argument form.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PlatformShims.registerNoisyReceiver(
                context, noisyReceiver, intentFilter);
          } else {
            context.registerReceiver(noisyReceiver, intentFilter);
          }
          // Saved before focus is requested, so "abandon" can find the receiver even if the focus
          // request fails.
          NoisyState.noisyReceiver = noisyReceiver;
          // Focus is gained with the receiver, so AudioFocusListener hears the focus changes.
          AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
          NoisyState.focusListener = new AudioFocusListener();
          // From API 26 (O) focus is requested through an AudioFocusRequest, which is kept in
          // NoisyState so "abandon" can release that same request object.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NoisyState.focusRequest = PlatformShims.newFocusBuilder(AudioManager.AUDIOFOCUS_GAIN)
                .setOnAudioFocusChangeListener(NoisyState.focusListener).build();
            audioManager.requestAudioFocus(NoisyState.focusRequest);
          } else {
            audioManager.requestAudioFocus(NoisyState.focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
          }
        }
      }
      // Replies true in every case, whether focus was newly requested, already held or skipped for
      // lack of a context.
      result.success(Boolean.TRUE);
      return;
    }
    if (Preconditions.areEqual(method, "abandon")) {
      Context context = NoisyState.appContext;
      NoisyReceiver noisyReceiver = NoisyState.noisyReceiver;
      // When no receiver is stored there is nothing to undo, and the call only replies true.
      if (noisyReceiver != null) {
        if (context != null) {
          try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; swallowing it lets focus still be released and the statics cleared.
            context.unregisterReceiver(noisyReceiver);
          } catch (IllegalArgumentException unused) {
          }
          AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
          // This branch must match the one used by "request": the stored request object from API
          // 26 on, the listener before that.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PlatformShims.abandonFocus(audioManager, NoisyState.focusRequest);
          } else {
            audioManager.abandonAudioFocus(NoisyState.focusListener);
          }
        }
        // Cleared even when the context is null, so the next "request" starts from scratch and
        // registers again.
        NoisyState.noisyReceiver = null;
        NoisyState.focusListener = null;
        NoisyState.focusRequest = null;
      }
      result.success(Boolean.TRUE);
      return;
    }
    result.notImplemented();
  }

  @Override // io.flutter.util.ViewUtils.ViewVisitor
  public boolean run(View view) {
    return ViewUtils.a(view);
  }

  @Override // androidx.media3.extractor.ExtractorsFactory
  public ExtractorsFactory setSubtitleParserFactory(
      SubtitleParser.Factory factory) {
    return androidx.media3.extractor.c_2.c(this, factory);
  }

  @Override // androidx.media3.extractor.ExtractorsFactory
  public Extractor[] createExtractors(Uri uri, Map headers) {
    return androidx.media3.extractor.c_2.a(this, uri, headers);
  }

  @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
  public void invoke(Object obj, FlagSet flagSet) {
    // Casts each listener to AnalyticsListener before forwarding it with the flag set; a listener
    // of another type throws ClassCastException.
    DefaultAnalyticsCollector.o0((AnalyticsListener) obj, flagSet);
  }
}
