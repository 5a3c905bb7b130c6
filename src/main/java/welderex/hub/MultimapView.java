/*
 * Declares read-only queries over key–value pairs: as a map, as entries and as keys.
 */
package welderex.hub;

import java.util.Map;
import java.util.Set;

public interface MultimapView {
    boolean containsPair(Object key, Object value);

    Map asMap();

    Set entries();

    Set keySet();
}
