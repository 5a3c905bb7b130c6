/*
 * Routes clicks from many screens through one listener: the constructor stores a target object and
 * an integer kind, and onClick casts the target to the type that kind expects and runs one action.
 * Kinds 0, 1, 7 and any kind outside 0 to 7 close the host screen. Kind 2 forwards the click to
 * another button, and kind 3 opens a review-plan edit dialog for the current study book. Kind 4
 * opens the scan guide screen and dismisses its dialog, kind 5 opens a self-writing dialog for a
 * word, and kind 6 shows the cursor in an edit field. A target whose type does not match its kind
 * fails with ClassCastException only when the view is clicked.
 */
package welderex.hub;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import cn.telleto.android.digitize.databinding.HomeColumnItemCharacteristicLayoutBdBinding;
import cn.telleto.android.digitize.module.camera.ui.BookScanGuideActivity;
import cn.telleto.android.digitize.module.dict.ui.LookupEnglishHistoryFragment;
import cn.telleto.android.digitize.module.dict.ui.WordIndexV5ListFragment;
import cn.telleto.android.digitize.module.home.ui.HomeMainStudyFragment;
import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragment;
import cn.telleto.android.digitize.pojo.StudyBookEntity;
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi;
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi;
import cn.telleto.android.digitize.widgets.dialog.DialogBookScanGuide;
import cn.telleto.android.digitize.widgets.dialog.DialogStrokeShow;
import cn.telleto.android.digitize.widgets.dialog.ReviewPlanEditWindowSplit;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.welderex.account.ui.WelderexUserInfoActivity;
import com.welderex.lib.lesson.repo.media.LessonPdfShowActivity;

import java.util.List;

import kotlin.reflect.KProperty;

public final class ClickHandler6 implements View.OnClickListener {
    /**
     * Selects the branch in onClick and so fixes the runtime type that target must have: a
     * fragment, binding, dialog, view or activity, as cast in each case.
     */
    public final int kind;
    /**
     * Object the chosen action runs on; nothing checks it against kind until a click arrives.
     */
    public final Object target;

    /**
     * Arguments come target first, then kind, the reverse of the field order.
     */
    public ClickHandler6(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every case casts target before use, so a wrong target and kind pair surfaces only as a
        // ClassCastException inside the click.
        switch (this.kind) {
            case 0:
                LookupEnglishHistoryFragment fragment = (LookupEnglishHistoryFragment) this.target;
                int i = LookupEnglishHistoryFragment.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(fragment, "");
                fragment.finishHostActivity();
                return;
            case 1:
                WordIndexV5ListFragment fragment2 = (WordIndexV5ListFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment2, "");
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                fragment2.requireActivity().finish();
                return;
            case 2:
                HomeColumnItemCharacteristicLayoutBdBinding this_with = (HomeColumnItemCharacteristicLayoutBdBinding) this.target;
                KProperty<Object>[] kPropertyArr = HomeMainStudyFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                // Delegates to the past-period button so both views share that button's click
                // handling.
                this_with.btnPastPeriod.callOnClick();
                return;
            case 3:
                StudyReviewFragment frag = (StudyReviewFragment) this.target;
                int i2 = StudyReviewFragment.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(frag, "");
                // Looks up the study book by the fragment's book id; a null result means no stored
                // book matches that id.
                StudyBookEntity myStudyBook = DBStudyBookApi.Companion.getMyStudyBook(null, frag.getBookId());
                // With no stored book, the review plan for that id is removed and the host
                // activity is asked to finish.
                if (myStudyBook == null) {
                    StudyPlanApi.Companion.deleteReviewPlan2(frag.getBookId());
                    frag.finishHostActivity();
                }
                // Books whose type is missing or is anything but 3 get the default dialog with the
                // collection type and word count, or 0 words for a null book. Type 3 books go on
                // to the variant below, which passes the list size and a true flag instead of a
                // collection type.
                if ((myStudyBook != null ? myStudyBook.getBookType() : null) == null || myStudyBook.getBookType().intValue() != 3) {
                    FragmentManager childFragmentManager = frag.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    String dtype = myStudyBook != null ? myStudyBook.getDtype() : null;
                    // A missing dtype is passed to the dialog as an empty string, never as null.
                    if (dtype == null) {
                        dtype = "";
                    }
                    // The fragment is set as listener on the dialog the factory returns.
                    DialogHelper.DialogFactory.showReviewPlanEditDefault(DialogHelper.DialogFactory, childFragmentManager, dtype, myStudyBook != null ? myStudyBook.getCollectionType() : null, myStudyBook != null ? myStudyBook.getWordCount() : 0, true, 0, false, 96).listener = frag;
                    return;
                }
                FragmentManager childFragmentManager2 = frag.getChildFragmentManager();
                boolean z = true;
                String Dtype = myStudyBook.getDtype();
                if (Dtype == null) {
                    Dtype = "";
                }
                List<String> list = myStudyBook.getList();
                // A null list counts as size 0; a list of 12 entries passes 12.
                int listSize = list != null ? list.size() : 0;
                int wordCount = myStudyBook.getWordCount();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "childFragmentManager");
                DialogHelper.DialogFactory.showReviewPlanEditDefault(DialogHelper.DialogFactory, childFragmentManager2, Dtype, null, wordCount, true, listSize, z, 4).listener = frag;
                return;
            case 4:
                DialogBookScanGuide dialogBookScanGuide = (DialogBookScanGuide) this.target;
                int i3 = DialogBookScanGuide.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(dialogBookScanGuide, "");
                // The guide activity is started from the dialog's context before the dialog
                // dismisses itself.
                dialogBookScanGuide.startActivity(new Intent(dialogBookScanGuide.getContext(), BookScanGuideActivity.class));
                dialogBookScanGuide.dismiss();
                return;
            case 5:
                DialogStrokeShow dialogStrokeShow = (DialogStrokeShow) this.target;
                int i4 = DialogStrokeShow.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(dialogStrokeShow, "");
                String str = dialogStrokeShow.word;
                // When the dialog has no word set, the click does nothing.
                if (str != null) {
                    DialogHelper.DialogFactory.showWordSelfWrite(DialogHelper.DialogFactory, dialogStrokeShow.requireActivity(), str);
                    return;
                }
                return;
            case 6:
                int i5 = ReviewPlanEditWindowSplit.CLASS_MARKER;
                ((EditText) ((View) this.target).findViewById(R.id.tv_review_edit_source_limit)).setCursorVisible(true);
                return;
            case 7:
                WelderexUserInfoActivity welderexUserInfoActivity = (WelderexUserInfoActivity) this.target;
                KProperty<Object>[] kPropertyArr2 = WelderexUserInfoActivity.delegatedProperties;
                Intrinsics.checkNotNullParameter(welderexUserInfoActivity, "");
                welderexUserInfoActivity.finish();
                return;
            default:
                LessonPdfShowActivity lessonPdfShowActivity = (LessonPdfShowActivity) this.target;
                int i6 = LessonPdfShowActivity.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(lessonPdfShowActivity, "");
                lessonPdfShowActivity.finish();
                return;
        }
    }
}
