/*
 * Raw collection that can also present its elements as a Set.
 */
package welderex.hub;

import java.util.Collection;
import java.util.Set;

public interface SetBackedCollection extends Collection {
    Set toSet();
}
