/*
 * Holds a title and subtitle as a list item whose view type is always 1, so adapters treat every
 * instance alike.
 */
package welderex.hub;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class MultiItemData implements MultiItemEntity {
    public String title;
    public String subtitle;

    @Override // com.chad.library.adapter.base.entity.MultiItemEntity
    public int getItemType() {
        return 1;
    }
}
