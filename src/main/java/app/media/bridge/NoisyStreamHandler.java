package app.media.bridge;

import io.flutter.plugin.common.EventChannel;

/**
 * Keeps NoisyState.eventSink in step with the Dart stream: set when a listener attaches, cleared
 * on cancel, so PostedTask kind 0 drops events with no listener.
 */
public final class NoisyStreamHandler implements EventChannel.StreamHandler {
  @Override // io.flutter.plugin.common.EventChannel.StreamHandler
  public final void onCancel(Object obj) {
    NoisyState.eventSink = null;
  }

  @Override // io.flutter.plugin.common.EventChannel.StreamHandler
  public final void onListen(Object obj, EventChannel.EventSink eventSink) {
    NoisyState.eventSink = eventSink;
  }
}
