/*
 * Loads one provider's emoji font away from the caller's thread. load stores the callback and
 * queues the work on executor, and fetchFont asks FontHelper for the provider's font row.
 */
package fontload;

import android.content.Context;

import app.media.bridge.PostedTask;

import fonts.FontInfo;
import fontsupport.FontHelper;
import helpers.SigningUtils;

import java.util.concurrent.Executor;

/** Loads the emoji font of one provider on the executor; PostedTask kind 2 does the work. */
public final class FontLoader {
  public final Object lock = new Object();
  public final Context context;
  public final FontHelper helper;
  public final String authority;
  /**
   * Not set by the constructor; it must be assigned before load, or load throws
   * NullPointerException.
   */
  public Executor executor;
  public SigningUtils callback;

  public FontLoader(Context context, FontHelper helper, String authority) {
    this.context = context;
    this.helper = helper;
    this.authority = authority;
  }

  public void load(SigningUtils callback) {
    // lock guards callback, which load sets and cleanUp clears.
    synchronized (lock) {
      this.callback = callback;
    }
    executor.execute(new PostedTask(2, this));
  }

  public FontInfo fetchFont() {
    return helper.queryFont(context, authority);
  }

  public void cleanUp() {
    synchronized (lock) {
      callback = null;
    }
  }
}
