// Stand-in for media3's ListenerSet.
package androidx.media3.common.util;

import androidx.media3.common.FlagSet;

public final class ListenerSet {
  public interface Event {
    /**
     * Not generic here, whereas media3's ListenerSet.Event is typed by its listener.
     */
    void invoke(Object listener);
  }

  public interface IterationFinishedEvent {
    void invoke(Object listener, FlagSet flags);
  }
}
