// Stand-in for media3's debug-view helper.
package androidx.media3.common;

import android.app.ActivityThread;
import android.view.SurfaceView;
import android.view.ViewGroup;

public final class b_2 {
  public static SurfaceView a(int width, int height) {
    SurfaceView view = new SurfaceView(ActivityThread.currentApplication());
    view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
    return view;
  }
}
