/*
 * Looks up extension info by containing message type and field number, but the map is set once to
 * an empty map and never replaced.
 */
package welderex.hub;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistry {
    public static final ExtensionRegistry INSTANCE = new ExtensionRegistry();
    public final Map extensionMap;

    public ExtensionRegistry() {
        this.extensionMap = Collections.emptyMap();
    }

    public final ExtensionInfo findExtension(int i, LiteMessage containingType) {
        ExtensionKey key = new ExtensionKey(containingType, i);
        // Because the map is always empty, every lookup returns null whatever key is built.
        return (ExtensionInfo) this.extensionMap.get(key);
    }
}
