/*
 * A mutable holder whose set stores a value, replacing any earlier one.
 */
package futures;

public final class SettableResult {
  public Object value;

  public void set(Object value) {
    this.value = value;
  }
}
