// Stand-in for media3's Util.
package androidx.media3.common.util;

import futures.Completion;
import futures.Producer;
import futures.SettableResult;

public final class Util {
  /** Sets the result to what the producer makes of the finished step's value. */
  public static void c(Producer producer, SettableResult result, Completion completion) {
    result.set(producer.produce(completion.value));
  }

  /** Runs the runnable, then completes the result with the value. */
  public static void a(SettableResult result, Runnable runnable, Object value) {
    runnable.run();
    result.set(value);
  }
}
