/*
 * A Runnable that carries three untyped objects and a kind; what each field holds depends on the
 * kind. Kind 0 takes a network snapshot and sends it to an event sink. Kind 1 starts loading the
 * emoji font on a given executor. Kinds 2 and 3 finish fragment animation and transition effects.
 * The remaining kinds pass the three fields, in order, to static library helpers.
 */
package app.media.bridge;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DefaultSpecialEffectsController.AnimationEffect;
import androidx.fragment.app.DefaultSpecialEffectsController.TransitionEffect;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.SpecialEffectsController.Operation;
import androidx.media3.common.Format;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadException;

import checks.Preconditions;

import collections.Maps;

import fontload.FontConfig;
import fontload.FontLoader;
import fontload.LoadCallback;

import futures.Completion;
import futures.Producer;
import futures.SettableResult;

import helpers.SigningUtils;

import io.flutter.plugin.common.EventChannel;

import java.util.concurrent.ThreadPoolExecutor;

import startup.LoaderConfig;

import tuples.Pair;

public final class MultiTask
    implements Runnable {
  public final int kind;
  /**
   * Along with second and third, typed only by the cast in the chosen case; a wrong type fails
   * with ClassCastException when run executes.
   */
  public final Object first;
  public final Object second;
  public final Object third;

  public MultiTask(Object first, Object second, Object third, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0: {
        NetworkStreamHandler streamHandler = (NetworkStreamHandler) this.first;
        // Nothing is sent while the stream handler holds no sink, although the map goes to the
        // sink captured in third.
        if (streamHandler.eventSink == null) {
          return;
        }
        // These defaults remain when nothing better is found: with no active network the event is
        // {id: "offline", transport: "other", online: false}.
        String transport = "other";
        String id = "offline";
        // From API 23 (M) the active Network and its capabilities are used; older devices fall
        // back to NetworkInfo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          ConnectivityManager connectivityManager = (ConnectivityManager) this.second;
          Network activeNetwork = connectivityManager.getActiveNetwork();
          NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
          // Checked in order, so a network with both Wi-Fi and cellular transports is reported as
          // "wifi", and one with none of the three as "other".
          if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            transport = "wifi";
          } else if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            transport = "mobile";
          } else if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            transport = "ethernet";
          }
          // The id is the Network's string form, which changes when the active network changes.
          if (activeNetwork != null) {
            String networkToString = activeNetwork.toString();
            if (networkToString != null) {
              id = networkToString;
            }
          }
          ((EventChannel.EventSink) this.third).success(Maps.mapOf(new Pair("id", id), new Pair("transport", transport), new Pair("online", (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)))));
          return;
        }
        // Before API 23 both id and transport take the type name, so a Wi-Fi connection gives
        // "WIFI" for each, and online follows isConnected.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.second).getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
          String typeName = activeNetworkInfo.getTypeName();
          if (typeName != null) {
            id = typeName;
          }
        }
        if (activeNetworkInfo != null) {
          String typeName2 = activeNetworkInfo.getTypeName();
          if (typeName2 != null) {
            transport = typeName2;
          }
        }
        ((EventChannel.EventSink) this.third).success(Maps.mapOf(new Pair("id", id), new Pair("transport", transport), new Pair("online", (activeNetworkInfo != null && activeNetworkInfo.isConnected()))));
        return;
      }
      case 1: {
        LoaderConfig loaderConfig = (LoaderConfig) this.first;
        SigningUtils listener = (SigningUtils) this.second;
        ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;
        // getClass forces a NullPointerException for a null config before any work starts, and
        // that exception goes to the same catch.
        loaderConfig.getClass();
        try {
          FontConfig loadConfig = SigningUtils.findFontConfig(loaderConfig.context);
          if (loadConfig != null) {
            FontLoader loader = loadConfig.loader;
            // The executor is set under loader.lock because the loader's shared state is guarded
            // by that lock; PostedTask kind 2 reads the callback under it too.
            synchronized (loader.lock) {
              loader.executor = executor;
            }
            loadConfig.loader.load(new LoadCallback(listener, executor));
            return;
          }
          // Thrown inside the try, so a device without the font provider takes the same path as
          // any other failure: onFailed, then executor shutdown.
          throw new RuntimeException("EmojiCompat font provider not available on this device.");
        } catch (Throwable error) {
          listener.onFailed(error);
          // The executor is stopped only on failure; on success it stays running for the
          // LoadCallback.
          executor.shutdown();
        }
        return;
      }
      case 2: {
        ViewGroup viewGroup = (ViewGroup) this.first;
        Preconditions.checkParameter("$container", viewGroup);
        AnimationEffect effect = (AnimationEffect) this.third;
        Preconditions.checkParameter("this$0", effect);
        // The transition on the container ends before the effect is marked complete, so the view
        // is released by the time the operation sees completion.
        viewGroup.endViewTransition((View) this.second);
        effect.animationInfo.operation.completeEffect(effect);
        return;
      }
      case 3: {
        TransitionEffect transitionEffect = (TransitionEffect) this.third;
        Preconditions.checkParameter("this$0", transitionEffect);
        Fragment inFragment = ((Operation) this.first).fragment;
        Fragment outFragment = ((Operation) this.second).fragment;
        Preconditions.checkParameter("inFragment", inFragment);
        Preconditions.checkParameter("outFragment", outFragment);
        // isPop picks whose enter-transition callback is read: the out fragment's when set,
        // otherwise the in fragment's.
        if (transitionEffect.isPop) {
          outFragment.getEnterTransitionCallback();
        } else {
          inFragment.getEnterTransitionCallback();
        }
        return;
      }
      // Kinds 4 to 7 and the default forward first, second and third in that order; the casts fix
      // which helper each kind can reach.
      case 4:
        Util.c((Producer) this.first, (SettableResult) this.second, (Completion) this.third);
        return;
      case 5:
        Util.a((SettableResult) this.first, (Runnable) this.second, this.third);
        return;
      case 6:
        AudioRendererEventListener.EventDispatcher.h((AudioRendererEventListener.EventDispatcher) this.first,
            (Format) this.second, (DecoderReuseEvaluation) this.third);
        return;
      case 7:
        DrmSessionEventListener.EventDispatcher.e((DrmSessionEventListener.EventDispatcher) this.first,
            (DrmSessionEventListener) this.second, (Exception) this.third);
        return;
      default:
        BasePreloadManager.d((BasePreloadManager) this.first, (PreloadException) this.second, (MediaSource) this.third);
        return;
    }
  }
}
