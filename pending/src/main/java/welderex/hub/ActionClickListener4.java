/*
 * Runs one of eight screen-specific actions when a view is clicked. The int given at construction
 * picks the action, and the stored object is the screen it acts on. onClick casts that object to
 * the class its branch expects, so the two constructor arguments must match; a mismatched object
 * fails with a ClassCastException only when the view is clicked. Values 0 to 6 each have their own
 * branch, and every other value takes the photo translation exit branch. Apart from its two final
 * fields, the listener keeps no state.
 */
package welderex.hub;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.telleto.android.digitize.module.dict.ui.SearchEnglishV5HistoryFragment;
import cn.telleto.android.digitize.module.fulu.ui.FuluContentPageWebFragment;
import cn.telleto.android.digitize.module.fulu.ui.FuluContentWebActivity;
import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragmentSplit;
import cn.telleto.android.digitize.module.reader.ui.ReadingResultShareActivity;
import cn.telleto.android.digitize.module.set.ui.ClipBoardWebActivity;
import cn.telleto.android.digitize.repo.web.js.WordPageJsInterface;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.welderex.account.ui.WelderexBindMobileActivity;
import com.welderex.framework.api.WelderexAppEnvApi;
import com.welderex.framework.ui.activity.AppWebPageActivity;
import com.welderex.lib.ocr.PhotoTranslationActivity;
import com.welderex.policy.api.WelderexUserPolicyApi;

import kotlin.reflect.KProperty;

public final class ActionClickListener4 implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick: 0 to 6 are distinct actions, and any other value,
     * negative ones included, goes to the default branch.
     */
    public final int type;
    /**
     * The fragment or activity the chosen action works on. Its runtime class must be the one the
     * selected branch casts to.
     */
    public final Object target;

    public ActionClickListener4(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.type;
        Object obj = this.target;
        switch (kind) {
            // Asks the user to confirm clearing all search history, using the fragment's prompt
            // title, message and confirm label. HistoryClearListener receives the outcome, so this
            // click only shows the dialog.
            case 0:
                SearchEnglishV5HistoryFragment searchEnglishV5HistoryFragment = (SearchEnglishV5HistoryFragment) obj;
                int fragmentIndex = SearchEnglishV5HistoryFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(searchEnglishV5HistoryFragment, "");
                DialogHelper.DialogFactory dialogFactory = DialogHelper.companion;
                Context requireContext = searchEnglishV5HistoryFragment.requireContext();
                String string = searchEnglishV5HistoryFragment.getString(R.string.title_prompt);
                String string2 = searchEnglishV5HistoryFragment.getString(R.string.is_clear_all_history);
                String string3 = searchEnglishV5HistoryFragment.getString(R.string.dialog_sure);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.dialog_sure)");
                HistoryClearListener historyClearListener = new HistoryClearListener(searchEnglishV5HistoryFragment);
                dialogFactory.getClass();
                DialogHelper.DialogFactory.showCommonDialogWithCallback(requireContext, string, string2, string3, historyClearListener);
                return;
            case 1:
                FuluContentWebActivity fuluContentWebActivity = (FuluContentWebActivity) obj;
                // 8 is View.GONE, so the toolbar mask is removed from layout. The status bar is
                // made transparent before any in-page web dialog is closed.
                fuluContentWebActivity.findCachedView(R.id.toolbar_mask).setVisibility(8);
                int screenIndex = ScreenUtilsHolder.DEFAULT_INDEX;
                ScreenUtilsHolder.ScreenUtils.setStatusBarColor(fuluContentWebActivity, ContextCompat.getColor(fuluContentWebActivity, R.color.base_transparent));
                FuluContentPageWebFragment currentFragment = fuluContentWebActivity.getCurrentFragment();
                // The current fragment or its script bridge may be absent. In that case the visual
                // changes above stay applied and the click simply ends.
                if (currentFragment != null) {
                    WordPageJsInterface wordPageJsInterface = currentFragment.jsInterface;
                    if (wordPageJsInterface != null) {
                        wordPageJsInterface.hideWebInsideDialog();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // Moves the review screen to its learning tab.
                StudyReviewFragmentSplit studyReviewFragmentSplit = (StudyReviewFragmentSplit) obj;
                StudyReviewFragmentSplit.StudyReviewFragmentCompanion studyReviewFragmentCompanion = StudyReviewFragmentSplit.Companion;
                Intrinsics.checkNotNullParameter(studyReviewFragmentSplit, "");
                studyReviewFragmentSplit.selectTab(StudyTab.TAB_LEARNING);
                return;
            case 3:
                // Cases 3 and 4 close their page through closePage, while case 6 calls finish
                // directly.
                ReadingResultShareActivity readingResultShareActivity = (ReadingResultShareActivity) obj;
                int initialMode = ReadingResultShareActivity.initialMode;
                Intrinsics.checkNotNullParameter(readingResultShareActivity, "");
                readingResultShareActivity.closePage();
                return;
            case 4:
                ClipBoardWebActivity clipBoardWebActivity = (ClipBoardWebActivity) obj;
                KProperty<Object>[] clipBoardProperties = ClipBoardWebActivity.delegatedProperties;
                Intrinsics.checkNotNullParameter(clipBoardWebActivity, "");
                clipBoardWebActivity.closePage();
                return;
            case 5:
                // Opens the user privacy policy for the bind-mobile screen, passing the app type
                // id converted to a string.
                WelderexBindMobileActivity welderexBindMobileActivity = (WelderexBindMobileActivity) obj;
                KProperty<Object>[] bindMobileProperties = WelderexBindMobileActivity.delegatedProperties;
                Intrinsics.checkNotNullParameter(welderexBindMobileActivity, "");
                WelderexUserPolicyApi.Companion.showUserPrivacyPolicy(welderexBindMobileActivity, String.valueOf(WelderexAppEnvApi.Companion.getAtypeId()));
                return;
            case 6:
                int webPageIndex = AppWebPageActivity.DEFAULT_INDEX;
                AppWebPageActivity appWebPageActivity = (AppWebPageActivity) obj;
                Intrinsics.checkNotNullParameter(appWebPageActivity, "");
                appWebPageActivity.finish();
                return;
            default:
                // Reached for type 7 and for any value outside 0 to 6.
                PhotoTranslationActivity photoTranslationActivity = (PhotoTranslationActivity) obj;
                KProperty<Object>[] photoProperties = PhotoTranslationActivity.delegatedProperties;
                Intrinsics.checkNotNullParameter(photoTranslationActivity, "");
                // A second press closes the page; the first one only marks it
                if (Intrinsics.areEqual(photoTranslationActivity.getViewModel().exitConfirmed.getValue(), Boolean.TRUE)) {
                    photoTranslationActivity.finish();
                    return;
                }
                // The confirmation flag is kept in the activity's view model, not in this
                // listener, so it carries over from one click to the next. onFirstBackPress runs
                // after the flag has been posted as TRUE.
                photoTranslationActivity.getViewModel().exitConfirmed.postValue(Boolean.TRUE);
                photoTranslationActivity.onFirstBackPress();
                return;
        }
    }
}
