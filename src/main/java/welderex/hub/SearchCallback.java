/*
 * A callback that receives a loaded list of items and, separately, status updates.
 */
package welderex.hub;

import java.util.List;

public interface SearchCallback {
    void onItemsLoaded(List<ItemModel> items);
    void onStatusChanged(StatusInfo status);
}
