/*
 * Routes view clicks to many screens, dialogs and widgets through one listener class. Each
 * instance stores a target object and an integer kind, and onClick switches on kind, casts target
 * to the type that kind expects and calls one action on it. Most branches leave a screen through
 * navigateBack, onBackPressed, finish or dismiss. Others toggle keyboard letter case, replay exam
 * pronunciations, open the study column screen, animate the home split pane, drive web history or
 * show a snapshot dialog. The kind and target given to the constructor must agree, since a
 * mismatch shows up only as a ClassCastException when the view is clicked.
 */
package welderex.hub;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.lifecycle.LiveData;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import cn.telleto.android.digitize.databinding.FragmentHomeMainSplitableBinding;
import cn.telleto.android.digitize.databinding.HomeColumnItemCharacteristicLayoutBdBinding;
import cn.telleto.android.digitize.databinding.LayoutIndexMarkItemBinding;
import cn.telleto.android.digitize.module.base.BaseActivity;
import cn.telleto.android.digitize.module.base.BaseViewModel;
import cn.telleto.android.digitize.module.common.dictation.ui.DictationAddCustomWordActivity;
import cn.telleto.android.digitize.module.common.dictation.ui.DictationAddWordActivity;
import cn.telleto.android.digitize.module.common.dictation.ui.DictationEditLessonActivity;
import cn.telleto.android.digitize.module.common.dictation.ui.DictationMainActivity;
import cn.telleto.android.digitize.module.common.dictation.ui.DictationSelectionBookActivity;
import cn.telleto.android.digitize.module.dictation.ui.DictationPlayActivity;
import cn.telleto.android.digitize.module.exam.fragment.ExamTestSelectionFragment;
import cn.telleto.android.digitize.module.exam.popup.ExamSettingBottomDialog;
import cn.telleto.android.digitize.module.exam.vm.ExamQuestionViewModel;
import cn.telleto.android.digitize.module.home.column.StudyColumnActivity;
import cn.telleto.android.digitize.module.home.fragment.HomeDacapoFragment;
import cn.telleto.android.digitize.module.home.fragment.HomeMainSplitableFragment;
import cn.telleto.android.digitize.module.home.ui.HomeColumnFragment;
import cn.telleto.android.digitize.module.home.ui.HomeModuleIdiomStoryWebActivity;
import cn.telleto.android.digitize.module.home.ui.HomeModuleWanXianChuActivity;
import cn.telleto.android.digitize.module.home.ui.MainActivity;
import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel;
import cn.telleto.android.digitize.module.listen.fragment.FragmentListenTaskFour;
import cn.telleto.android.digitize.module.sceneimage.ui.DiscriminationWebActivity;
import cn.telleto.android.digitize.pojo.DictWord;
import cn.telleto.android.digitize.pojo.ExamQuestionEntity;
import cn.telleto.android.digitize.repo.web.js.BaseJsInterface;
import cn.telleto.android.digitize.repo.web.js.LessonJsInterface;
import cn.telleto.android.digitize.widgets.DictTestKeyboard;
import cn.telleto.android.digitize.widgets.dialog.DialogFactory;
import cn.telleto.android.digitize.widgets.dialog.DialogWebShow;
import cn.telleto.android.digitize.widgets.dialog.DialogWordSelfWrite;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.welderex.account.ui.WelderexDevicesActivity;
import com.welderex.account.ui.WelderexForgetPasswordActivity;
import com.welderex.account.ui.WelderexOtherLoginActivity;
import com.welderex.account.ui.WelderexResetPasswordActivity;
import com.welderex.account.ui.WelderexSetPasswordActivity;
import com.welderex.account.ui.WelderexSetUserInfoWebActivity;
import com.welderex.account.ui.WelderexSetUserNameActivity;
import com.welderex.account.ui.WelderexUnBindMobileActivity;
import com.welderex.account.ui.WelderexUserCenterActivity;
import com.welderex.account.ui.WelderexUserInfoActivity;
import com.welderex.framework.base.AppBaseActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.collections.EmptyList;

public final class ViewClickDispatcher implements View.OnClickListener{
    /**
     * Picks the switch branch in onClick: values 0 to 28 have their own branches, and every other
     * value, negatives included, falls to the default branch.
     */
    public final int kind;
    /**
     * Its concrete type must match what the kind branch casts to; being a final field, it keeps
     * the referenced activity, fragment, dialog or binding reachable for as long as the view holds
     * this listener.
     */
    public final Object target;

