// The app's study-category section (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.ArrayList;
import java.util.List;

/** A study category (title row, type 101) with its books as expandable children. */
public class StudyCategorySectionBean extends AbstractExpandableItem<StudyCategoryChildBean> implements MultiItemEntity {
    private String category;
    private List<StudyCategoryChildBean> list;
    /** Whether the header row hides its grade tabs (true) or shows them (false). */
    private boolean showHead = true;

    public StudyCategorySectionBean() { }

    public StudyCategorySectionBean(String category, List<StudyCategoryChildBean> list) {
        this.category = category;
        this.list = list;
    }

    /** A section named after the structure's category, holding no books yet. */
    public static StudyCategorySectionBean createByBookStructure(BookStructureEntity structure) {
        return new StudyCategorySectionBean(structure != null ? structure.getCategory() : null, new ArrayList<>());
    }

    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public List<StudyCategoryChildBean> getList() { return list; }
    public void setList(List<StudyCategoryChildBean> list) { this.list = list; }
    public boolean getShowHead() { return showHead; }
    public void setShowHead(boolean showHead) { this.showHead = showHead; }

    /** Shows the first maxCount books and, when there are more, a collapsed "more" row. */
    public StudyCategorySectionBean createCategoryWithMore(int maxCount) {
        List<StudyCategoryChildBean> children = new ArrayList<>();
        List<StudyCategoryChildBean> all = list != null ? list : new ArrayList<>();
        for (int i = 0; i < all.size() && i < maxCount; i++) children.add(all.get(i));
        if (all.size() > maxCount) children.add(moreRow(false));
        setSubItems(children);
        return this;
    }

    /** Shows every book and, when they are more than maxCount, an expanded "less" row. */
    public StudyCategorySectionBean showAllChild(int maxCount) {
        List<StudyCategoryChildBean> children = new ArrayList<>(list != null ? list : new ArrayList<>());
        if (children.size() > maxCount) children.add(moreRow(true));
        setSubItems(children);
        return this;
    }

    public StudyCategorySectionBean showAllChild() {
        return showAllChild(Integer.MAX_VALUE);
    }

    private static StudyCategoryChildBean moreRow(boolean expanded) {
        StudyCategoryChildBean more = new StudyCategoryChildBean();
        more.setViewType(102);
        more.setExpanded(expanded);
        return more;
    }

    @Override
    public int getLevel() { return 0; }

    @Override
    public int getItemType() { return 101; }
}
