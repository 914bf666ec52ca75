/*
 * Carries the Context that MultiTask kind 1 uses to find and load the emoji font.
 */
package startup;

import android.content.Context;

public final class LoaderConfig {
  public final Context context;

  public LoaderConfig(Context context) {
    this.context = context;
  }
}
