/*
 * Drives the plugin as the engine and Dart would, and prints what comes back instead of asserting
 * it. It attaches to a messenger whose handlers map it reads, calls request, and listens on both
 * event channels. It then triggers a noisy broadcast, a transient focus loss and a Wi-Fi network
 * change, and ends with abandon and volume.
 */
package app.media.bridge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The engine's part, under Robolectric: attaches the plugin, talks to its channels as Dart would,
 * and prints each reply and event. Run: mvn -B -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
  private final BinaryMessenger messenger = new BinaryMessenger();

  private void call(String method) {
    ((MethodChannel.MethodCallHandler) messenger.handlers.get("app.media.bridge/audio"))
        .onMethodCall(new MethodCall(method), new MethodChannel.Result() {
          @Override
          public void success(Object reply) {
            System.out.println("reply to " + method + ": " + reply);
          }

          @Override
          public void notImplemented() {
            System.out.println("reply to " + method + ": not implemented");
          }
        });
  }

  private void listen(String channel) {
    ((EventChannel.StreamHandler) messenger.handlers.get(channel))
        .onListen(null, event -> System.out.println("event on " + channel + ": " + event));
  }

  @Test
  public void run() {
    Application app = RuntimeEnvironment.getApplication();
    new MediaBridgePlugin().onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(app, messenger));
    // request runs first so that a focus request exists for getLastAudioFocusRequest below.
    call("request");
    listen("app.media.bridge/audio_events");
    listen("app.media.bridge/network");
    // Runs the network handler's posted first read, so the current state prints before any change.
    shadowOf(Looper.getMainLooper()).idle();
    app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
    // Each idle delivers what the previous step posted to the main looper before the next step
    // runs.
    shadowOf(Looper.getMainLooper()).idle();
    // MediaBridgePluginTest expects AUDIOFOCUS_LOSS_TRANSIENT to arrive on the audio event channel
    // as pause_transient.
    shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE))
        .getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
    shadowOf(Looper.getMainLooper()).idle();
    ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    Network network = manager.getActiveNetwork();
    NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
    shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
    shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    // Gives the active network Wi-Fi transport with internet access; the idle after it lets any
    // resulting event print.
    shadowOf(manager).setNetworkCapabilities(network, wifi);
    shadowOf(Looper.getMainLooper()).idle();
    // abandon releases what request took, as the plugin test's teardown also does.
    call("abandon");
    call("volume");
  }
}
