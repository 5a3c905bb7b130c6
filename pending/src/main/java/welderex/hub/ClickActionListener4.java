/*
 * Dispatches clicks for many unrelated screens through one listener: the type code picks a branch,
 * and source is cast to that branch's dialog, fragment, menu or activity. Most branches do one
 * thing, such as dismissing a dialog, finishing an activity or starting another screen for a
 * result. Type 4 checks sign-in and the user's plan count, then opens, creates or refuses a review
 * plan for the fragment's book. Type 5 builds a time picker on first use, caches it on the
 * activity and shows it. Every type other than 0 to 8 takes the last branch, which copies an
 * account name from resources to the clipboard.
 */
package welderex.hub;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import cn.telleto.android.digitize.module.base.BaseActivity;
import cn.telleto.android.digitize.module.common.dictation.dialog.DictationStartTypeDialog;
import cn.telleto.android.digitize.module.dictation.dialog.DialogDictationSetting;
import cn.telleto.android.digitize.module.home.column.StudyColumnActivity;
import cn.telleto.android.digitize.module.home.ui.HomeColumnFragment;
import cn.telleto.android.digitize.module.lesson.ui.ExamResultShareNewActivity;
import cn.telleto.android.digitize.module.lesson.ui.UserReviewIndexActivity;
import cn.telleto.android.digitize.module.memorize.ui.BookPlanEditDialog;
import cn.telleto.android.digitize.module.memorize.ui.SchoolBookUnitsFragment;
import cn.telleto.android.digitize.module.memorize.ui.SchoolBookUnitsFragment.ConfirmLogoutListener;
import cn.telleto.android.digitize.module.memorize.ui.SchoolBookUnitsFragment.DialogDismissListener;
import cn.telleto.android.digitize.module.memorize.ui.SchoolBookUnitsFragment.OpenReviewIndexAction;
import cn.telleto.android.digitize.module.set.ui.StudyRemindActivity;
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.welderex.account.ui.WelderexSignOnActivity;
import com.welderex.account.ui.WelderexSignUpActivity;
import com.welderex.framework.api.WelderexAppAccountApi;
import com.welderex.framework.api.WelderexAppClipboardApi;
import com.welderex.framework.api.WelderexAppUiApi;
import com.welderex.framework.repo.operation.widget.AppPromotionPageActivity;
import com.welderex.policy.ui.ContactUsDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.reflect.KProperty;

public final class ClickActionListener4 implements View.OnClickListener {
    /**
     * Branch selector for onClick; source must have the type that branch casts to, or the click
     * throws ClassCastException.
     */
    public final int type;
    public final Object source;

