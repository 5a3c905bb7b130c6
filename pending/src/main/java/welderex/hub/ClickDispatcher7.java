/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor stores a
 * target object and a case number, and onClick casts the target to the type that case expects and
 * runs that screen's action. Cases 0 to 8 each expect one screen type, and every other value falls
 * to the TimePickerDialog branch, so a target of the wrong type fails with ClassCastException on
 * click. Actions include opening activities with extras, going back, dismissing dialogs and
 * switching tabs.
 */
package welderex.hub;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.navigation.fragment.NavHostFragment;

import cn.telleto.android.digitize.module.common.dictation.ui.DictationAddWordActivity;
import cn.telleto.android.digitize.module.common.dictation.ui.DictationWordListActivity;
import cn.telleto.android.digitize.module.dict.ui.WordIndexV5MarksFragment;
import cn.telleto.android.digitize.module.home.ui.HomeModuleIdiomStoryWebActivity;
import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragment;
import cn.telleto.android.digitize.module.listen.ui.ListenResultShareActivity;
import cn.telleto.android.digitize.repo.web.js.BaseJsInterface;
import cn.telleto.android.digitize.repo.web.js.LessonJsInterface;
import cn.telleto.android.digitize.widgets.dialog.DialogStudyWebSetting;
import cn.telleto.android.digitize.widgets.dialog.ReviewPlanEditWindowSplit;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.welderex.collection.databinding.ActivityMyLibCollectionBinding;
import com.welderex.collection.ui.collection.ui.CollectionActivity;
import com.welderex.collection.ui.collection.ui.CollectionEditActivity;
import com.welderex.framework.api.WelderexAppAuthApi;
import com.welderex.framework.api.WelderexAppEnvApi;
import com.welderex.policy.api.WelderexUserPolicyApi;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import kotlin.reflect.KProperty;

public final class ClickDispatcher7 implements View.OnClickListener {
  /**
   * Fixed at construction, this selects the switch case that onClick runs.
   */
  public final int kind;
  /**
   * The screen, fragment or dialog the action runs on. Its runtime type must match the case that
   * kind picks.
   */
  public final Object target;

