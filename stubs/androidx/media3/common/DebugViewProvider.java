// Stand-in for media3's DebugViewProvider.
package androidx.media3.common;

import android.view.SurfaceView;

public interface DebugViewProvider {
  SurfaceView getDebugPreviewSurfaceView(int width, int height);
}
