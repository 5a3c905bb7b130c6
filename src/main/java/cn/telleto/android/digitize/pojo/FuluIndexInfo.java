// The app's appendix index row (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A row of an appendix index: a header (type 0) or a word (type 1). */
public class FuluIndexInfo implements MultiItemEntity {
    private String name;
    private String uwid;
    private String indexParentKey;
    private int viewType;
    private int childCount;
    private boolean isFree;
    private BianxiWordInfo bianxiWord;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getUwid() { return uwid; }
    public void setUwid(String uwid) { this.uwid = uwid; }
    public String getIndexParentKey() { return indexParentKey; }
    public void setIndexParentKey(String indexParentKey) { this.indexParentKey = indexParentKey; }
    public int getViewType() { return viewType; }
    public void setViewType(int viewType) { this.viewType = viewType; }
    public int getChildCount() { return childCount; }
    public void setChildCount(int childCount) { this.childCount = childCount; }
    public boolean isFree() { return isFree; }
    public void setFree(boolean isFree) { this.isFree = isFree; }
    public BianxiWordInfo getBianxiWord() { return bianxiWord; }
    public void setBianxiWord(BianxiWordInfo bianxiWord) { this.bianxiWord = bianxiWord; }
    /** Whether the row already shows the Chinese in the word's place (the swap is done once). */
    private boolean reverted;
    public boolean getReverted() { return reverted; }
    public void setReverted(boolean reverted) { this.reverted = reverted; }
    @Override
    public int getItemType() { return viewType; }
}
