/*
 * Wraps an iterator of map entries and returns each entry's value instead of the entry.
 */
package welderex.hub;

import java.util.Iterator;
import java.util.Map;

public final class MapValueIterator extends TransformingIterator {
  public MapValueIterator(Iterator it) {
    super(it);
  }

  @Override
  public final Object transform(Object val) {
    return ((Map.Entry)val).getValue();
  }
}
