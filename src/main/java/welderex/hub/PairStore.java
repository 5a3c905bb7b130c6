/*
 * Declares a store of key–value pairs that can add, remove and test single pairs and report its
 * size.
 */
package welderex.hub;

import java.util.Map;
import java.util.Set;

public interface PairStore {
    Map asMap();

    boolean containsPair(Object key, Object value);

    Set entries();

    int getSize();

    boolean put(Object key, Object value);

    boolean removePair(Object key, Object value);

    void clear();
}
