/*
 * One Robolectric test calls each helper of PlatformShims and ApiShims on a real framework object
 * and reads the effect back through the platform's own getters or Robolectric's shadows. All
 * checks run in one method, so the first failing assertion hides the results of the checks after
 * it.
 */
package app.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaCodec;
import android.view.View;

import io.flutter.embedding.android.FlutterView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each shim reaches the Android call it names. */
@RunWith(RobolectricTestRunner.class)
public class ShimsTest {
  /**
   * This is Robolectric's Application, and the receiver check later reads its registrations from
   * this object's shadow.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void shimsLeaveTheirMark() {
    FlutterView view = new FlutterView(app);
    PlatformShims.markImportantForAutofill(view);
    assertEquals(View.IMPORTANT_FOR_AUTOFILL_YES, view.getImportantForAutofill());

    // List.of rejects null elements, so a null id or name throws NullPointerException instead of
    // failing the assertion.
    NotificationChannel channel = PlatformShims.createNotificationChannel(NotificationManager.IMPORTANCE_LOW, "media", "Media");
    assertEquals(List.of("media", "Media", NotificationManager.IMPORTANCE_LOW),
        List.of(channel.getId(), channel.getName(), channel.getImportance()));

    BroadcastReceiver receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {}
    };
    PlatformShims.registerReceiver(app, receiver, new IntentFilter("a"));
    // The receiver is matched by identity, and its registration flags must include the
    // RECEIVER_NOT_EXPORTED bit.
    assertTrue(shadowOf(app).getRegisteredReceivers().stream()
        .anyMatch(w -> w.broadcastReceiver == receiver && (w.flags & Context.RECEIVER_NOT_EXPORTED) != 0));

    AudioFocusRequest request = PlatformShims.newFocusBuilder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).build();
    // The built request is copied into a new builder and rebuilt, so the gain must survive that
    // copy.
    assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, PlatformShims.newFocusBuilderFrom(request).build().getFocusGain());

    JobInfo.Builder job = new JobInfo.Builder(1, new ComponentName(app, "Job"));
    PlatformShims.requireStorageNotLow(job);
    assertTrue(job.build().isRequireStorageNotLow());

    // The arguments are encrypt blocks, then skip blocks: 1 and 9 come back in that order.
    MediaCodec.CryptoInfo.Pattern pattern = ApiShims.newPattern(1, 9);
    assertEquals(List.of(1, 9), List.of(pattern.getEncryptBlocks(), pattern.getSkipBlocks()));
    assertEquals(0, ApiShims.newDefaultPattern().getSkipBlocks());
  }
}
