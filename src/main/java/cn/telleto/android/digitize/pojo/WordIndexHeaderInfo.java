// The app's word index header (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A header of a word index with its words as expandable children. */
public class WordIndexHeaderInfo extends AbstractExpandableItem<WordIndexInfo> implements MultiItemEntity {
    private String name;
    private int childCount;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getChildCount() { return childCount; }
    public void setChildCount(int childCount) { this.childCount = childCount; }
    /** The header text: name and word count. */
    public String getHeadText() { return name + " (" + childCount + ")"; }

    @Override
    public int getLevel() { return 0; }

    /** The index adapters' header row type. */
    @Override
    public int getItemType() { return WordIndexInfo.INDEX_VIEW_HEADER; }
}
