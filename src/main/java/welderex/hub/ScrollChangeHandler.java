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
            View obj3;
            int verticalScrollOffset;
            if (nestedScrollViewProvider != null
                    && (obj3 = (NestedScrollView) nestedScrollViewProvider.invoke()) != null) {
                verticalScrollOffset = obj3.getScrollY();
            } else {
                verticalScrollOffset = 0;
            }
            Ref.ObjectRef ref = new Ref.ObjectRef<>();
            String str3 = scrollableContainerFragment.getSelectedTabName();
            Number number;
            if (str3 != null) {
                Set<Map.Entry<String, Integer>> entrySet = scrollableContainerFragment.getTabIndexMap().entrySet();
                NullChecks.f(entrySet, "fragmentPositions.entries");
                Iterator it2 = ((Iterable) entrySet).iterator();
                Object obj2;
                String key;
                do {
                    if (!it2.hasNext()) {
                        obj2 = null;
                        break;
                    }
                    obj2 = it2.next();
                    Map.Entry candidate = (Map.Entry) obj2;
                    NullChecks.f(candidate, "(dtype, _)");
                    key = (String) candidate.getKey();
                    NullChecks.f(key, "dtype");
                } while (!key.startsWith("dtype_" + str3 + "_"));
                Map.Entry entry = (Map.Entry) obj2;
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
                if (i < childCount) {
                    if (((FragmentScrollableContainerBinding) scrollableContainerFragment.getMDatabind()).containerLayout.getChildAt(i).getTop()
                            - verticalScrollOffset > 360) {
                        i++;
                        continue;
                    }
                    Fragment findFragmentByChildIndex = scrollableContainerFragment.findFragmentByChildIndex(i);
                    String str2;
                    if (findFragmentByChildIndex != null) {
                        StudyColumnHelper.StudyHelper studyColumnHelper = StudyColumnHelper.helper;
                        HomeModuleInfo.HomeModuleIntroInfo homeModuleIntroInfo = ((HomeModuleGroupViewModel) scrollableContainerFragment.getMViewModel()).getIntroByDtype()
                                .get(findFragmentByChildIndex.getTag());
                        String str = homeModuleIntroInfo != null ? homeModuleIntroInfo.getCategory() : null;
                        studyColumnHelper.getClass();
                        str2 = StudyColumnHelper.StudyHelper.getColumnTitle(str);
                    } else {
                        str2 = null;
                    }
                    // Keep the title of the last module in view that has one
                    if (str2 != null) {
                        ref.element = str2;
                    }
                    i++;
                    continue;
                }
                try {
                    if (ref.element == null) {
                        // Walk back to the nearest module that has already scrolled into view
                        for (; -1 < intValue; intValue--) {
                            View childAt = ((FragmentScrollableContainerBinding) scrollableContainerFragment.getMDatabind()).containerLayout
                                    .getChildAt(intValue);
                            if (childAt != null && childAt.getTop() - verticalScrollOffset <= 360) {
                                Fragment C = scrollableContainerFragment.findFragmentByChildIndex(intValue);
                                String str4;
                                if (C != null) {
                                    StudyColumnHelper.StudyHelper studyColumnHelper2 = StudyColumnHelper.helper;
                                    HomeModuleInfo.HomeModuleIntroInfo obj = ((HomeModuleGroupViewModel) scrollableContainerFragment.getMViewModel()).getIntroByDtype()
                                            .get(C.getTag());
                                    String category = obj != null ? obj.getCategory() : null;
                                    studyColumnHelper2.getClass();
                                    str4 = StudyColumnHelper.StudyHelper.getColumnTitle(category);
                                } else {
                                    str4 = null;
                                }
                                ref.element = str4;
                                if (str4 != null) {
                                    break;
                                }
                            }
                        }
                    }
                    String str5 = (String) ref.element;
                    if (str5 != null) {
                        if (!NullChecks.b(str5, scrollableContainerFragment.getSelectedTabName())) {
                            scrollableContainerFragment.setSelectedTabName(str5);
                            scrollableContainerFragment.selectTab(str5);
                        }
                    }
                } catch (Throwable th) {
                    ResultHelper.createFailure(th);
                }
                Function0 function0 = scrollableContainerFragment.getStickyTabContainerProvider();
                if (function0 != null) {
                    View invoke = (LinearLayout) function0.invoke();
                    if (invoke == null) {
                        break;
                    }
                    View groupNavLayout = ((FragmentScrollableContainerBinding) scrollableContainerFragment.getMDatabind()).groupNavLayout;
                    NullChecks.f(groupNavLayout, "mDatabind.groupNavLayout");
                    TabLayout stickyNavTab = (TabLayout) invoke.findViewById(R.id.sticky_nav_tab);
                    ScreenUtilsHolder.ScreenUtils.dpToPx(scrollableContainerFragment.getContext(), 60.0f);
                    int[] iArr = new int[2];
                    groupNavLayout.getLocationOnScreen(iArr);
                    int i4 = iArr[1];
                    Function0 function02 = scrollableContainerFragment.getNestedScrollViewProvider();
                    if (function02 != null) {
                        View invoke2 = (NestedScrollView) function02.invoke();
                        if (invoke2 != null) {
                            invoke2.getLocationOnScreen(iArr);
                        }
                    }
                    // Hide the sticky tabs while the inline tab bar is still below the scroll view's top
                    if (i4 - iArr[1] > 0) {
                        invoke.setVisibility(8);
                        break;
                    }
                    if (stickyNavTab != null && stickyNavTab.getTabCount() == 0) {
                        Function0 function03 = scrollableContainerFragment.getStickyTabContainerProvider();
                        if (function03 != null) {
                            View invoke3 = (LinearLayout) function03.invoke();
                            if (invoke3 != null) {
                                TabLayout tabLayout = (TabLayout) invoke3.findViewById(R.id.sticky_nav_tab);
                                if (tabLayout != null) {
                                    tabLayout.removeAllTabs();
                                    int tabCount = ((FragmentScrollableContainerBinding) scrollableContainerFragment.getMDatabind()).groupNavTab.getTabCount();
                                    for (int i5 = 0; i5 < tabCount; i5++) {
                                        TabLayout.Tab tabAt = ((FragmentScrollableContainerBinding) scrollableContainerFragment.getMDatabind()).groupNavTab.getTabAt(i5);
                                        if (tabAt != null) {
                                            TabLayout.Tab newTab = tabLayout.newTab();
                                            newTab.setText(tabAt.getText());
                                            tabLayout.addTab(newTab);
                                            newTab.view.setOnClickListener(new ActionListener(27, tabAt, scrollableContainerFragment));
                                        }
                                    }
                                    String str7 = scrollableContainerFragment.getSelectedTabName();
                                    if (str7 != null) {
                                        int tabCount2 = tabLayout.getTabCount();
                                        for (int i6 = 0; i6 < tabCount2; i6++) {
                                            TabLayout.Tab tabAt2 = tabLayout.getTabAt(i6);
                                            if (NullChecks.b(tabAt2 != null ? tabAt2.getText() : null, str7)) {
                                                tabLayout.selectTab(tabAt2);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    invoke.setVisibility(0);
                }
                break;
            }
        }
        homeDacapoFragment.getHomeModel().getScrollingDown().postValue(scrollY - oldScrollY > 0);
    }
}
