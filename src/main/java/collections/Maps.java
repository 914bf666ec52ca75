/*
 * Builds an insertion-ordered map from pairs; for a duplicate key the later value wins but the key
 * keeps its first position, as LinkedHashMap does.
 */
package collections;

import java.util.LinkedHashMap;
import java.util.Map;

import tuples.Pair;

public abstract class Maps {
  /** A map of the pairs in the order given. */
  public static Map<Object, Object> mapOf(Pair... pairs) {
    Map<Object, Object> map = new LinkedHashMap<>();
    for (Pair pair : pairs) {
      map.put(pair.first, pair.second);
    }
    return map;
  }
}