  public ClickDispatcher7(Object fragment, int methodIndex) {
    kind = methodIndex;
    target = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
        case 0:
            DictationWordListActivity instance = (DictationWordListActivity) target;
            int lastClickTime = DictationWordListActivity.DEFAULT_STATE;
            NullChecks.checkParameterNotNull(instance, "");
            // In edit mode the click only opens a two-title dialog built from title_prompt,
            // dictation_delete_word_tips and title_delete, with a ClearWordListAction bound to
            // this activity passed in as its action.
            if (instance.getWordAdapter().editMode) {
                Integer fragment = R.string.title_prompt;
                DialogHelper.DialogFactory intent2 = DialogHelper.companion;
                Integer second2 = R.string.dictation_delete_word_tips;
                ClearWordListAction third2 = new ClearWordListAction(
                        instance);
                Integer last2 = R.string.title_delete;
                intent2.getClass();
                DialogHelper.DialogFactory.showCommonDialogTwoTitles(instance,
                        fragment, second2, last2, third2);
            } else {
                WelderexAppAuthApi.Companion companion = WelderexAppAuthApi.Companion;
                // Outside edit mode, a user who isn't authorized gets the purchase dialog instead
                // of the add-word screen.
                if (!companion.isAuthorize("", false)) {
                    DialogHelper.DialogFactory f3 = DialogHelper.companion;
                    DialogHelper.DialogFactory.showPurchaseDialogDefault(f3, instance, 1110, null, 12);
                } else {
                    // The add-word screen receives the lesson and parent lesson ids and is started
                    // for result with request code 260, so its result returns to this activity's
                    // onActivityResult under 260.
                    Intent i7 = new Intent(instance, DictationAddWordActivity.class);
                    i7.putExtra("extra_lesson_id", instance.lessonId);
                    i7.putExtra("extra_parent_lesson_id", instance.parentLessonId);
                    instance.startActivityForResult(i7, 260);
                }
                return ;
            }
            break;
        case 1:
            WordIndexV5MarksFragment instance2 = (WordIndexV5MarksFragment) target;
            int viewId = WordIndexV5MarksFragment.DEFAULT_INDEX;
            NullChecks.checkParameterNotNull(instance2, "");
            // Navigates up from this fragment through its NavController.
            NavHostFragment.Companion.findNavController(instance2).navigateUp();
            break;
        case 2:
            HomeModuleIdiomStoryWebActivity instance3 = (HomeModuleIdiomStoryWebActivity) target;
            int isReading = HomeModuleIdiomStoryWebActivity.INITIAL_VALUE;
            NullChecks.checkParameterNotNull(instance3, "");
            WebView getUrl = instance3.webView;
            // Back first walks the WebView's own history when it has one. The activity handles
            // back itself only when there is no WebView or the WebView can't go back.
            if (getUrl != null && getUrl.canGoBack()) {
                WebView reload = instance3.webView;
                NullChecks.checkNotNull(reload);
                reload.goBack();
                // After going back, the page is told about the back event and then asked to run
                // updatePage. Both calls are skipped when no JS interface is attached.
                LessonJsInterface callJsMethod = instance3.lessonJsInterface;
                if (callJsMethod != null) {
                    callJsMethod.onBackEvent();
                }
                BaseJsInterface mAsyncClients = instance3.lessonJsInterface;
                if (mAsyncClients != null) {
                    mAsyncClients.callJsMethod("updatePage");
                }
            } else {
                instance3.onBackPressed();
            }
            break;
        case 3:
            StudyReviewFragment instance4 = (StudyReviewFragment) target;
            int color = StudyReviewFragment.DEFAULT_INDEX;
            NullChecks.checkParameterNotNull(instance4, "");
            // Shows the TAB_ALL tab: it switches to it when the tabs are ready and loads it
            // otherwise.
            if (instance4.tabsReady) {
                instance4.switchTab(ReviewTab.TAB_ALL);
            } else {
                instance4.loadTab(ReviewTab.TAB_ALL);
            }
            break;
        case 4:
            ListenResultShareActivity instance5 = (ListenResultShareActivity) target;
            int currentIndex = ListenResultShareActivity.DEFAULT_INDEX;
            NullChecks.checkParameterNotNull(instance5, "");
            // Finishes the activity and lets any shared-element return transition play.
            instance5.supportFinishAfterTransition();
            break;
        case 5:
            // Case 5 and case 6 do nothing but call dismiss on their target.
            DialogStudyWebSetting instance6 = (DialogStudyWebSetting) target;
            DialogStudyWebSetting.Companion companion2 = DialogStudyWebSetting.Companion;
            NullChecks.checkParameterNotNull(instance6, "");
            instance6.dismiss();
            break;
        case 6:
            ReviewPlanEditWindowSplit instance7 = (ReviewPlanEditWindowSplit) target;
            int l = ReviewPlanEditWindowSplit.DEFAULT_INDEX;
            NullChecks.checkParameterNotNull(instance7, "");
            instance7.dismiss();
            break;
        case 7:
            OtherLoginView instance8 = (OtherLoginView) target;
            KProperty<?>[] supportAlgorithm = OtherLoginView.properties;
            NullChecks.checkParameterNotNull(instance8, "");
            WelderexUserPolicyApi.Companion companion3 = WelderexUserPolicyApi.Companion;
            // The app type id from WelderexAppEnvApi is converted with String.valueOf and passed,
            // together with the view's activity, to open the user services agreement.
            String format = String.valueOf(WelderexAppEnvApi.Companion.getAtypeId());
            companion3.showUserServicesAgreement(instance8.activity, format);
            break;
        case 8:
            CollectionActivity instance9 = (CollectionActivity) target;
            int isReading3 = CollectionActivity.DEFAULT_TAB_INDEX;
            NullChecks.checkParameterNotNull(instance9, "");
            // The edit screen's item type depends on the pager's tab count and the page showing.
            // With 2 tabs, page 0 gives 1 and page 1 gives 5. With 3 tabs, page 0 gives 1, page 1
            // gives 7 and page 2 gives 5. A null adapter or any other tab count starts the screen
            // with no extra_item_type.
            Intent i3 = new Intent(instance9, CollectionEditActivity.class);
            FragmentTabsAdapter mSocketFactory = instance9.pagerAdapter;
            if (mSocketFactory != null && mSocketFactory.getCount() == 2) {
                if (((ActivityMyLibCollectionBinding) instance9.getViewBinding()).viewPager.getCurrentItem() == 0) {
                    i3.putExtra("extra_item_type", 1);
                } else {
                    if (((ActivityMyLibCollectionBinding) instance9.getViewBinding()).viewPager.getCurrentItem() == 1) {
                        i3.putExtra("extra_item_type",
                                5);
                    }
                }
            } else {
                FragmentTabsAdapter component2 = instance9.pagerAdapter;
                if (component2 != null && component2.getCount() == 3) {
                    if (((ActivityMyLibCollectionBinding) instance9.getViewBinding()).viewPager.getCurrentItem() == 0) {
                        i3.putExtra("extra_item_type", 1);
                    } else {
                        if (((ActivityMyLibCollectionBinding) instance9.getViewBinding()).viewPager
                                .getCurrentItem() == 1) {
                            i3.putExtra("extra_item_type",
                                    7);
                        } else {
                            if (((ActivityMyLibCollectionBinding) instance9.getViewBinding()).viewPager
                                    .getCurrentItem() == 2) {
                                i3.putExtra("extra_item_type",
                                        5);
                            }
                        }
                    }
                }
            }
            instance9.startActivity(i3);
            break;
        default:
            // Any kind outside 0 to 8 expects a TimePickerDialog target. It calls g0 with (1,
            // true, false, true) and then o0, in that order.
            TimePickerDialog instance10 = (TimePickerDialog) target;
            int width = TimePickerDialog.d0;
            instance10.g0(1, true, false, true);
            instance10.o0();
            break;
    }
  }
}
