/*
 * Merges a second MapField into the first, returning the first unchanged when the second is empty.
 * Otherwise the merged map is returned in its place.
 */
package welderex.hub;

public final class MapUtil {
    public static final MapField mergeMaps(Object obj, Object obj2) {
        MapField mapField = (MapField) obj;
        MapField mapField2 = (MapField) obj2;
        if (!mapField2.isEmpty()) {
            MapField mutableCopy = mapField;
            // An immutable first map is copied before writing, so in that case the caller gets
            // back a different object.
            if (!mutableCopy.isMutable) {
                mutableCopy = mutableCopy.mutableCopy();
            }
            mutableCopy.ensureMutable();
            if (!mapField2.isEmpty()) {
                mutableCopy.putAll(mapField2);
            }
            mapField = mutableCopy;
        }
        return mapField;
    }
}
