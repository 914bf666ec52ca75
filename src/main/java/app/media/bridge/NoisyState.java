/*
 * Process-wide static state for noisy-audio and focus handling, written by MediaPluginHandler and
 * NoisyStreamHandler and read by PostedTask.
 */
package app.media.bridge;

import android.content.Context;
import android.media.AudioFocusRequest;

import io.flutter.plugin.common.EventChannel;

public abstract class NoisyState {
  public static EventChannel.EventSink eventSink;
  public static Context appContext;
  public static NoisyReceiver noisyReceiver;
  public static AudioFocusListener focusListener;
  public static AudioFocusRequest focusRequest;
}
