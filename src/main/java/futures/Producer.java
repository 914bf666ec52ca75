/*
 * A one-method step that maps an input object to an output object.
 */
package futures;

public interface Producer {
  Object produce(Object input);
}
