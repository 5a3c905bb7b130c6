/*
 * Returns the first of the given strings that the collection contains, checking them in argument
 * order, or null when the collection is null or holds none of them.
 */
package welderex.hub;

import java.util.Collection;

public abstract class StringUtils2 {

    public static String firstContained(Collection collection, String... ss) {
        if (collection != null) {
            for (String str : ss) {
                if (collection.contains(str)) {
                    return str;
                }
            }
        }

        return null;
    }
}