    /**
     * Neither argument is checked here, so a kind and target mismatch is not detected until the
     * view is clicked.
     */
    public ViewClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only case 11 fills this; it stays null when there is no current question.
        List<DictWord.DictPronounce> list = null;
        switch (kind) {
            case 0: {
                DialogWebShow dialog = (DialogWebShow) target;
                dialog.onActionClick();
                return;
            }
            case 1: {
                DialogWordSelfWrite dialog = (DialogWordSelfWrite) target;
                dialog.onWriteAction();
                return;
            }
            case 2: {
                DictTestKeyboard keyboard = (DictTestKeyboard) target;
                // swap upper and lower case of every key label
                for (TextView keyView : (ArrayList<TextView>) keyboard.keyViews) {
                    String text = keyView.getText().toString();
                    String upper = text.toUpperCase();
                    String lower = text.toLowerCase(Locale.ROOT);
                    StringBuffer buffer = new StringBuffer(text.length());
                    int length = text.length();
                    // Each character is compared with its upper-case form. If they are equal
                    // (already upper case, or a digit or symbol with no case), the lower-case form
                    // is appended; otherwise the upper-case form is. Example: for "Ab", upper is
                    // "AB" and lower is "ab". 'A' matches, so 'a' is appended; 'b' does not, so
                    // 'B' is, giving "aB". A digit such as '7' matches and is appended unchanged.
                    for (int i = 0; i < length; i++) {
                        if (text.charAt(i) == upper.charAt(i)) {
                            buffer.append(lower.charAt(i));
                        } else {
                            buffer.append(upper.charAt(i));
                        }
                    }
                    keyView.setText(buffer.toString());
                }
                // Set to true on every press rather than flipped, so it records that a toggle
                // happened, not which case is showing.
                keyboard.caseSwitched = true;
                return;
            }
            case 3: {
                // Cases 3 to 6, 8 and 9 use their screens as AppBaseActivity and leave through
                // navigateBack rather than finish.
                AppBaseActivity activity = (DictationAddCustomWordActivity) target;
                activity.navigateBack();
                return;
            }
            case 4: {
                AppBaseActivity activity = (DictationAddWordActivity) target;
                activity.navigateBack();
                return;
            }
            case 5: {
                AppBaseActivity activity = (DictationEditLessonActivity) target;
                activity.navigateBack();
                return;
            }
            case 6: {
                AppBaseActivity activity = (DictationMainActivity) target;
                activity.navigateBack();
                return;
            }
            case 7: {
                // The only dictation screen here that leaves through onBackPressed, so any back
                // handling it overrides also runs on this click.
                DictationPlayActivity activity = (DictationPlayActivity) target;
                activity.onBackPressed();
                return;
            }
            case 8: {
                AppBaseActivity activity = (DictationSelectionBookActivity) target;
                activity.navigateBack();
                return;
            }
            case 9: {
                AppBaseActivity activity = (DiscriminationWebActivity) target;
                activity.navigateBack();
                return;
            }
            case 10: {
                ExamSettingBottomDialog dialog = (ExamSettingBottomDialog) target;
                dialog.dismiss();
                return;
            }
            case 11: {
                ExamTestSelectionFragment fragment = (ExamTestSelectionFragment) target;
                // currentQuestion is null-checked before getValue, and an empty holder leaves
                // question null, which the pronunciation choice below tolerates.
                LiveData questionData = ((ExamQuestionViewModel) fragment.getViewModel()).currentQuestion;
                ExamQuestionEntity question = questionData != null ? (ExamQuestionEntity) questionData.getValue() : null;
                BaseViewModel model = (ExamQuestionViewModel) fragment.getViewModel();
                BaseActivity activity = (BaseActivity) fragment.getActivity();
                String uwid = ((ExamQuestionViewModel) fragment.getViewModel()).uwid;
                // prefer the phrase pronunciation, fall back to the word pronunciation
                Collection phrasePron = (Collection) (question != null ? question.getPhrasePron() : null);
                if (phrasePron != null && !phrasePron.isEmpty()) {
                    list = question.getPhrasePron();
                } else if (question != null) {
                    list = question.getPron();
                }
                // list stays null when there is no question, or when the phrase list is empty and
                // getPron returns null. EmptyList is then passed, so this call never hands
                // playSound a null list.
                model.playSound(activity, uwid, list == null ? (List) EmptyList.INSTANCE : list);
                return;
            }
            case 12:
                // ExperiencePeriodFragment: nothing to do on click
                return;
            case 13: {
                FragmentListenTaskFour fragment = (FragmentListenTaskFour) target;
                fragment.onTaskClick();
                return;
            }
            case 14: {
                // Cases 14 to 23 close their account screen with finish, returning to the activity
                // beneath it in the back stack.
                Activity activity = (WelderexDevicesActivity) target;
                activity.finish();
                return;
            }
            case 15: {
                Activity activity = (WelderexForgetPasswordActivity) target;
                activity.finish();
                return;
            }
            case 16: {
                Activity activity = (WelderexOtherLoginActivity) target;
                activity.finish();
                return;
            }
            case 17: {
                Activity activity = (WelderexResetPasswordActivity) target;
                activity.finish();
                return;
            }
            case 18: {
                Activity activity = (WelderexSetPasswordActivity) target;
                activity.finish();
                return;
            }
            case 19: {
                Activity activity = (WelderexSetUserInfoWebActivity) target;
                activity.finish();
                return;
            }
            case 20: {
                Activity activity = (WelderexSetUserNameActivity) target;
                activity.finish();
                return;
            }
            case 21: {
                WelderexUnBindMobileActivity activity = (WelderexUnBindMobileActivity) target;
                activity.finish();
                return;
            }
            case 22: {
                Activity activity = (WelderexUserCenterActivity) target;
                activity.finish();
                return;
            }
            case 23: {
                Activity activity = (WelderexUserInfoActivity) target;
                activity.finish();
                return;
            }
            case 24: {
                Fragment fragment = (HomeColumnFragment) target;
                // Android delivers the result to this fragment's onActivityResult tagged with
                // 17185, so a handler there must compare against the same code.
                fragment.startActivityForResult(new Intent(fragment.getContext(), StudyColumnActivity.class), 17185);
                return;
            }
            case 25: {
                Fragment fragment = (HomeDacapoFragment) target;
                // Nothing happens when the host is not a MainActivity, including when the fragment
                // is detached and getActivity returns null.
                FragmentActivity fragmentActivity = fragment.getActivity();
                MainActivity mainActivity = null;
                if (fragmentActivity instanceof MainActivity) {
                    mainActivity = (MainActivity) fragmentActivity;
                }
                if (mainActivity != null) {
                    HomeMainSplitableFragment splitable = (HomeMainSplitableFragment) mainActivity.splitableFragment.getValue();
                    Transition transition = new ChangeBounds();
                    transition.setDuration(150L);
                    transition.setInterpolator(new FastOutSlowInInterpolator());
                    // This must run before the width change below, so that the next layout pass is
                    // animated by ChangeBounds over 150 ms with the fast-out-slow-in curve.
                    TransitionManager.beginDelayedTransition(((FragmentHomeMainSplitableBinding) splitable.getBinding()).slidingRoot,
                            transition);
                    // collapse the left pane if it is open, otherwise expand it
                    int width;
                    // A width of 1 pixel stands for collapsed, so the test is greater than 1
                    // rather than greater than 0. Example: a pane 320 wide is set to 1 and
                    // reported hidden; a pane 1 wide is set to leftPaneWidth, say 400, and
                    // reported shown.
                    if (((FragmentHomeMainSplitableBinding) splitable.getBinding()).fragmentPadLeft.getWidth() > 1) {
                        width = 1;
                    } else {
                        width = splitable.leftPaneWidth;
                    }
                    ((FragmentHomeMainSplitableBinding) splitable.getBinding()).fragmentPadLeft.getLayoutParams().width = width;
                    ((FragmentHomeMainSplitableBinding) splitable.getBinding()).fragmentPadLeft.requestLayout();
                    // Derived from the new width rather than the old one, so the posted flag
                    // describes the state after this click; postValue delivers it to observers on
                    // a later main-thread pass.
                    boolean expanded = width > 1;
                    ((HomeModelViewModel) splitable.homeModelViewModel.getValue()).leftPaneShown.postValue(expanded);
                }
                return;
            }
            case 26: {
                HomeColumnItemCharacteristicLayoutBdBinding binding = (HomeColumnItemCharacteristicLayoutBdBinding) target;
                // Forwards the click to btnPastPeriod's own listener, so both views trigger the
                // same action.
                binding.btnPastPeriod.callOnClick();
                return;
            }
            case 27: {
                HomeModuleIdiomStoryWebActivity activity = (HomeModuleIdiomStoryWebActivity) target;
                WebView webView = activity.webView;
                // With web history, the WebView steps back and the JS bridge is told twice: first
                // onBackEvent, then a call to the page method updatePage. With no history or no
                // WebView, the activity's normal back handling runs instead.
                if (webView != null && webView.canGoBack()) {
                    activity.webView.goBack();
                    // The same jsInterface field is read as both LessonJsInterface and
                    // BaseJsInterface, which compiles only because the first type extends the
                    // second.
                    LessonJsInterface lessonJsInterface = activity.jsInterface;
                    if (lessonJsInterface != null) {
                        lessonJsInterface.onBackEvent();
                    }
                    BaseJsInterface baseJsInterface = activity.jsInterface;
                    if (baseJsInterface != null) {
                        baseJsInterface.callJsMethod("updatePage");
                    }
                } else {
                    activity.onBackPressed();
                }
                return;
            }
            case 28: {
                AppCompatActivity activity = (HomeModuleWanXianChuActivity) target;
                // The view found by this id must be a LinearLayout, or the cast on the next line
                // throws; its rendered bitmap is then shown in a dialog hosted by this activity.
                View root = activity.findViewById(R.id.calligraphy_detail_root);
                Bitmap bitmap = ViewBitmaps.capture((LinearLayout) root);
                DialogFactory.showBitmapDialog(activity, "d", bitmap);
                return;
            }
            // Catches every unlisted kind, treats target as a LayoutIndexMarkItemBinding and
            // forwards the click to its root view's listener.
            default: {
                ViewDataBinding binding = (LayoutIndexMarkItemBinding) target;
                binding.getRoot().callOnClick();
                return;
            }
        }
    }
}
