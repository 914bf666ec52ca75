/*
 * Tests the plugin through the handlers it registers on a messenger, calling them as the engine
 * would. attach runs before each test. detach first calls abandon, so no receiver or focus request
 * carries into the next test, then detaches and checks that every handler entry is gone. Replies
 * and events go into lists that are compared whole.
 */
package app.media.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The audio and network channels that MediaBridgePlugin sets up, as the engine reaches them. */
@RunWith(RobolectricTestRunner.class)
public class MediaBridgePluginTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final BinaryMessenger messenger = new BinaryMessenger();
  private final FlutterPlugin.FlutterPluginBinding binding = new FlutterPlugin.FlutterPluginBinding(app, messenger);
  private final MediaBridgePlugin plugin = new MediaBridgePlugin();
  private final List<Object> replies = new ArrayList<>();
  private final List<Object> events = new ArrayList<>();
  /**
   * Records each reply in call order; notImplemented is stored as the string notImplemented so it
   * fits in the same list.
   */
  private final MethodChannel.Result result = new MethodChannel.Result() {
    @Override
    public void success(Object reply) {
      replies.add(reply);
    }

    @Override
    public void notImplemented() {
      replies.add("notImplemented");
    }
  };

  @Before
  public void attach() {
    plugin.onAttachedToEngine(binding);
  }

  @After
  public void detach() {
    call("abandon");
    plugin.onDetachedFromEngine(binding);
    // Detaching sets each handler to null, and the messenger is expected to drop the entry.
    assertTrue(messenger.handlers.isEmpty());
  }

  private void call(String method) {
    ((MethodChannel.MethodCallHandler) messenger.handlers.get("app.media.bridge/audio"))
        .onMethodCall(new MethodCall(method), result);
  }

  private EventChannel.StreamHandler stream(String name) {
    return (EventChannel.StreamHandler) messenger.handlers.get(name);
  }

  /**
   * Counts only registered receivers of type NoisyReceiver, ignoring any others the app holds.
   */
  private long noisyReceivers() {
    return shadowOf(app).getRegisteredReceivers().stream()
        .filter(wrapper -> wrapper.broadcastReceiver instanceof NoisyReceiver).count();
  }

  @Test
  public void requestRegistersOneReceiverAndAbandonRemovesIt() {
    call("request");
    call("request");
    // A second request while one is active adds no receiver.
    assertEquals(1, noisyReceivers());
    call("abandon");
    call("abandon");
    // A second abandon with nothing registered still succeeds.
    assertEquals(0, noisyReceivers());
    call("seek");
    // request and abandon each reply true even when repeated; an unknown method such as seek
    // replies notImplemented.
    assertEquals(List.of(true, true, true, true, "notImplemented"), replies);
    MethodChannel.MethodCallHandler handler = new MediaPluginHandler(0);
    // A null call or a null result is rejected with NullPointerException.
    assertThrows(NullPointerException.class, () -> handler.onMethodCall(null, result));
    assertThrows(NullPointerException.class, () -> handler.onMethodCall(new MethodCall("request"), null));
  }

  @Test
  public void noisyBroadcastReachesTheListenerUntilCancel() {
    call("request");
    stream("app.media.bridge/audio_events").onListen(null, events::add);
    app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
    // The broadcast is delivered through the main looper, so the looper must idle before events is
    // read.
    shadowOf(Looper.getMainLooper()).idle();
    stream("app.media.bridge/audio_events").onCancel(null);
    app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
    shadowOf(Looper.getMainLooper()).idle();
    // Only the first broadcast yields an event; after onCancel the second one adds nothing.
    assertEquals(List.of("noisy"), events);
  }

  @Test
  public void requestGainsFocusAndSendsEachChange() {
    ShadowAudioManager audio = shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE));
    // Listening first means every focus change below has a sink to reach.
    stream("app.media.bridge/audio_events").onListen(null, events::add);
    call("request");
    ShadowAudioManager.AudioFocusRequest request = audio.getLastAudioFocusRequest();
    // The request asks for full AUDIOFOCUS_GAIN.
    assertEquals(AudioManager.AUDIOFOCUS_GAIN, request.audioFocusRequest.getFocusGain());
    for (int change : new int[] {AudioManager.AUDIOFOCUS_GAIN, AudioManager.AUDIOFOCUS_LOSS,
        AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK,
        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT}) {
      request.listener.onAudioFocusChange(change);
    }
    shadowOf(Looper.getMainLooper()).idle();
    // GAIN maps to resume, LOSS to pause, LOSS_TRANSIENT to pause_transient and CAN_DUCK to duck.
    // GAIN_TRANSIENT sends nothing, so five changes give four events.
    assertEquals(List.of("resume", "pause", "pause_transient", "duck"), events);
    call("abandon");
    // abandon releases the very AudioFocusRequest object that request used.
    assertSame(request.audioFocusRequest, audio.getLastAbandonedAudioFocusRequest());
  }

  @Test
  public void networkStateIsSentOnListenAndOnChangeUntilCancel() {
    ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    ShadowConnectivityManager connectivity = shadowOf(manager);
    Network active = manager.getActiveNetwork();
    NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
    shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
    shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    // The active network gets Wi-Fi transport and internet access before listening, so the first
    // read reports it online.
    connectivity.setNetworkCapabilities(active, wifi);
    stream("app.media.bridge/network").onListen(null, events::add);
    // Idling runs the posted first read; the registered callback is fetched after that.
    shadowOf(Looper.getMainLooper()).idle();
    ConnectivityManager.NetworkCallback callback = connectivity.getNetworkCallbacks().iterator().next();
    // With no active network info, the next read reports offline.
    connectivity.setActiveNetworkInfo(null);
    callback.onLost(active);
    shadowOf(Looper.getMainLooper()).idle();
    // The first map comes from the posted read and is keyed by the network's toString. The second
    // comes from onLost and reports id offline, transport other, online false.
    assertEquals(List.of(Map.of("id", active.toString(), "transport", "wifi", "online", true),
        Map.of("id", "offline", "transport", "other", "online", false)), events);
    stream("app.media.bridge/network").onCancel(null);
    // onCancel unregisters the one callback that onListen registered.
    assertTrue(connectivity.getNetworkCallbacks().isEmpty());
    callback.onLost(active);
    shadowOf(Looper.getMainLooper()).idle();
    // A change after cancel adds no event, so the count stays at two.
    assertEquals(2, events.size());
  }
}
