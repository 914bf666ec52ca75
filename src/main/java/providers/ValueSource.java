/*
 * Exposes one static shared instance; create takes no input and keeps no state between calls.
 */
package providers;

/** A shared factory whose create() makes a new value on each call. */
public class ValueSource {
  public static final ValueSource shared = new ValueSource();

  public Object create() {
    return new Object();
  }
}
