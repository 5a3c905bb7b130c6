/*
 * A single observer class serves many screens: the constructor fixes a target object and a case
 * number, and each change notification casts both the target and the delivered value to the types
 * that case expects before updating adapters, views or flags on that target. Cases 0 to 13 each
 * handle one screen type, and every other number falls through to the word-search activity branch.
 * The caller must pair each case number with a matching target, because a mismatch fails at the
 * cast with a ClassCastException on the first notification. The observer keeps no state of its own
 * beyond those two final fields, so each instance repeats the same update for every emission.
 */
package welderex.hub;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.telleto.android.digitize.databinding.FragmentSchoolBookSelectBinding;
import cn.telleto.android.digitize.module.dict.ui.HybridSuggestionFragment;
import cn.telleto.android.digitize.module.dict.ui.SearchEnglishTabFragment;
import cn.telleto.android.digitize.module.dict.ui.SearchSuggestionFragment;
import cn.telleto.android.digitize.module.dict.ui.SuggestionV5Fragment;
import cn.telleto.android.digitize.module.dict.ui.WordDetailV5TabFragment;
import cn.telleto.android.digitize.module.dict.ui.WordIndexV5CategorysFragment;
import cn.telleto.android.digitize.module.dict.ui.WordPageFragment;
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity;
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity;
import cn.telleto.android.digitize.module.dict.vm.PageCallbackV5ViewModel;
import cn.telleto.android.digitize.module.home.adapter.StudyColumnAdapter;
import cn.telleto.android.digitize.module.home.adapter.VideoMicrolessonSimpleAdapter;
import cn.telleto.android.digitize.module.home.adapter.WordBookSwitchColumnAdapter;
import cn.telleto.android.digitize.module.home.column.StudyColumnFragment;
import cn.telleto.android.digitize.module.home.fragment.WordBookSwitchBottomSheetDialogFragment;
import cn.telleto.android.digitize.module.home.ui.VideiMicroSearchActivity;
import cn.telleto.android.digitize.module.home.ui.VideoPlayerActivity1;
import cn.telleto.android.digitize.module.memorize.ui.SchoolBookSelectFragment;
import cn.telleto.android.digitize.module.set.ui.WebBrowserHistoryFragment;
import cn.telleto.android.digitize.pojo.IndexSettingInfo;
import cn.telleto.android.digitize.pojo.StudyBookEntity;
import cn.telleto.android.digitize.pojo.StudyCategoryChildBean;
import cn.telleto.android.digitize.pojo.StudyCategorySectionBean;
import cn.telleto.android.digitize.pojo.VideoPlayExtraData;
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi;
import cn.telleto.android.digitize.repo.web.js.WordPageJsInterface;
import cn.telleto.android.digitize.utils.ViewTintUtils;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welderex.collection.ui.collection.ui.TabletCollectionDetailFragment;
import com.welderex.framework.api.WelderexAppEnvApi;
import com.welderex.framework.base.AppBaseFragment;
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.FragmentTranslateEditBinding;
import com.welderex.lib.ocr.TranslationTextEditDialogFragment;
import com.welderex.lib.ocr.bean.TranslationChatContentInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class UiUpdateObserver implements Observer {
    public final Object target;
    /**
     * Selects the branch in onChanged; 0 to 13 are explicit, and any other value, negatives
     * included, runs the default branch.
     */
    public final int caseId;

    public UiUpdateObserver(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        Object target = this.target;
        switch (this.caseId) {
            case 0:
                {
                    SchoolBookSelectFragment fragment = (SchoolBookSelectFragment) target;
                    List bookList = (List) value;
                    // expandAll runs after setNewData so it works on the list just delivered
                    // rather than the previous one.
                    fragment.getBookAdapter().setNewData(bookList);
                    fragment.getBookAdapter().expandAll();
                    ((FragmentSchoolBookSelectBinding) fragment.getBinding()).rvSchoolBooksOthers.post(fragment.new UiActionRunnable2());
                    return;
                }
            case 1:
                {
                    SearchEnglishTabFragment fragment = (SearchEnglishTabFragment) target;
                    List data = (List) value;
                    BaseQuickAdapter adapter = fragment.adapter;
                    // If the adapter has not been created yet, the emission is dropped silently
                    // and later emissions are the only way to fill it.
                    if (adapter != null) {
                        adapter.setNewData(data);
                    }
                    BaseQuickAdapter adapter1 = fragment.adapter;
                    if (adapter1 != null) {
                        adapter1.expandAll();
                    }
                    return;
                }
            case 2:
                {
                    StudyColumnFragment fragment = (StudyColumnFragment) target;
                    HashMap browserInfo = (HashMap) value;
                    StudyColumnAdapter columnAdapter = fragment.columnAdapter;
                    // A null map or missing adapter leaves the old counts in place; otherwise the
                    // map is stored by reference, so later changes to that same map show on the
                    // next redraw.
                    if (columnAdapter != null && browserInfo != null) {
                        columnAdapter.countMap = browserInfo;
                        columnAdapter.notifyDataSetChanged();
                    }
                    return;
                }
            case 3:
                {
                    SuggestionV5Fragment fragment = (SuggestionV5Fragment) target;
                    List listData = (List) value;
                    SuggestionPagerAdapter listAdapter = (SuggestionPagerAdapter) fragment.adapter.getValue();
                    LazyValue searchViewModel = fragment.searchViewModel;
                    Boolean enabled = (Boolean) ((PageCallbackV5ViewModel) searchViewModel.getValue()).enabledLiveData.getValue();
                    // A missing enabled flag is treated as false, so the pager adapter never
                    // receives a null.
                    boolean isEnabled = enabled == null ? Boolean.FALSE : enabled;
                    SearchParams titleParams = (SearchParams) ((PageCallbackV5ViewModel) searchViewModel.getValue()).errorLiveData.getValue();
                    listAdapter.enabled = isEnabled;
                    listAdapter.items = listData;
                    listAdapter.notifyDataSetChanged();
                    // After the list is replaced the pager returns to page 0; requireView throws
                    // if the fragment's view is not currently created.
                    View view = fragment.requireView().findViewById(R.id.vp_suggest_pager);
                    ((ViewPager2) view).setCurrentItem(0);
                    return;
                }
            case 4:
                {
                    TabletCollectionDetailFragment fragment = (TabletCollectionDetailFragment) target;
                    List footerList = (List) value;
                    Collection collection = (Collection) footerList;
                    // A null or empty list marks the screen as having no data; for example a list
                    // of three entries sets it to true.
                    if (collection != null && !collection.isEmpty()) {
                        fragment.setHasData(true);
                    } else {
                        fragment.setHasData(false);
                    }
                    return;
                }
            case 5:
                {
                    TranslationTextEditDialogFragment fragment = (TranslationTextEditDialogFragment) target;
                    List chatList = (List) value;
                    Iterable iterable = (Iterable) chatList;
                    ArrayList contents = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable));
                    // Each chat entry contributes only its content text, in list order.
                    for (TranslationChatContentInfo info : (Iterable<TranslationChatContentInfo>) iterable) {
                        contents.add(info.getContent());
                    }
                    // The contents are joined with a newline separator, so entries "Hi" and
                    // "there" become "Hi" and "there" on two lines.
                    String text = kotlin.collections.d.R(contents, "\n", null, null, null, 62);
                    // Nothing to edit: notify and close the screen
                    if (kotlin.text.d.b0(text).toString().length() == 0) {
                        ToastHelper.showToast(fragment, fragment.getString(OcrStrings.ocr_compare_empty));
                        Activity activity = fragment.getActivity();
                        // When the fragment is detached there is no activity, so only the toast is
                        // shown and nothing is closed.
                        if (activity != null) {
                            activity.finish();
                        }
                    } else {
                        ViewBinding binding = fragment.binding;
                        ((FragmentTranslateEditBinding) binding).etText.setText(text);
                    }
                    return;
                }
            case 6:
                {
                    VideiMicroSearchActivity activity = (VideiMicroSearchActivity) target;
                    HashMap hashMapData = (HashMap) value;
                    RecyclerView.Adapter adapter = (VideoMicrolessonSimpleAdapter) activity.adapter.getValue();
                    // Every emission triggers a full redraw of the lazily obtained adapter.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
            case 7:
                {
                    VideoPlayerActivity1 activity = (VideoPlayerActivity1) target;
                    List localItems = (List) value;
                    VideoPlayExtraData data = activity.extraData;
                    // With no extra data the lesson id becomes null rather than keeping an earlier
                    // value.
                    activity.lessonId = data != null ? data.getLessonId() : null;
                    activity.lessonList = localItems;
                    // The refresh is called only after both lessonId and lessonList hold the new
                    // values.
                    activity.refreshLessonList(false);
                    return;
                }
            case 8:
                {
                    WebBrowserHistoryFragment fragment = (WebBrowserHistoryFragment) target;
                    List hzcsData = (List) value;
                    BaseQuickAdapter historyAdapter = fragment.historyAdapter;
                    // Same order as the other list screens: replace data first, then expand, each
                    // guarded for a missing adapter.
                    if (historyAdapter != null) {
                        historyAdapter.setNewData(hzcsData);
                    }
                    BaseQuickAdapter historyAdapter1 = fragment.historyAdapter;
                    if (historyAdapter1 != null) {
                        historyAdapter1.expandAll();
                    }
                    return;
                }
            case 9:
                {
                    WordBookSwitchBottomSheetDialogFragment fragment = (WordBookSwitchBottomSheetDialogFragment) target;
                    List items = (List) value;
                    // For this app type, book 8207 is pinned at the top of the matching section
                    if (WelderexAppEnvApi.Companion.getGtypeId() == 8221) {
                        Iterable iterable = (Iterable) items;
                        // Only section headers are kept; plain child items in the delivered list
                        // are ignored for pinning.
                        ArrayList sections = new ArrayList<>();
                        for (Object item : iterable) {
                            if (item instanceof StudyCategorySectionBean) {
                                sections.add(item);
                            }
                        }
                        Iterator iterator = sections.iterator();
                        Object found;
                        // The loop stops at the first section whose category passes the check;
                        // when none does, found is null and the whole pinning step is skipped.
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                        } while (!kotlin.text.d.e(((StudyCategorySectionBean) found).getCategory(),
                                "", false));
                        StudyCategorySectionBean section = (StudyCategorySectionBean) found;
                        if (section != null) {
                            StudyBookEntity entity;
                            try {
                                // The cached entry is cloned so the edits below do not touch the
                                // cached object; any failure, including a failing clone, falls
                                // back to null.
                                StudyBookEntity cached = (StudyBookEntity) DBStudyBookApi.getCachedBooks()
                                        .get("8207");
                                entity = cached != null ? (StudyBookEntity) cached.clone() : null;
                            } catch (Throwable e) {
                                entity = null;
                            }
                            if (entity == null) {
                                // When the cache gives nothing, the book is looked up directly
                                // before a blank entity is built.
                                entity = DBStudyBookApi.findBook(null, "8207");
                            }
                            // Both branches force the same book id, dtype and title, so the pinned
                            // entry looks the same whether it came from the cache, the lookup or a
                            // new object.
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
                            // Book 8207 is removed from every section, the pinned one included, so
                            // it appears only once; for example children with ids 8207 and 100
                            // leave just 100.
                            for (StudyCategorySectionBean otherSection : (ArrayList<StudyCategorySectionBean>) sections) {
                                Iterable<StudyCategoryChildBean> children = (Iterable) otherSection.getList();
                                ArrayList keptChildren = new ArrayList<>();
                                for (Object child : children) {
                                    StudyBookEntity bookInfo = ((StudyCategoryChildBean) child).getBookInfo();
                                    if (!Objects.equals(bookInfo != null ? bookInfo.getBookId() : null, "8207")) {
                                        keptChildren.add(child);
                                    }
                                }
                                otherSection.setList(kotlin.collections.d.z0(keptChildren));
                            }
                            StudyCategoryChildBean pinnedChild = new StudyCategoryChildBean();
                            pinnedChild.setViewType(100);
                            pinnedChild.setBookInfo(entity);
                            // The pinned child uses view type 100 and goes in at index 0, ahead of
                            // all remaining children.
                            section.getList().add(0, pinnedChild);
                            List<StudyCategoryChildBean> subItems = section.getSubItems();
                            StudyCategoryChildBean lastChild;
                            if (subItems != null) {
                                lastChild = (StudyCategoryChildBean) kotlin.collections.d.U(subItems);
                            } else {
                                lastChild = null;
                            }
                            // If the last sub item is an expanded type-102 entry, the section is
                            // rebuilt with showAllChild(3); otherwise createCategoryWithMore(3) is
                            // used, so an expanded section stays expanded after the insert.
                            if (lastChild != null && lastChild.getViewType() == 102 && lastChild.getExpanded()) {
                                section.showAllChild(3);
                            } else {
                                section.createCategoryWithMore(3);
                            }
                        }
                    }
                    BaseQuickAdapter columnAdapter = fragment.columnAdapter;
                    if (columnAdapter != null) {
                        // The list handed to the adapter is the same one edited above, so the
                        // pinned entry reaches the screen.
                        columnAdapter.setNewData(items);
                    }
                    WordBookSwitchColumnAdapter columnAdapter1 = fragment.columnAdapter;
                    if (columnAdapter1 != null) {
                        IndexSettingInfo indexSetting = fragment.indexSetting;
                        // The selected key comes from the current index setting, or null when
                        // there is none, and a full redraw applies it.
                        columnAdapter1.selectedIndexKey = indexSetting != null ? indexSetting.getIndexKey() : null;
                        columnAdapter1.notifyDataSetChanged();
                    }
                    BaseQuickAdapter columnAdapter2 = fragment.columnAdapter;
                    if (columnAdapter2 != null) {
                        // Expansion runs last, after the data and the selection are both set.
                        columnAdapter2.expandAll();
                    }
                    return;
                }
            case 10:
                {
                    WordDetailV5TabFragment fragment = (WordDetailV5TabFragment) target;
                    String aiNote = (String) value;
                    // A null note is ignored, leaving the detail view model with its previous
                    // text.
                    if (aiNote != null) {
                        fragment.getDetailViewModel().submitText(aiNote);
                    }
                    return;
                }
            case 11:
                {
                    WordIndexV5CategorysFragment fragment = (WordIndexV5CategorysFragment) target;
                    String newCategories = (String) value;
                    CategoryAdapter categoryAdapter = (CategoryAdapter) fragment.categoryAdapter.getValue();
                    // The selected key is replaced as delivered, null included, and the whole
                    // category list is redrawn.
                    categoryAdapter.selectedKey = newCategories;
                    categoryAdapter.notifyDataSetChanged();
                    return;
                }
            case 12:
                {
                    WordPageFragment fragment = (WordPageFragment) target;
                    Integer searchState = (Integer) value;
                    // State 1 toggles search and records it; state 0 toggles again only if an
                    // earlier 1 was recorded, undoing it; null or other values just clear the
                    // record. For example 1 then 0 gives two toggles, while 0 alone gives none.
                    if (searchState == null || searchState.intValue() != 1) {
                        if (fragment.searchToggled && searchState != null && searchState.intValue() == 0) {
                            WordPageJsInterface jsInterface = fragment.jsInterface;
                            if (jsInterface != null) {
                                jsInterface.toggleSearchText();
                            }
                        }
                        fragment.searchToggled = false;
                    } else {
                        WordPageJsInterface jsInterface = fragment.jsInterface;
                        if (jsInterface != null) {
                            jsInterface.toggleSearchText();
                        }
                        fragment.searchToggled = true;
                    }
                    return;
                }
            case 13:
                {
                    WordPagesActivity activity = (WordPagesActivity) target;
                    Integer searchFlag = (Integer) value;
                    View view = activity.findViewById(R.id.iv_inner_search);
                    // A flag of 1 tints the search icon red; anything else, null included, uses
                    // the grey colour for theme type 0 and the green colour otherwise.
                    ViewTintUtils.setTint((ImageView) view,
                            ContextCompat.getColor(activity,
                            searchFlag == null || searchFlag.intValue() != 1
                            ? activity.getThemeType() == 0 ? R.color.english_font_color_title_theme_grey_icon_enable
                            : R.color.english_font_color_title_theme_green_icon_enable : R.color.main_red));
                    return;
                }
            default:
                {
                    WordSearchActivity activity = (WordSearchActivity) target;
                    Boolean showHasDataView = (Boolean) value;
                    AppBaseFragment fragment = activity.suggestionFragment;
                    // Only the two known suggestion fragment types are refreshed with the current
                    // search text; any other fragment, or none, is left unchanged.
                    if (fragment instanceof SearchSuggestionFragment) {
                        ((SearchSuggestionFragment) fragment).refreshSuggestions(activity.searchText);
                    } else if (fragment instanceof HybridSuggestionFragment) {
                        ((HybridSuggestionFragment) fragment).refreshSuggestions(activity.searchText);
                    }
                    return;
                }
        }
    }
}
