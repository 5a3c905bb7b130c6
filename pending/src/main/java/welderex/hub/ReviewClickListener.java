/*
 * Handles clicks on the study review screen for one StudyReviewFragment. The action fixed at
 * construction chooses the behaviour: 0 asks to confirm a review reset, 1 shares a screenshot of
 * the review content, 2 starts a review, and 3 opens the review plan dialog. 4 opens the unit
 * list, and 5, 6, 7 and any other value open the word list on the all, mastered, learning or
 * normal tab. Each branch works through the fragment's own binding, state and methods. Cases 1 and
 * 3 call requireContext or getChildFragmentManager, which throw when the fragment is not attached.
 */
package welderex.hub;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import cn.telleto.android.digitize.databinding.FragmentDictReviewBdBinding;
import cn.telleto.android.digitize.module.home.ui.UnitListActivity;
import cn.telleto.android.digitize.module.lesson.ui.ExamResultShareActivity;
import cn.telleto.android.digitize.module.lesson.ui.ReviewDialogClickListener;
import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragment;
import cn.telleto.android.digitize.module.lesson.ui.StudyWordsIndexActivity$Companion$TAB_MODE;
import cn.telleto.android.digitize.pojo.StudyBookEntity;
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi;
import cn.telleto.android.digitize.repo.database.api.ReviewLearningDb;
import cn.telleto.android.digitize.widgets.dialog.DialogFactory;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.welderex.log.api.WelderexLogApi;

import java.util.List;

