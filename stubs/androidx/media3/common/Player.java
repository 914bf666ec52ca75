// Stand-in for media3's Player.
package androidx.media3.common;

public interface Player {
  interface Listener {
    /**
     * This is abstract here, whereas media3 gives every Player.Listener method an empty default.
     */
    void onRenderedFirstFrame();
  }
}
