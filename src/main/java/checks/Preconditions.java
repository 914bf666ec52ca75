/*
 * Static null checks: checkParameter throws NullPointerException naming the null parameter, and
 * areEqual uses equals but treats two nulls as equal.
 */
package checks;

public abstract class Preconditions {
  public static void checkParameter(String name, Object value) {
    if (value == null) {
      throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
  }

  public static boolean areEqual(Object first, Object second) {
    return first == null ? second == null : first.equals(second);
  }
}
