/*
 * Declares a store of string-keyed tag sets: tags are replaced, added, removed or retained through
 * HashSet arguments.
 */
package welderex.hub;

import java.util.HashSet;
import java.util.Set;

public interface SetStore {
    Set getTags();

    String getKey();

    void addTags(HashSet token);

    Set getSelected();

    void removeTags(HashSet token);

    void setTags(HashSet token);

    void setKey(String token);

    void retainTags(HashSet token);

    Set getHidden();

    Set getVisible();
}
