/*
 * Reacts to the audio-becoming-noisy broadcast, sent for example when headphones are unplugged, by
 * posting a "noisy" event through PostedTask kind 0 to the main looper.
 */
package app.media.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import checks.Preconditions;

public final class NoisyReceiver extends BroadcastReceiver {
  @Override // android.content.BroadcastReceiver
  public final void onReceive(Context context, Intent intent) {
    // A null intent gives a null action, which fails the comparison, so only the noisy action
    // posts anything.
    if (Preconditions.areEqual(intent != null ? intent.getAction() : null, "android.media.AUDIO_BECOMING_NOISY")) {
      new Handler(Looper.getMainLooper())
          .post(new PostedTask(0, "noisy"));
    }
  }
}
