/*
 * Keeps the home screen's tab strip in step with scrolling. On each scroll change it finds the
 * module near the top of the scroll view, selects the tab named by that module's column title, and
 * shows or hides a sticky copy of the tab bar. The scroll offset, child positions, tab names and
 * view models all come from the ScrollableContainerFragment exposed by the target
 * HomeDacapoFragment. The while (true) block only serves as an exit point: every break leads to
 * the last step, which posts whether the user is scrolling down, and that step also runs when no
 * container fragment exists.
 */
package welderex.hub;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import cn.telleto.android.digitize.databinding.FragmentScrollableContainerBinding;
import cn.telleto.android.digitize.module.home.fragment.HomeDacapoFragment;
import cn.telleto.android.digitize.module.home.fragment.ScrollableContainerFragment;
import cn.telleto.android.digitize.pojo.HomeModuleInfo;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.tabs.TabLayout;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class ScrollChangeHandler implements NestedScrollView.OnScrollChangeListener {
    /**
     * Must be a HomeDacapoFragment; onScrollChange casts it on every call.
     */
    public final Object target;

    public ScrollChangeHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        HomeDacapoFragment homeDacapoFragment = (HomeDacapoFragment) this.target;
        NullChecks.g(homeDacapoFragment, "");
        NullChecks.g(v, "");
        ScrollableContainerFragment scrollableContainerFragment = homeDacapoFragment.getScrollableContainer();
        if (scrollableContainerFragment != null) {
            Function0 nestedScrollViewProvider = scrollableContainerFragment.getNestedScrollViewProvider();
            View nestedScrollView;
            int verticalScrollOffset;
            // Offset of the container's own scroll view, not the scrollY argument; it is 0 when no
            // provider or view is available, so child tops are then compared as they are.
            if (nestedScrollViewProvider != null
                    && (nestedScrollView = (NestedScrollView) nestedScrollViewProvider.invoke()) != null) {
                verticalScrollOffset = nestedScrollView.getScrollY();
            } else {
                verticalScrollOffset = 0;
            }
            Ref.ObjectRef ref = new Ref.ObjectRef<>();
            String selectedTabName = scrollableContainerFragment.getSelectedTabName();
            Number number;
            if (selectedTabName != null) {
                // The search starts at the child index stored under the first key beginning with
                // dtype_<selected tab>_, in the map's iteration order; with no selected tab or no
                // such key, it starts at child 0.
                Set<Map.Entry<String, Integer>> entrySet = scrollableContainerFragment.getTabIndexMap().entrySet();
                NullChecks.f(entrySet, "fragmentPositions.entries");
                Iterator entryIterator = ((Iterable) entrySet).iterator();
                Object matchedEntry;
                String key;
                do {
                    if (!entryIterator.hasNext()) {
                        matchedEntry = null;
                        break;
                    }
                    matchedEntry = entryIterator.next();
                    Map.Entry candidate = (Map.Entry) matchedEntry;
                    NullChecks.f(candidate, "(dtype, _)");
                    key = (String) candidate.getKey();
                    NullChecks.f(key, "dtype");
                } while (!key.startsWith("dtype_" + selectedTabName + "_"));
                Map.Entry entry = (Map.Entry) matchedEntry;
                if (entry != null) {
                    number = (Integer) entry.getValue();
                } else {
                    number = null;
                }
            } else {
                number = null;
            }
            if (number == null) {
                number = 0;
            }
            int intValue = number.intValue();
            int childCount = ((FragmentScrollableContainerBinding) scrollableContainerFragment.getMDatabind()).containerLayout.getChildCount();
            int i = intValue;
            while (true) {
                // Scans every child from the start index to the end, not stopping at the first one
                // below the threshold; a child counts as in view when its top is at most 360 px
                // below the scroll offset. With offset 1000 and tops 0, 800, 1300 and 1500, the
                // first three count and the fourth is skipped.
                if (i < childCount) {
                    if (((FragmentScrollableContainerBinding) scrollableContainerFragment.getMDatabind()).containerLayout.getChildAt(i).getTop()
                            - verticalScrollOffset > 360) {
                        i++;
                        continue;
                    }
                    Fragment findFragmentByChildIndex = scrollableContainerFragment.findFragmentByChildIndex(i);
                    String columnTitle;
                    if (findFragmentByChildIndex != null) {
                        StudyColumnHelper.StudyHelper studyColumnHelper = StudyColumnHelper.helper;
                        // The column title comes from the category in the intro info keyed by the
                        // module fragment's tag; a missing intro gives a null category, which is
                        // passed to getColumnTitle as it is.
                        HomeModuleInfo.HomeModuleIntroInfo homeModuleIntroInfo = ((HomeModuleGroupViewModel) scrollableContainerFragment.getMViewModel()).getIntroByDtype()
                                .get(findFragmentByChildIndex.getTag());
                        String category = homeModuleIntroInfo != null ? homeModuleIntroInfo.getCategory() : null;
                        studyColumnHelper.getClass();
                        columnTitle = StudyColumnHelper.StudyHelper.getColumnTitle(category);
                    } else {
                        columnTitle = null;
                    }
                    // Keep the title of the last module in view that has one
                    if (columnTitle != null) {
                        ref.element = columnTitle;
                    }
                    i++;
                    continue;
                }
                try {
                    // The search falls back to earlier children only when no module from the start
                    // index onward produced a title.
                    if (ref.element == null) {
                        // Walk back to the nearest module that has already scrolled into view
                        for (; -1 < intValue; intValue--) {
                            View childAt = ((FragmentScrollableContainerBinding) scrollableContainerFragment.getMDatabind()).containerLayout
                                    .getChildAt(intValue);
                            if (childAt != null && childAt.getTop() - verticalScrollOffset <= 360) {
                                Fragment moduleFragment = scrollableContainerFragment.findFragmentByChildIndex(intValue);
                                String columnTitle;
                                if (moduleFragment != null) {
                                    StudyColumnHelper.StudyHelper studyColumnHelper2 = StudyColumnHelper.helper;
                                    HomeModuleInfo.HomeModuleIntroInfo introInfo = ((HomeModuleGroupViewModel) scrollableContainerFragment.getMViewModel()).getIntroByDtype()
                                            .get(moduleFragment.getTag());
                                    String category = introInfo != null ? introInfo.getCategory() : null;
                                    studyColumnHelper2.getClass();
                                    columnTitle = StudyColumnHelper.StudyHelper.getColumnTitle(category);
                                } else {
                                    columnTitle = null;
                                }
                                // Assigned for every qualifying child, so a child without a title
                                // leaves null and the walk goes on; the first title found ends it.
                                ref.element = columnTitle;
                                if (columnTitle != null) {
                                    break;
                                }
                            }
                        }
                    }
                    String visibleTitle = (String) ref.element;
                    // With no title found, the current tab selection is left alone; a found title
                    // is stored with setSelectedTabName and shown with selectTab.
                    if (visibleTitle != null) {
                        if (!NullChecks.b(visibleTitle, scrollableContainerFragment.getSelectedTabName())) {
                            scrollableContainerFragment.setSelectedTabName(visibleTitle);
                            scrollableContainerFragment.selectTab(visibleTitle);
                        }
                    }
                } catch (Throwable th) {
                    // Any exception from the title search or tab selection is wrapped and
                    // discarded, so the sticky bar and scroll direction are still updated.
                    ResultHelper.createFailure(th);
                }
                Function0 stickyTabContainerProvider = scrollableContainerFragment.getStickyTabContainerProvider();
                if (stickyTabContainerProvider != null) {
                    View stickyTabContainer = (LinearLayout) stickyTabContainerProvider.invoke();
                    // Without a sticky container the rest is skipped and only the scroll direction
                    // is posted.
                    if (stickyTabContainer == null) {
                        break;
                    }
                    View groupNavLayout = ((FragmentScrollableContainerBinding) scrollableContainerFragment.getMDatabind()).groupNavLayout;
                    NullChecks.f(groupNavLayout, "mDatabind.groupNavLayout");
                    TabLayout stickyNavTab = (TabLayout) stickyTabContainer.findViewById(R.id.sticky_nav_tab);
                    ScreenUtilsHolder.ScreenUtils.dpToPx(scrollableContainerFragment.getContext(), 60.0f);
                    int[] location = new int[2];
                    groupNavLayout.getLocationOnScreen(location);
                    int groupNavTop = location[1];
                    Function0 scrollViewProvider = scrollableContainerFragment.getNestedScrollViewProvider();
                    if (scrollViewProvider != null) {
                        View scrollView = (NestedScrollView) scrollViewProvider.invoke();
                        if (scrollView != null) {
                            // location is reused: after this call location[1] is the scroll view's
                            // screen top, while groupNavTop keeps the tab bar's. With no scroll
                            // view, location[1] still equals groupNavTop, the difference is 0 and
                            // the sticky bar is shown.
                            scrollView.getLocationOnScreen(location);
                        }
                    }
                    // Hide the sticky tabs while the inline tab bar is still below the scroll view's top
                    if (groupNavTop - location[1] > 0) {
                        stickyTabContainer.setVisibility(View.GONE);
                        break;
                    }
                    // The sticky tabs are built only while the sticky TabLayout is empty, so they
                    // are copied once and then kept.
                    if (stickyNavTab != null && stickyNavTab.getTabCount() == 0) {
                        Function0 tabContainerProvider = scrollableContainerFragment.getStickyTabContainerProvider();
                        if (tabContainerProvider != null) {
                            View tabContainer = (LinearLayout) tabContainerProvider.invoke();
                            if (tabContainer != null) {
                                TabLayout tabLayout = (TabLayout) tabContainer.findViewById(R.id.sticky_nav_tab);
                                if (tabLayout != null) {
                                    tabLayout.removeAllTabs();
                                    int tabCount = ((FragmentScrollableContainerBinding) scrollableContainerFragment.getMDatabind()).groupNavTab.getTabCount();
                                    // Each copy takes the inline tab's text, and its click goes to
                                    // an ActionListener of type 27 holding the original tab and
                                    // the container fragment.
                                    for (int tabIndex = 0; tabIndex < tabCount; tabIndex++) {
                                        TabLayout.Tab tabAt = ((FragmentScrollableContainerBinding) scrollableContainerFragment.getMDatabind()).groupNavTab.getTabAt(tabIndex);
                                        if (tabAt != null) {
                                            TabLayout.Tab newTab = tabLayout.newTab();
                                            newTab.setText(tabAt.getText());
                                            tabLayout.addTab(newTab);
                                            newTab.view.setOnClickListener(new ActionListener(27, tabAt, scrollableContainerFragment));
                                        }
                                    }
                                    // After copying, the sticky tab whose text matches the
                                    // selected tab name is selected; only the first match is used.
                                    String currentTabName = scrollableContainerFragment.getSelectedTabName();
                                    if (currentTabName != null) {
                                        int tabCount2 = tabLayout.getTabCount();
                                        for (int stickyTabIndex = 0; stickyTabIndex < tabCount2; stickyTabIndex++) {
                                            TabLayout.Tab tabAt2 = tabLayout.getTabAt(stickyTabIndex);
                                            if (NullChecks.b(tabAt2 != null ? tabAt2.getText() : null, currentTabName)) {
                                                tabLayout.selectTab(tabAt2);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached when the inline tab bar's top is at or above the scroll view's top.
                    stickyTabContainer.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
        // Posts true when scrollY grew in this change and false for upward moves or no change;
        // postValue delivers it on the main thread.
        homeDacapoFragment.getHomeModel().getScrollingDown().postValue(scrollY - oldScrollY > 0);
    }
}
