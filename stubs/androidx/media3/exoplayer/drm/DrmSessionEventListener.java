// Stand-in for media3's DrmSessionEventListener.
package androidx.media3.exoplayer.drm;

public interface DrmSessionEventListener {
  /**
   * This is abstract and has no MediaPeriodId parameter, whereas media3's default method takes
   * one.
   */
  void onDrmSessionManagerError(int windowIndex, Exception error);

  final class EventDispatcher {
    public final int windowIndex;

    public EventDispatcher(int windowIndex) {
      this.windowIndex = windowIndex;
    }

    public static void e(EventDispatcher dispatcher, DrmSessionEventListener listener, Exception error) {
      listener.onDrmSessionManagerError(dispatcher.windowIndex, error);
    }
  }
}
