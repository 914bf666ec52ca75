/*
 * A one-method conversion from one Object to another, with no fixed types.
 */
package util;

public interface Converter {
  Object apply(Object obj);
}
