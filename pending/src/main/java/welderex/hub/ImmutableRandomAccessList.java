/*
 * MultimapValueList variant that adds only the RandomAccess marker, passing multimap, key, list
 * and ancestor straight to the superclass.
 */
package welderex.hub;

import java.util.List;
import java.util.RandomAccess;

public final class ImmutableRandomAccessList extends MultimapValueList
    implements RandomAccess {
  public ImmutableRandomAccessList(MapBasedMultimap multimap, Object key, List list, MultimapValueCollection ancestor) {
    super(multimap, key, list, ancestor);
  }
}
