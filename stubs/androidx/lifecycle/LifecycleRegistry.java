// Stand-in for the lifecycle library's registry: it keeps each event it is given.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry {
  public final List<Lifecycle.Event> events = new ArrayList<>();

  public void handleLifecycleEvent(Lifecycle.Event event) {
    // Only records the event, unlike LifecycleRegistry, which moves its state and notifies
    // observers.
    events.add(event);
  }
}
