/*
 * Multimap view offering keys, a map form and Long-valued entry checks.
 */
package welderex.hub;

import java.util.Map;
import java.util.Set;

public interface LongKeyedMultimap {
  Set keySet();

  boolean containsEntry(Object key, Long value);

  Map asMap();
}
