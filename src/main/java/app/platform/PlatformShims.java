/*
 * Static one-call wrappers around platform APIs from levels 26 and 33. MediaPluginHandler calls
 * registerNoisyReceiver only on API 33 and up, and newFocusBuilder and abandonFocus only on API 26
 * and up, guarding each call with SDK_INT checks of its own.
 */
package app.platform;

import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewStructure;

import app.media.bridge.NoisyReceiver;

import io.flutter.embedding.android.FlutterView;

public abstract class PlatformShims {

    /** A no-op. */
    public static void warmUp() {}

    /** Ordinary View.setImportantForAutofill(IMPORTANT). */
    public static void markImportantForAutofill(FlutterView view) {
        // setImportantForAutofill exists from API 26.
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }

    /** new NotificationChannel(id, name, importance). */
    public static NotificationChannel createNotificationChannel(
            int importance, String id, String name) {
        // Importance comes first here but last in the constructor, so callers must keep this
        // order.
        return new NotificationChannel(id, name, importance);
    }

    /** Context.registerReceiver with a NOT_EXPORTED flag. */
    public static Intent registerReceiver(Context ctx, BroadcastReceiver receiver,
                                          IntentFilter filter) {
        // Returns the current sticky broadcast matching the filter, or null if there is none; the
        // flag requires API 33.
        return ctx.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /** A builder over an explicit focus-gain constant. */
    public static AudioFocusRequest.Builder newFocusBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    /** A builder seeded from an existing request. */
    public static AudioFocusRequest.Builder newFocusBuilderFrom(
            AudioFocusRequest request) {
        // The new builder starts with the settings of the given request.
        return new AudioFocusRequest.Builder(request);
    }

    /** Releasing the audio focus held by the request. */
    public static void abandonFocus(AudioManager manager, AudioFocusRequest request) {
        // Focus is released only for the same request object that was used to take it, which is
        // why MediaPluginHandler keeps it in NoisyState.
        manager.abandonAudioFocusRequest(request);
    }

    /** ViewStructure.setAutofillType(AUTOFILL_TYPE_TEXT). */
    public static void markAutofillText(ViewStructure structure) {
        structure.setAutofillType(View.AUTOFILL_TYPE_TEXT);
    }

    /** A no-op. */
    public static void noOp() {}

    /** JobInfo.Builder.setRequiresStorageNotLow(true). */
    public static void requireStorageNotLow(JobInfo.Builder builder) {
        builder.setRequiresStorageNotLow(true);
    }

    /** The noisy receiver's NOT_EXPORTED registration. */
    public static void registerNoisyReceiver(Context ctx,
            NoisyReceiver receiver, IntentFilter filter) {
        // The same registration as registerReceiver, but it takes a NoisyReceiver and drops the
        // returned sticky intent.
        ctx.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
