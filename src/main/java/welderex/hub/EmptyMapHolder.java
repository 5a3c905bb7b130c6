/*
 * Holds one shared instance whose map field is Java's immutable empty map.
 */
package welderex.hub;

import java.util.Collections;
import java.util.Map;

public final class EmptyMapHolder {
    public static final EmptyMapHolder INSTANCE = new EmptyMapHolder();
    public final Map map = Collections.EMPTY_MAP;
}