public final class ReviewClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; values outside 0 to 7 behave like the normal-tab branch.
     */
    public final int action;
    public final StudyReviewFragment fragment;

    public ReviewClickListener(StudyReviewFragment studyReviewFragment, int action) {
        this.action = action;
        this.fragment = studyReviewFragment;
    }

    @Override
    public final void onClick(View view) {
        String collectionType = null;
        int action = this.action;
        // num holds the screenshot height in case 1 and the book type in case 3; it starts as
        // null, so a missing bitmap or book shows up as null in the log or in the type test.
        Integer num = null;
        StudyReviewFragment studyReviewFragment = this.fragment;
        switch (action) {
            case 0:
                Context context = studyReviewFragment.getContext();
                String string = studyReviewFragment.getString(R.string.title_prompt);
                String string2 = studyReviewFragment.getString(R.string.reset_review_alert);
                String string3 = studyReviewFragment.getString(R.string.reset_review_sure);
                String string4 = studyReviewFragment.getString(R.string.title_cancel);
                // The confirm button is handled by ReviewDialogClickListener with action 0 and
                // cancel by DialogCancelAction 9; this branch itself only shows the dialog.
                ReviewDialogClickListener reviewDialogClickListener = new ReviewDialogClickListener(studyReviewFragment, 0);
                DialogCancelAction dialogCancelAction = new DialogCancelAction(9);
                DialogFactory.showTextDialog(context, string, string2, string3, reviewDialogClickListener, string4, dialogCancelAction);
                return;
            case 1:
                // The intent is built first, but it is started only after saveBitmapToPng has
                // returned and the extras have been filled.
                Intent intent = new Intent();
                intent.setClass(studyReviewFragment.requireContext(), ExamResultShareActivity.class);
                FragmentDictReviewBdBinding fragmentDictReviewBdBinding = (FragmentDictReviewBdBinding) studyReviewFragment.binding;
                NullChecks.checkNotNull(fragmentDictReviewBdBinding);
                // The share and start buttons and both plan links are hidden before the capture so
                // that they do not appear in the shared image.
                fragmentDictReviewBdBinding.btnReviewHomeShare.setVisibility(8);
                FragmentDictReviewBdBinding fragmentDictReviewBdBinding2 = (FragmentDictReviewBdBinding) studyReviewFragment.binding;
                NullChecks.checkNotNull(fragmentDictReviewBdBinding2);
                fragmentDictReviewBdBinding2.btnReviewHomeStart.setVisibility(8);
                FragmentDictReviewBdBinding fragmentDictReviewBdBinding3 = (FragmentDictReviewBdBinding) studyReviewFragment.binding;
                NullChecks.checkNotNull(fragmentDictReviewBdBinding3);
                fragmentDictReviewBdBinding3.tvReviewPlanEdit.setVisibility(8);
                FragmentDictReviewBdBinding fragmentDictReviewBdBinding4 = (FragmentDictReviewBdBinding) studyReviewFragment.binding;
                NullChecks.checkNotNull(fragmentDictReviewBdBinding4);
                fragmentDictReviewBdBinding4.tvReviewPlanList.setVisibility(8);
                FragmentDictReviewBdBinding fragmentDictReviewBdBinding5 = (FragmentDictReviewBdBinding) studyReviewFragment.binding;
                NullChecks.checkNotNull(fragmentDictReviewBdBinding5);
                // Only llReviewMainContent is captured; the bitmap may be null, and the width and
                // height logging below allows for that.
                Bitmap bitmapCaptureView = BitmapApi.captureView(fragmentDictReviewBdBinding5.llReviewMainContent);
                WelderexLogApi welderexLogApi = WelderexLogApi.INSTANCE;
                String logTag = studyReviewFragment.getLogTag();
                Integer width = bitmapCaptureView != null ? Integer.valueOf(bitmapCaptureView.getWidth()) : null;
                if (bitmapCaptureView != null) {
                    num = Integer.valueOf(bitmapCaptureView.getHeight());
                }
                welderexLogApi.error(logTag, "share image width : " + width + " height: " + num);
                // Every share writes to the same file name in the storage directory, so each
                // capture uses the path of the one before.
                String sharePath = TextFormatter.getStorageDir() + "share_picture.png";
                BitmapApi.saveBitmapToPng(bitmapCaptureView, sharePath);
                FragmentDictReviewBdBinding fragmentDictReviewBdBinding6 = (FragmentDictReviewBdBinding) studyReviewFragment.binding;
                NullChecks.checkNotNull(fragmentDictReviewBdBinding6);
                // The share and start buttons and the two plan links are made visible again.
                fragmentDictReviewBdBinding6.btnReviewHomeShare.setVisibility(0);
                fragmentDictReviewBdBinding6.btnReviewHomeStart.setVisibility(0);
                FragmentDictReviewBdBinding fragmentDictReviewBdBinding7 = (FragmentDictReviewBdBinding) studyReviewFragment.binding;
                NullChecks.checkNotNull(fragmentDictReviewBdBinding7);
                fragmentDictReviewBdBinding7.tvReviewPlanList.setVisibility(0);
                FragmentDictReviewBdBinding fragmentDictReviewBdBinding8 = (FragmentDictReviewBdBinding) studyReviewFragment.binding;
                NullChecks.checkNotNull(fragmentDictReviewBdBinding8);
                fragmentDictReviewBdBinding8.tvReviewPlanEdit.setVisibility(0);
                intent.putExtra("extra_image_path", sharePath);
                intent.putExtra("extra_book_id", studyReviewFragment.getBookId());
                Context context2 = studyReviewFragment.getContext();
                // Without a context the activity is not started, but by then the image has been
                // saved and the views are visible again.
                if (context2 != null) {
                    context2.startActivity(intent);
                    return;
                }
                return;
            case 2:
                NullChecks.checkParameter(studyReviewFragment, "this$0");
                studyReviewFragment.startReview();
                return;
            case 3:
                // The book is looked up by the fragment's book id, with null passed as the first
                // argument.
                StudyBookEntity studyBook = DBStudyBookApi.getStudyBook(null, studyReviewFragment.getBookId());
                // When no book is found, its review plan is deleted and the fragment refreshed,
                // but execution continues: num stays null, so the default plan dialog still opens
                // with an empty dtype, a null collection type and a word count of 0.
                if (studyBook == null) {
                    ReviewLearningDb.deleteReviewPlan2(studyReviewFragment.getBookId());
                    studyReviewFragment.refresh();
                }
                if (studyBook != null) {
                    num = studyBook.getBookType();
                }
                // Only book type 3 takes the second dialog form below; a missing book or any other
                // type takes this one.
                if (num == null || num.intValue() != 3) {
                    DialogFactory dialogFactory2 = DialogManager.dialogFactory;
                    FragmentManager childFragmentManager = studyReviewFragment.getChildFragmentManager();
                    NullChecks.checkExpression(childFragmentManager, "getChildFragmentManager(...)");
                    String dtype = studyBook == null ? null : studyBook.getDtype();
                    String dtypeOrEmpty = dtype == null ? "" : dtype;
                    if (studyBook != null) {
                        collectionType = studyBook.getCollectionType();
                    }
                    // Example: a book of type 1 with 250 words and a null dtype opens the dialog
                    // with dtype "", the book's collection type and 250.
                    int wordCount = studyBook != null ? studyBook.getWordCount() : 0;
                    DialogFactory.showPlanDialog(dialogFactory2, childFragmentManager, dtypeOrEmpty, collectionType, wordCount, true, 0, 96).callback = studyReviewFragment;
                    return;
                }
                DialogFactory dialogFactory3 = DialogManager.dialogFactory;
                FragmentManager childFragmentManager2 = studyReviewFragment.getChildFragmentManager();
                String dtype2 = studyBook == null ? null : studyBook.getDtype();
                if (dtype2 == null) {
                    dtype2 = "";
                }
                // studyBook is non-null here because num can be 3 only after it was read from a
                // book; a null list counts as size 0. Example: 12 list entries and 300 words give
                // showPlanDialog(..., dtype, null, 300, true, 12, 4).
                List<String> list = studyBook.getList();
                int size = list != null ? list.size() : 0;
                int wordCount2 = studyBook.getWordCount();
                NullChecks.checkNotNull(childFragmentManager2);
                DialogFactory.showPlanDialog(dialogFactory3, childFragmentManager2, dtype2, null, wordCount2, true, size, 4).callback = studyReviewFragment;
                return;
            case 4:
                NullChecks.checkParameter(studyReviewFragment, "this$0");
                // The unit list receives the book id under extra_book_rootid and is started from
                // the fragment rather than from a context.
                Intent unitIntent = new Intent(studyReviewFragment.getContext(), UnitListActivity.class);
                unitIntent.putExtra("extra_book_rootid", studyReviewFragment.getBookId());
                studyReviewFragment.startActivity(unitIntent);
                return;
            case 5:
                NullChecks.checkParameter(studyReviewFragment, "this$0");
                // hasStudyBook chooses between openStudyWords and openWords; only the tab differs
                // between these cases: all here, mastered in 6, learning in 7 and normal for any
                // other action.
                if (studyReviewFragment.hasStudyBook) {
                    studyReviewFragment.openStudyWords(StudyWordsIndexActivity$Companion$TAB_MODE.TAB_ALL);
                } else {
                    studyReviewFragment.openWords(StudyWordsIndexActivity$Companion$TAB_MODE.TAB_ALL);
                }
                return;
            case 6:
                NullChecks.checkParameter(studyReviewFragment, "this$0");
                if (studyReviewFragment.hasStudyBook) {
                    studyReviewFragment.openStudyWords(StudyWordsIndexActivity$Companion$TAB_MODE.TAB_MASTERD);
                } else {
                    studyReviewFragment.openWords(StudyWordsIndexActivity$Companion$TAB_MODE.TAB_MASTERD);
                }
                return;
            case 7:
                NullChecks.checkParameter(studyReviewFragment, "this$0");
                if (studyReviewFragment.hasStudyBook) {
                    studyReviewFragment.openStudyWords(StudyWordsIndexActivity$Companion$TAB_MODE.TAB_LEARNING);
                } else {
                    studyReviewFragment.openWords(StudyWordsIndexActivity$Companion$TAB_MODE.TAB_LEARNING);
                }
                return;
            default:
                NullChecks.checkParameter(studyReviewFragment, "this$0");
                if (studyReviewFragment.hasStudyBook) {
                    studyReviewFragment.openStudyWords(StudyWordsIndexActivity$Companion$TAB_MODE.TAB_NORMAL);
                } else {
                    studyReviewFragment.openWords(StudyWordsIndexActivity$Companion$TAB_MODE.TAB_NORMAL);
                }
                return;
        }
    }
}
