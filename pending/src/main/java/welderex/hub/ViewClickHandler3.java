/*
 * A single click listener used by many screens. The type given at construction selects which of
 * twelve actions onClick performs on target, and target must be the class that case casts to, or
 * the click throws ClassCastException. The clicked view parameter is not used in any case. The
 * actions include showing or dismissing dialogs, finishing screens, starting a resource download
 * and launching a delayed drawing reset.
 */
package welderex.hub;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import cn.telleto.android.digitize.module.base.BaseVmDbActivity;
import cn.telleto.android.digitize.module.base.ResourceDownloadViewModel;
import cn.telleto.android.digitize.module.common.dictation.dialog.DictationStartTypeDialog;
import cn.telleto.android.digitize.module.common.dictation.ui.DictationSelectModelActivity;
import cn.telleto.android.digitize.module.dict.ui.WordAutoplayActivity;
import cn.telleto.android.digitize.module.dictation.ui.DictationPlayActivity;
import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragment;
import cn.telleto.android.digitize.module.listen.fragment.ListenTaskSixResultDialog;
import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageShowActivity;
import cn.telleto.android.digitize.widgets.dialog.DialogResourceDownload;
import cn.telleto.android.digitize.widgets.dialog.DialogResourceDownload.DownloadStarter;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.welderex.collection.ui.dialog.DialogCollectionShowSetting;
import com.welderex.lib.lesson.repo.media.ImageZoomShowActivity;
import com.welderex.lib.ocr.PhotoEditorActivity;
import com.welderex.lib.ocr.PhotoEditorActivity.ResetDrawingAction;
import com.welderex.policy.ui.UserPolicyAgreeDialog;

public final class ViewClickHandler3 implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ViewClickHandler3(Object target, int type){
        this.type = type;
        this.target = target;
    }
    @Override
    public final void onClick(View view){

        switch (this.type) {
            case 0: {
                // Type 0 shows the dialog from startTypeDialog on the activity's fragment manager,
                // using the page tag as its tag.
                DictationSelectModelActivity dictationSelectModelActivity = (DictationSelectModelActivity) this.target;
                ((DictationStartTypeDialog) dictationSelectModelActivity.startTypeDialog.getValue())
                        .show(dictationSelectModelActivity.getSupportFragmentManager(), dictationSelectModelActivity.getPageTag());
                break;
            }
            case 1: {
                // Type 1 sets the autoplay interval to 10. The view model must be an
                // AutoplayViewModel, or the cast fails.
                BaseVmDbActivity vmDbActivity = (WordAutoplayActivity) this.target;
                ((AutoplayViewModel) vmDbActivity.getViewModel()).updateInterval(10);
                break;
            }
            case 2: {
                // Type 2 behaves like pressing back on the dictation play screen.
                DictationPlayActivity dictationPlayActivity = (DictationPlayActivity) this.target;
                dictationPlayActivity.onBackPressed();
                break;
            }
            case 3: {
                // Type 3 shows a confirm dialog built from four string resources. Only the confirm
                // listener keeps the fragment. getContext is null for a detached fragment, and
                // that null is passed on as is.
                StudyReviewFragment studyReviewFragment = (StudyReviewFragment) this.target;
                Context context = studyReviewFragment.getContext();
                String string = studyReviewFragment.getString(R.string.title_prompt);
                String string2 = studyReviewFragment.getString(R.string.reset_review_alert);
                String string3 = studyReviewFragment.getString(R.string.reset_review_sure);
                String string4 = studyReviewFragment.getString(R.string.title_cancel);
                ResetReviewConfirmListener confirmListener = new ResetReviewConfirmListener(studyReviewFragment);
                ResetReviewCancelListener cancelListener = new ResetReviewCancelListener();
                DialogHelper.DialogFactory.showAlertDialog(context, string, string2, string3, confirmListener, string4, cancelListener);
                break;
            }
            case 4: {
                // Type 4 dismisses the dialog first, then runs restartCallback only if one was
                // set.
                ListenTaskSixResultDialog listenTaskSixResultDialog = (ListenTaskSixResultDialog) this.target;
                listenTaskSixResultDialog.dismiss();

                Function0<Unit> function0 = listenTaskSixResultDialog.restartCallback;
                if (function0 != null) {
                    function0.invoke();
                }
                break;
            }
            case 5: {
                // Type 5 finishes the screen with its shared-element exit transition, using the
                // support library variant.
                SceneImageShowActivity sceneImageShowActivity = (SceneImageShowActivity) this.target;
                sceneImageShowActivity.supportFinishAfterTransition();
                break;
            }
            case 6: {
                // Type 6 starts a download only when the package is not already downloaded.
                // Otherwise the click does nothing.
                DialogResourceDownload dialogResourceDownload = (DialogResourceDownload) this.target;
                dialogResourceDownload.viewModel.getValue();
                if (!ResourceDownloadViewModel.isResourceDownloaded(
                        dialogResourceDownload.packageType,
                        dialogResourceDownload.packageName)
                ) {
                    ((ResourceDownloadViewModel) dialogResourceDownload.viewModel.getValue()).startDownload(
                            dialogResourceDownload.getContext(),
                            true,
                            new DownloadStarter(dialogResourceDownload));
                    break;
                } else {
                    break;
                }
            }
            // Type 7 treats target as a View and shows the cursor in its
            // tv_review_edit_source_limit field. If that id is missing, findViewById returns null
            // and the call throws NullPointerException.
            case 7: {
                ((EditText) ((View) this.target).findViewById(R.id.tv_review_edit_source_limit)).setCursorVisible(true);
                break;
            }
            case 8: {
                // Type 8 only dismisses the settings dialog.
                DialogCollectionShowSetting dialogCollectionShowSetting = (DialogCollectionShowSetting) this.target;
                dialogCollectionShowSetting.dismiss();
                break;
            }
            case 9: {
                // Type 9 uses the platform finishAfterTransition, unlike the support variant in
                // type 5.
                ImageZoomShowActivity imageZoomShowActivity = (ImageZoomShowActivity) this.target;
                imageZoomShowActivity.finishAfterTransition();
                break;
            }
            case 10: {
                // Type 10 wraps a ResetDrawingAction in a DelayedLaunchAction with a new ObjectRef
                // and the value 600L, then invokes it at once.
                PhotoEditorActivity activity = (PhotoEditorActivity) this.target;
                ResetDrawingAction runnable = new ResetDrawingAction(activity);
                ObjectRef objectRef = new ObjectRef();
                DelayedLaunchAction delayedLaunchAction = new DelayedLaunchAction(objectRef, activity, 600L, runnable);
                delayedLaunchAction.invoke();
                break;
            }
            default: {
                // Any type outside 0 to 10 lands here and reports a disagree click only if a
                // policy listener is set.
                UserPolicyAgreeDialog policyAgreeDialog = (UserPolicyAgreeDialog) this.target;
                UserPolicyAgreeDialog.OnPolicyClickListener listener = policyAgreeDialog.policyClickListener;
                if (listener != null) {
                    listener.onDisagreeClick();
                }
            }
        }
    }
}
