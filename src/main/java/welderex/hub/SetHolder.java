/*
 * Exposes a Set as a SetSource, keeping the given reference itself rather than a copy.
 */
package welderex.hub;

import java.util.Set;

public final class SetHolder implements SetSource {

    public final Set values;

    public SetHolder(Set values) {
        this.values = values;
    }
}
