/*
 * Holds the value of a finished step; MultiTask kind 4 passes it to a Producer.
 */
package futures;

/** A finished step whose value a Producer turns into the next result. */
public final class Completion {
  public final Object value;

  public Completion(Object value) {
    this.value = value;
  }
}
