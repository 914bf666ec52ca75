/*
 * Turns audio focus changes into string events for the Dart side. Gain becomes "resume", loss
 * "pause", transient loss "pause_transient" and duckable loss "duck". Each is posted to the main
 * looper as a PostedTask of kind 0, which passes it to NoisyState.eventSink when a listener is
 * attached. Any other focus code is ignored.
 */
package app.media.bridge;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
  @Override
  public final void onAudioFocusChange(int focusChange) {
    switch (focusChange) {
      case AudioManager.AUDIOFOCUS_GAIN:
        new Handler(Looper.getMainLooper()).post(new PostedTask(0, "resume"));
        return;
      case AudioManager.AUDIOFOCUS_LOSS:
        new Handler(Looper.getMainLooper()).post(new PostedTask(0, "pause"));
        return;
      case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
        new Handler(Looper.getMainLooper()).post(new PostedTask(0, "pause_transient"));
        return;
      case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
        new Handler(Looper.getMainLooper()).post(new PostedTask(0, "duck"));
        return;
      default:
        return;
    }
  }
}
