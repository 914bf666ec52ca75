// Stand-in for Flutter's engine messenger.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

/**
 * A class that keeps handlers by name, whereas Flutter's BinaryMessenger is an interface.
 */
public class BinaryMessenger {
  public final Map<String, Object> handlers = new HashMap<>();

  void setHandler(String name, Object handler) {
    if (handler == null) {
      handlers.remove(name);
    } else {
      handlers.put(name, handler);
    }
  }
}
