/*
 * Refreshes the book-switch sheet's column list each time the observed value changes, passing on
 * the same list object that arrives. When the app's gtype id is 8221, a row for book 8207 is first
 * pinned at the top of one section, and that book is removed from every section's own rows. The
 * fragment's column adapter then gets, in this order, the list, the selected book id from the
 * fragment's index setting, a redraw and expandAll.
 */
package cn.telleto.android.digitize.module.home.fragment;

import androidx.lifecycle.Observer;

import cn.telleto.android.digitize.module.home.adapter.WordBookSwitchColumnAdapter;
import cn.telleto.android.digitize.pojo.IndexSettingInfo;
import cn.telleto.android.digitize.pojo.StudyBookEntity;
import cn.telleto.android.digitize.pojo.StudyCategoryChildBean;
import cn.telleto.android.digitize.pojo.StudyCategorySectionBean;
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welderex.framework.api.WelderexAppEnvApi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * The book list of WordBookSwitchBottomSheetDialogFragment (UiUpdateObserver kind 9): shows the
 * sections with the current book selected and groups expanded.
 */
public final class BookSettingListObserver implements Observer<Object> {
    private final WordBookSwitchBottomSheetDialogFragment fragment;

    public BookSettingListObserver(WordBookSwitchBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        WordBookSwitchBottomSheetDialogFragment fragment = this.fragment;
        // An unchecked cast: a value that is not a List throws here. Rows that are not sections
        // stay in the list and reach the adapter untouched.
        List items = (List) value;
        // For this app type, book 8207 is pinned at the top of the matching section
        if (WelderexAppEnvApi.Companion.getGtypeId() == 8221) {
            Iterable iterable = (Iterable) items;
            ArrayList sections = new ArrayList<>();
            for (Object item : iterable) {
                if (item instanceof StudyCategorySectionBean) {
                    sections.add(item);
                }
            }
            // Stops at the first section whose category equals the compared string. When no
            // section matches, found ends as null and nothing is pinned.
            Iterator iterator = sections.iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!Objects.equals(((StudyCategorySectionBean) found).getCategory(), ""));
            StudyCategorySectionBean section = (StudyCategorySectionBean) found;
            if (section != null) {
                StudyBookEntity entity;
                try {
                    // A throw from the map lookup, the cast or clone() leaves entity null. The
                    // database read below is then tried instead.
                    StudyBookEntity cached = (StudyBookEntity) DBStudyBookApi.Companion.getDescriptionBooks()
                            .get("8207");
                    entity = cached != null ? (StudyBookEntity) cached.clone() : null;
                } catch (Throwable e) {
                    entity = null;
                }
                if (entity == null) {
                    entity = DBStudyBookApi.Companion.getStudyBook(null, "8207");
                }
                // Whatever the source, the pinned book ends with bookId and dtype 8207. When both
                // reads fail, a new entity is built, so a matching section always gets its row.
                if (entity != null) {
                    entity.setBookId("8207");
                    entity.setDtype("8207");
                    entity.setTitle("");
                } else {
                    entity = new StudyBookEntity();
                    entity.setBookId("8207");
                    entity.setDtype("8207");
                    entity.setTitle("");
                }
                // Each section, the target included, drops every child whose book id is 8207 and
                // gets a new list. Children with no bookInfo are kept. This keeps the pinned row
                // from appearing twice.
                for (StudyCategorySectionBean otherSection : (ArrayList<StudyCategorySectionBean>) sections) {
                    Iterable<StudyCategoryChildBean> children = (Iterable) otherSection.getList();
                    ArrayList keptChildren = new ArrayList<>();
                    for (Object child : children) {
                        StudyBookEntity bookInfo = ((StudyCategoryChildBean) child).getBookInfo();
                        if (!Objects.equals(bookInfo != null ? bookInfo.getBookId() : null, "8207")) {
                            keptChildren.add(child);
                        }
                    }
                    otherSection.setList(new ArrayList<>(keptChildren));
                }
                // The new row has view type 100 and goes in at index 0, ahead of the section's
                // filtered children.
                StudyCategoryChildBean pinnedChild = new StudyCategoryChildBean();
                pinnedChild.setViewType(100);
                pinnedChild.setBookInfo(entity);
                section.getList().add(0, pinnedChild);
                List<StudyCategoryChildBean> subItems = section.getSubItems();
                StudyCategoryChildBean lastChild;
                if (subItems != null) {
                    lastChild = subItems.isEmpty() ? null : subItems.get(subItems.size() - 1);
                } else {
                    lastChild = null;
                }
                // Only when the last sub item has view type 102 and is expanded is the section
                // rebuilt with all children shown. Otherwise it is rebuilt by
                // createCategoryWithMore. Both calls use a count of 3.
                if (lastChild != null && lastChild.getViewType() == 102 && lastChild.getExpanded()) {
                    section.showAllChild(3);
                } else {
                    section.createCategoryWithMore(3);
                }
            }
        }
        // The adapter is read again for each step and null-checked each time. expandAll runs last
        // so it acts on the data just set.
        BaseQuickAdapter columnAdapter = fragment.getColumnAdapter();
        if (columnAdapter != null) {
            columnAdapter.setNewData(items);
        }
        WordBookSwitchColumnAdapter columnAdapter1 = fragment.getColumnAdapter();
        if (columnAdapter1 != null) {
            IndexSettingInfo indexSetting = fragment.getIndexSetting();
            // With no index setting, null is passed as the selected id.
            columnAdapter1.setSelectedBookId(indexSetting != null ? indexSetting.getIndexKey() : null);
            columnAdapter1.notifyDataSetChanged();
        }
        BaseQuickAdapter columnAdapter2 = fragment.getColumnAdapter();
        if (columnAdapter2 != null) {
            columnAdapter2.expandAll();
        }
    }
}
