/*
 * Groups a cache key and load options into one holder whose fields are final.
 */
package welderex.hub;

import java.util.Collections;
import java.util.List;

public final class LoadKeyBundle {
    public final CacheKey key;
    public final List entries;
    public final LoadOptions options;

    public LoadKeyBundle(CacheKey key, LoadOptions options) {
        // The constructor always sets entries to the shared empty list, so callers never see a
        // null list from it.
        List list = Collections.EMPTY_LIST;
        ArgumentChecks.requireNonNull(key, "Argument must not be null");
        this.key = key;
        ArgumentChecks.requireNonNull(list, "Argument must not be null");
        this.entries = (List) list;
        ArgumentChecks.requireNonNull(options, "Argument must not be null");
        this.options = options;
    }
}
