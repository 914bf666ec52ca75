/*
 * Registers the plugin's three channels on the engine's messenger when attached, and clears their
 * handlers when detached. The audio method channel and the audio event channel each get their own
 * handler object. The network event channel gets a handler built from the application context.
 */
package app.media.bridge;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

/** The plugin Flutter loads: it sets up the audio method channel and both event channels. */
public final class MediaBridgePlugin implements FlutterPlugin {
  private MethodChannel audioChannel;
  private EventChannel audioEvents;
  private EventChannel networkEvents;

  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {
    // Set before any handler is registered, so no call or listen on these channels can run before
    // the context is in place.
    NoisyState.appContext = binding.getApplicationContext();
    audioChannel = new MethodChannel(binding.getBinaryMessenger(), "app.media.bridge/audio");
    audioChannel.setMethodCallHandler(new MediaPluginHandler(0));
    audioEvents = new EventChannel(binding.getBinaryMessenger(), "app.media.bridge/audio_events");
    audioEvents.setStreamHandler(new NoisyStreamHandler());
    networkEvents = new EventChannel(binding.getBinaryMessenger(), "app.media.bridge/network");
    networkEvents.setStreamHandler(new NetworkStreamHandler(binding.getApplicationContext()));
  }

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {
    // The fields are assigned only in onAttachedToEngine, so detaching an engine that was never
    // attached throws NullPointerException.
    audioChannel.setMethodCallHandler(null);
    audioEvents.setStreamHandler(null);
    networkEvents.setStreamHandler(null);
  }
}
