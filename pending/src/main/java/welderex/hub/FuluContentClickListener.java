/*
 * Handles clicks on the Fulu content web screen: mode 0 goes back, and any other mode opens a word
 * page for the current page fragment. The default branch builds a WordExtraInfo from the
 * fragment's parent-or-word uwid, auto uwid and page type. It falls back to openWordInfo with code
 * 14 when there is no fragment or the uwid is empty.
 */
package welderex.hub;

import android.view.View;

import cn.telleto.android.digitize.module.base.BaseActivity;
import cn.telleto.android.digitize.module.fulu.ui.FuluContentPageWebFragment;
import cn.telleto.android.digitize.module.fulu.ui.FuluContentWebActivity;
import cn.telleto.android.digitize.pojo.WordExtraInfo;

public final class FuluContentClickListener implements View.OnClickListener {
  public final int mode;
  public final FuluContentWebActivity activity;

  public FuluContentClickListener(FuluContentWebActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    switch (mode) {
      case 0: {
        final int num2 = FuluContentWebActivity.DEFAULT_FLAG;
        NullChecks.checkNotNullParameter(activity, "this$0");
        activity.goBack();
        return;
      }
      default: {
        final int num2 = FuluContentWebActivity.DEFAULT_FLAG;
        NullChecks.checkNotNullParameter(activity, "this$0");
        FuluContentPageWebFragment fuluContentPageWebFragment = activity.getCurrentPageFragment();
        // Falls back to the activity's stored fragment when no current page fragment is returned.
        if (fuluContentPageWebFragment == null) {
          fuluContentPageWebFragment = activity.pageFragment;
        }

        WordExtraInfo info = null;
        if (fuluContentPageWebFragment != null) {
          String string = fuluContentPageWebFragment.getParentOrWordUwid();
          // An empty uwid leaves info null, so openWordInfo below receives that same empty string;
          // with no fragment at all it receives null.
          boolean z = string.length() > 0;
          if (z) {
            info = new WordExtraInfo(string);
            info.setAuto_uwid(fuluContentPageWebFragment.autoUwid);
            string = fuluContentPageWebFragment.getViewModel().pageType;
            // The page type is set as both the active and the shown type only when it is non-null
            // and non-empty.
            if (string != null) {
              z = string.length() > 0;
              if (z) {
                info.setActiveDtype(string);
                info.setShowPageType(string);
              }
            }
          }
        }

        if (info == null) {
          String item = null;
          if (fuluContentPageWebFragment != null) {
            item = fuluContentPageWebFragment.getParentOrWordUwid();
          }

          BaseActivity.openWordInfo(activity, item, 14);
        } else {
          activity.openWordPage(info);
        }
        return;
      }
    }
  }
}
