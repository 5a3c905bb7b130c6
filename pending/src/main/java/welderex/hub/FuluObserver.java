/*
 * Observer whose reaction to each emitted value is chosen by the tag given at construction. Tag 0
 * asks the activity's view model to reload. Tag 1 rebuilds the tab pager, adapter items, toolbar
 * and page tag from a FuluContentInfo. Any other tag reads a Pair whose first element is a
 * Boolean, toggles the toolbar's first button and may hide the keyboard. Every branch works on the
 * same activity, and the mediator field carries state from one tag 1 call to the next.
 */
package welderex.hub;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import cn.telleto.android.digitize.module.fulu.ui.FuluStudyActivity;
import cn.telleto.android.digitize.pojo.BaseToolbarConfig;
import cn.telleto.android.digitize.pojo.FuluContentInfo;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.tabs.TabLayoutMediator;
import com.welderex.framework.api.WelderexAppKeyboardApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;

public final class FuluObserver implements Observer {
  public final FuluStudyActivity activity;
  public final int tag;
  /**
   * Set only by tag 1. It is kept so that the previous mediator can be detached before a new one
   * binds the same tab layout and pager.
   */
  private TabLayoutMediator mediator;

  @Override
  public final void onChanged(Object value) {
    int i = this.tag;
    FuluStudyActivity activity = this.activity;
    switch (i) {
      case 0: {
        Pair pair = (Pair) value;
        NullChecks.checkNotNullParameter(activity, "this$0");
        activity.getViewModel().loadData();
        break;
      }
      case 1: {
        FuluContentInfo contentInfo = (FuluContentInfo) value;
        if (mediator != null) {
          mediator.detach();
        }
        // A new mediator is built on every emission, so the tab titles come from the current
        // contentInfo through DispatchingListener.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(activity.findTabLayout(), activity.findPager(),
            new DispatchingListener(16, contentInfo, activity));
        tabLayoutMediator.attach();
        mediator = tabLayoutMediator;
        FuluPagerAdapter kqAdapter = (FuluPagerAdapter) activity.pagerAdapterLazy.getValue();
        List<String> info;
        ArrayList arrayList;
        // Content without a list is shown as a single page keyed by its id. Otherwise the list is
        // turned into an ArrayList by d.z0 and becomes the adapter's items.
        if (contentInfo == null || (info = contentInfo.getList()) == null) {
          String[] array = new String[]{contentInfo.getId()};
          arrayList = ListUtils.arrayListOf(array);
        } else {
          arrayList = kotlin.collections.d.z0((Collection) info);
        }
        kqAdapter.items = arrayList;
        kqAdapter.notifyDataSetChanged();
        BaseToolbarConfig baseToolbarConfig = (BaseToolbarConfig) activity.getViewModel().toolbarConfig.getValue();
        if (baseToolbarConfig != null) {
          baseToolbarConfig.getTitle().set(kotlin.text.d.D(contentInfo.getTitle(), "\n", ""));
          baseToolbarConfig.getDrawableBtnOne().setValue(ContextCompat.getDrawable(activity, R.drawable.ic_scb_search));
          // The search button is shown for every page type except 105, and tapping it runs
          // GenericListAdapter in mode 2.
          baseToolbarConfig.getDrawableBtnOneVisible().set(!activity.isType105);
          baseToolbarConfig.getDrawableBtnOneClick().setValue(new GenericListAdapter(activity, 2));
        }
        List<String> contentList;
        if (contentInfo != null) {
          contentList = contentInfo.getList();
        } else {
          contentList = null;
        }
        // Tab strip layout by list size: null, empty or one entry hides the strip. Exactly two
        // entries set tab mode 1 and width -1 (MATCH_PARENT). Three or more set tab mode 0 and
        // wrap-content width; for example ["a","b","c"] takes that last path.
        if (contentList == null || contentList.isEmpty()) {
          activity.findTabLayout().setVisibility(8);
        } else {
          List<String> infoList;
          if (contentInfo != null && (infoList = contentInfo.getList()) != null && infoList.size() == 1) {
            activity.findTabLayout().setVisibility(8);
          } else {
            List<String> infoList2;
            if (contentInfo != null && (infoList2 = contentInfo.getList()) != null && infoList2.size() == 2) {
              activity.findTabLayout().setTabMode(1);
              activity.findTabLayout().getLayoutParams().width = -1;
            } else {
              activity.findTabLayout().setTabMode(0);
              activity.findTabLayout().getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
          }
        }
        String str = "app_41_";
        // The page tag is the fixed prefix followed by the content title.
        activity.setPageTag(StringFormat.concat(str, contentInfo.getTitle()));
        break;
      }
      default: {
        Pair pair = (Pair) value;
        BaseToolbarConfig baseToolbarConfig = (BaseToolbarConfig) activity.getViewModel().toolbarConfig.getValue();
        if (baseToolbarConfig != null) {
          // The button is visible only when the Boolean is false, the first load has happened and
          // the type is not 105. For example, Pair(false, …) with firstLoad true and isType105
          // false shows it.
          baseToolbarConfig.getDrawableBtnOneVisible().set(!((Boolean) pair.getFirst()).booleanValue() && activity.firstLoad &&
                                    !activity.isType105);
          // A false flag also hides the keyboard for the search input. This only happens when a
          // toolbar config exists.
          if (!((Boolean) pair.getFirst()).booleanValue()) {
            WelderexAppKeyboardApi.Companion companion2 = WelderexAppKeyboardApi.Companion;
            companion2.hideKeyboard(activity.findSearchInput());
          }
        }
        break;
      }
    }
  }

  /**
   * tag selects the onChanged branch for the whole life of this observer.
   */
  public FuluObserver (FuluStudyActivity activity, int i) {
    super();
    tag = i;
    this.activity = activity;
  }
}