    public ClickActionListener4(Object source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DictationStartTypeDialog dictationStartTypeDialog = (DictationStartTypeDialog) this.source;
                NullChecks.g(dictationStartTypeDialog, "");
                dictationStartTypeDialog.dismiss();
                return;
            case 1:
                DialogDictationSetting dialogDictationSetting = (DialogDictationSetting) this.source;
                NullChecks.g(dialogDictationSetting, "");
                // The clicked view's tag names the option to show; a view with no tag throws
                // NullPointerException here.
                dialogDictationSetting.selectDefineShow(view.getTag().toString());
                return;
            case 2:
                HomeColumnFragment homeColumnFragment = (HomeColumnFragment) this.source;
                NullChecks.g(homeColumnFragment, "");
                // The result of the column screen reaches the fragment's onActivityResult under
                // request code 17185.
                homeColumnFragment.startActivityForResult(new Intent(homeColumnFragment.getContext(), StudyColumnActivity.class), 17185);
                return;
            case 3:
                ExamResultShareNewActivity examResultShareNewActivity = (ExamResultShareNewActivity) this.source;
                NullChecks.g(examResultShareNewActivity, "");
                // Finishes the share screen, reversing its shared-element transition when one was
                // used.
                examResultShareNewActivity.supportFinishAfterTransition();
                return;
            case 4:
                SchoolBookUnitsFragment schoolBookUnitsFragment = (SchoolBookUnitsFragment) this.source;
                NullChecks.g(schoolBookUnitsFragment, "");
                // A signed-out user gets a sign-on prompt instead, and nothing else in this branch
                // runs.
                if (!WelderexAppAccountApi.Companion.isLogin()) {
                    DialogHelper.DialogFactory dialogFactory = DialogHelper.DialogFactory;
                    Context context = schoolBookUnitsFragment.getContext();
                    Integer valueOf = Integer.valueOf(R.string.memorize_after_sign_on);
                    ConfirmLogoutListener signOnListener = new ConfirmLogoutListener(schoolBookUnitsFragment);
                    dialogFactory.getClass();
                    DialogHelper.DialogFactory.showCommonDialog(context, valueOf, R.string.sign_on_now, signOnListener);
                    return;
                }
                List<ReviewCategoryChildBean> userCreateReviewPlans = ((StudyBookViewModel) schoolBookUnitsFragment.getViewModel()).getUserCreateReviewPlans();
                // With three or more plans, the book may go on only if one of them already belongs
                // to it: plans for books A, B and C let book B through but stop book D with the
                // reselect dialog. With fewer than three plans this check is skipped.
                if (userCreateReviewPlans != null && userCreateReviewPlans.size() >= 3) {
                    Iterator<ReviewCategoryChildBean> it = userCreateReviewPlans.iterator();
                    Object next;
                    while (true) {
                        if (it.hasNext()) {
                            next = it.next();
                            // Matches a plan to the book by its index key; the loop leaves next
                            // null when no plan matches.
                            if (NullChecks.b(((ReviewCategoryChildBean) next).getIndexkey(), schoolBookUnitsFragment.getBookId())) {
                                break;
                            }
                        } else {
                            next = null;
                            break;
                        }
                    }
                    ReviewCategoryChildBean reviewCategoryChildBean = (ReviewCategoryChildBean) next;
                    if (reviewCategoryChildBean == null) {
                        DialogHelper.DialogFactory dialogFactory2 = DialogHelper.DialogFactory;
                        Context context2 = schoolBookUnitsFragment.getContext();
                        String string = schoolBookUnitsFragment.getString(R.string.title_prompt);
                        String string2 = schoolBookUnitsFragment.getString(R.string.memorize_reselect_title);
                        String string3 = schoolBookUnitsFragment.getString(R.string.memorize_reselect_hint);
                        String string4 = schoolBookUnitsFragment.getString(R.string.i_know);
                        NullChecks.f(string4, "getString(R.string.i_know)");
                        dialogFactory2.getClass();
                        DialogHelper.DialogFactory.showThreeLineDialog(context2, string, string2, string3, string4, DialogDismissListener.INSTANCE);
                        return;
                    }
                }
                String str = schoolBookUnitsFragment.getBookId();
                // A null book id counts as having no plan, which leads to the create dialog.
                ReviewCategoryChildBean userReviewPlan = str != null ? schoolBookUnitsFragment.getViewModel().getUserReviewPlan(str) : null;
                if (userReviewPlan == null) {
                    // The dialog gets the unit count from the adapter, the book id as text and the
                    // view model's selected index; confirming it runs OpenReviewIndexAction.
                    BookPlanEditDialog bookPlanEditDialog = new BookPlanEditDialog(((BookUnitBinder) schoolBookUnitsFragment.unitAdapter.getValue()).getItemCount(), String.valueOf(schoolBookUnitsFragment.getBookId()), ((StudyBookViewModel) schoolBookUnitsFragment.getViewModel()).selectedIndex);
                    bookPlanEditDialog.onConfirmListener = new OpenReviewIndexAction(schoolBookUnitsFragment);
                    FragmentManager childFragmentManager = schoolBookUnitsFragment.getChildFragmentManager();
                    NullChecks.f(childFragmentManager, "childFragmentManager");
                    // The fragment's log tag plus create names the dialog in the child fragment
                    // manager.
                    bookPlanEditDialog.show(childFragmentManager, schoolBookUnitsFragment.getLogTag().concat("create"));
                    return;
                }
                // The book already has a plan, so its review index opens directly.
                schoolBookUnitsFragment.startActivity(new Intent(schoolBookUnitsFragment.requireContext(), UserReviewIndexActivity.class));
                return;
            case 5:
                StudyRemindActivity studyRemindActivity = (StudyRemindActivity) this.source;
                NullChecks.g(studyRemindActivity, "");
                Disposable<String> disposable = studyRemindActivity.timePicker;
                // The picker is built only on the first click and kept in timePicker for later
                // clicks.
                if (disposable == null) {
                    DialogHelper.DialogFactory dialogFactory3 = DialogHelper.DialogFactory;
                    BaseActivity baseActivity = studyRemindActivity.currentActivity;
                    Integer valueOf2 = Integer.valueOf(R.layout.picker_view_topview);
                    String string5 = studyRemindActivity.getString(R.string.title_time_picker);
                    NullChecks.f(string5, "getString(R.string.title_time_picker)");
                    ReviewTimeSelectHandler selectHandler = new ReviewTimeSelectHandler(studyRemindActivity);
                    dialogFactory3.getClass();
                    // The title listener is created before the picker exists, so it gets this
                    // holder, which is filled with the built picker right after build.
                    ObjectRef objectRef = new ObjectRef();
                    PickerBuilder pickerBuilder = new PickerBuilder(baseActivity, selectHandler);
                    NullChecks.d(valueOf2);
                    int layoutRes = valueOf2;
                    PickerTitleLayoutListener titleLayoutListener = new PickerTitleLayoutListener(string5, objectRef);
                    PickerConfig pickerConfig = pickerBuilder.config;
                    pickerConfig.layoutRes = layoutRes;
                    pickerConfig.customLayoutListener = titleLayoutListener;
                    pickerConfig.textGravity = 17;
                    pickerConfig.lineSpacing = 2.5F;
                    pickerConfig.cyclic = false;
                    pickerConfig.cancelable = true;
                    Disposable build = pickerBuilder.build();
                    objectRef.element = build;
                    studyRemindActivity.timePicker = build;
                }
                // The second column gets one full copy of the time array for each first-column
                // entry: an array of 24 entries yields 24 copies, so every first-column choice
                // offers the same list.
                ArrayList arrayList = new ArrayList();
                Lazy lazy = studyRemindActivity.hoursLazy;
                int length = ((String[]) lazy.getValue()).length;
                for (int i5 = 0; i5 < length; i5++) {
                    String[] strArr = (String[]) lazy.getValue();
                    NullChecks.f(strArr, "timeArray");
                    arrayList.add(StringArrays.toList(strArr));
                }
                Disposable<String> disposable2 = studyRemindActivity.timePicker;
                if (disposable2 != null) {
                    String[] strArr2 = (String[]) lazy.getValue();
                    NullChecks.f(strArr2, "timeArray");
                    // The first column is the time array itself; the third argument is null.
                    disposable2.setPicker(StringArrays.toList(strArr2), arrayList, null);
                }
                Cancellable cancellable = studyRemindActivity.timePicker;
                if (cancellable != null) {
                    cancellable.show();
                    return;
                }
                return;
            case 6:
                WelderexSignOnActivity welderexSignOnActivity = (WelderexSignOnActivity) this.source;
                NullChecks.g(welderexSignOnActivity, "");
                Intent intent = new Intent(welderexSignOnActivity, WelderexSignUpActivity.class);
                // A next intent held by the sign-on screen travels to sign-up as an extra; the
                // sign-up result comes back to the sign-on activity under request code 10001.
                Intent intent2 = welderexSignOnActivity.nextIntent;
                if (intent2 != null) {
                    intent.putExtra("action_next_intent", intent2);
                }
                welderexSignOnActivity.startActivityForResult(intent, 10001);
                return;
            case 7:
                CollectionPopupMenu collectionPopupMenu = (CollectionPopupMenu) this.source;
                NullChecks.g(collectionPopupMenu, "");
                // The delete callback is optional; the menu is dismissed whether or not one is
                // set.
                Function0<Unit> function0 = collectionPopupMenu.onDelete;
                if (function0 != null) {
                    function0.invoke();
                }
                collectionPopupMenu.dismiss();
                return;
            case 8:
                AppPromotionPageActivity appPromotionPageActivity = (AppPromotionPageActivity) this.source;
                NullChecks.g(appPromotionPageActivity, "");
                appPromotionPageActivity.onActionClick();
                return;
            // Reached by type 9 and by any other code not matched above.
            default:
                ContactUsDialog contactUsDialog = (ContactUsDialog) this.source;
                int i8 = ContactUsDialog.DEFAULT_VALUE;
                NullChecks.g(contactUsDialog, "");
                // The toast is shown first, then the account text from resources is placed on the
                // clipboard.
                WelderexAppUiApi.Companion.showToast(R.string.feedback_copy_account_name);
                WelderexAppClipboardApi.Companion companion2 = WelderexAppClipboardApi.Companion;
                String string6 = contactUsDialog.getString(R.string.feedback_contact_us_weixin_account);
                NullChecks.f(string6, "getString(R.string.feedb\u2026ontact_us_weixin_account)");
                companion2.copy(string6);
                return;
        }
    }
}
