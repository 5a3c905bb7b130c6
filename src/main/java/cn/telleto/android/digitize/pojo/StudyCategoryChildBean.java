// The app's study-category child row (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** One row under a study category: a book (type 100, the default) or the more/less row (type 102). */
public class StudyCategoryChildBean implements MultiItemEntity {
    private StudyBookEntity bookInfo;
    private int viewType = 100;
    private boolean expanded;

    public StudyBookEntity getBookInfo() { return bookInfo; }
    public void setBookInfo(StudyBookEntity bookInfo) { this.bookInfo = bookInfo; }
    public int getViewType() { return viewType; }
    public void setViewType(int viewType) { this.viewType = viewType; }
    public boolean getExpanded() { return expanded; }
    public void setExpanded(boolean expanded) { this.expanded = expanded; }
    @Override
    public int getItemType() { return viewType; }
}
