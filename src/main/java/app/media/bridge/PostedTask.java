/*
 * A Runnable with a kind and one payload, posted to a looper or executor. Kind 0 sends a string
 * event to NoisyState.eventSink. Kind 1 drains a TaskRunner queue. Kind 2 fetches the emoji font
 * and builds its metadata. Kind 3 sends lifecycle pause and stop events. Kind 8 runs a one-shot
 * runnable. The remaining kinds pass the payload to static helpers.
 */
package app.media.bridge;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;
import android.provider.FontsContract;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;

import callbacks.OneShotHolder;
import checks.Preconditions;
import common.Holder;
import fontload.FontLoader;
import fonts.FontInfo;
import fontsupport.FontHelper;
import helpers.SigningUtils;
import startup.TaskRunner;
import support.EmojiMetadata;
import support.QueuedTask;
import typeface.TypefaceFactory;
import util.FileMapping;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.platform.PlatformViewsController;

import java.nio.MappedByteBuffer;

public final class PostedTask implements Runnable {
  public final int kind;
  public final Object payload;

  public PostedTask(int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0: {
        // The sink is read at run time, not when posting, so events posted before a cancel are
        // dropped if the cancel lands first.
        EventChannel.EventSink sink = NoisyState.eventSink;
        if (sink != null) {
          sink.success((String) this.payload);
        }
        return;
      }
      case 1: {
        TaskRunner runner = (TaskRunner) this.payload;
        // Tasks run in queue order until the queue is empty or a blocker is set; each is removed
        // only after it runs, so one that throws stays at the head.
        while (!runner.pendingTasks.isEmpty() && runner.blocker == null) {
          ((QueuedTask) runner.pendingTasks.get(0)).action.run();
          runner.pendingTasks.remove(0);
        }
        return;
      }
      case 2: {
        FontLoader loader = (FontLoader) this.payload;
        synchronized (loader.lock) {
          // A null callback means the load was ended or cleaned up, so the font is not fetched at
          // all.
          if (loader.callback == null) {
            return;
          }
        }
        try {
          FontInfo font = loader.fetchFont();
          int resultCode = font.resultCode;
          if (resultCode == FontsContract.Columns.RESULT_CODE_FONT_UNAVAILABLE) {
            synchronized (loader.lock) {}
          }
          // Any result other than OK, including FONT_UNAVAILABLE, becomes an exception handled by
          // the outer catch, which calls onFailed and cleanUp.
          if (resultCode != FontsContract.Columns.RESULT_CODE_OK) {
            throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
          }
          EmojiMetadata metadata;
          try {
            // Every exit ends as many trace sections as it began: two ends on success, two on a
            // failure inside the metadata step, and one when the typeface or file fails earlier.
            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
            FontHelper helper = loader.helper;
            Context context = loader.context;
            helper.getClass();
            Typeface typeface = TypefaceFactory.impl.createFromFontInfo(context, new FontInfo[]{font}, 0);
            MappedByteBuffer buffer = FileMapping.mapFile(loader.context, font.uri);
            // Both the mapped file and the typeface are needed; if either is null the load fails.
            if (buffer == null || typeface == null) {
              throw new RuntimeException("Unable to open file.");
            }
            try {
              Trace.beginSection("EmojiCompat.MetadataRepo.create");
              metadata = new EmojiMetadata(typeface, SigningUtils.parseMetadata(buffer));
            } catch (Throwable error) {
              Trace.endSection();
              throw error;
            }
            Trace.endSection();
          } catch (Throwable error) {
            Trace.endSection();
            throw error;
          }
          Trace.endSection();
          // The callback is read and invoked under loader.lock, so a callback cleared at the same
          // time is never called.
          synchronized (loader.lock) {
            SigningUtils callback = loader.callback;
            if (callback != null) {
              callback.onLoaded(metadata);
            }
          }
          // cleanUp runs after both success and failure, once the callback has been told.
          loader.cleanUp();
        } catch (Throwable error) {
          synchronized (loader.lock) {
            SigningUtils callback = loader.callback;
            if (callback != null) {
              callback.onFailed(error);
            }
          }
          loader.cleanUp();
        }
        return;
      }
      case 3: {
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) this.payload;
        Preconditions.checkParameter("this$0", owner);
        int resumedCount = owner.resumedCounter;
        LifecycleRegistry registry = owner.registry;
        // Pause is sent only when no activity is resumed. Stop also needs none started and the pause
        // sent, so in one run a stop can only follow a pause.
        if (resumedCount == 0) {
          owner.pauseSent = true;
          registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        if (owner.startedCounter == 0 && owner.pauseSent) {
          registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
          owner.stopSent = true;
          return;
        }
        return;
      }
      case 4:
        DefaultAnalyticsCollector.Q((DefaultAnalyticsCollector) this.payload);
        return;
      case 5:
        SsMediaSource.a((SsMediaSource) this.payload);
        return;
      case 6:
        DefaultPreloadManager.h((DefaultPreloadManager) this.payload);
        return;
      case 7:
        PlaybackVideoGraphWrapper.b((PlaybackVideoGraphWrapper) this.payload);
        return;
      case 8: {
        OneShotHolder holder = (OneShotHolder) payload;
        // The runnable runs at most once per set: it is cleared after a normal return, but stays
        // set if it throws.
        Runnable runnable = holder.pending;
        if (runnable != null) {
          runnable.run();
          holder.pending = null;
          return;
        }
        return;
      }
      case 9:
        PlatformViewsController.c((PlatformViewsController) this.payload);
        return;
      default:
        ((Holder) this.payload).getClass();
        return;
    }
  }
}
