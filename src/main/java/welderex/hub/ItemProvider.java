/*
 * Supplies a list of items and offers a separate initialize hook.
 */
package welderex.hub;

import java.util.List;

public interface ItemProvider {
    List getItems();

    void initialize();
}
