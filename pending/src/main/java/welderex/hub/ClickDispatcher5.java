/*
 * Serves as one click listener for many unrelated screens, picking the action by the integer type
 * code given at construction. onClick switches on that code and casts the stored target to the
 * class that code expects. It checks the target is non-null, then performs a single UI step such
 * as invoking a callback, hiding views, resetting search state, opening a dialog or finishing a
 * screen. Code and target must agree: a target of the wrong class fails with ClassCastException on
 * click. Any code outside 0 to 9 falls to the default branch, which dismisses a contact dialog.
 */
package welderex.hub;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import cn.telleto.android.digitize.module.auth.ui.StudyVipPaymentFragment;
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity;
import cn.telleto.android.digitize.module.fulu.ui.FuluCkxxActivity;
import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragmentSplit;
import cn.telleto.android.digitize.module.listen.ui.ListenTrainingActivity;
import cn.telleto.android.digitize.module.memorize.ui.BookPlanEditDialog;
import cn.telleto.android.digitize.module.reader.ui.ReadTrainingActivity;
import cn.telleto.android.digitize.module.set.ui.ClipBoardWebActivity;
import cn.telleto.android.digitize.pojo.MemorizeUnitInfo;
import cn.telleto.android.digitize.pojo.StudyBookEntity;
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi;
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi;
import cn.telleto.android.digitize.widgets.dialog.ReviewPlanEditWindowSplit;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.search.SearchView;
import com.welderex.account.ui.WelderexBindEmailActivity;
import com.welderex.collection.pojo.FavoriteCategory;
import com.welderex.collection.ui.collection.ui.CollectionSentenceMainFragment;
import com.welderex.collection.ui.dialog.DialogQrShareCategory;
import com.welderex.shop.ui.MallContactCustomerDialog;

import java.util.List;

import kotlin.reflect.KProperty;

public final class ClickDispatcher5 implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; fixed for the listener's whole life.
     */
    public final int type;
    /**
     * Cast on every click to the class matching type, so it must be an instance of that class.
     */
    public final Object target;

    public ClickDispatcher5(Object adapter, int type) {
        this.type = type;
        this.target = adapter;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            // Passes the currently selected item to the callback only when one is set; with no
            // callback the click does nothing.
            case 0: { // StudyVipPaymentFragment
                StudyVipPaymentFragment fragment = (StudyVipPaymentFragment) target;
                int defaultIndex = StudyVipPaymentFragment.DEFAULT_INDEX;
                NullChecks.checkParameter(fragment, "this$0");
                StudyVipPaymentFragment.Callback callback = fragment.callback;
                if (callback != null) {
                    callback.onResult(fragment.selectedItem);
                }
                return;
            }
            case 1: { // WordPagesActivity
                WordPagesActivity activity = (WordPagesActivity) target;
                NullChecks.checkParameter(activity, "this$0");
                ((LinearLayout) activity.findCachedViewById(R.id.ll_word_page_guide)).setVisibility(8);
                activity.findCachedViewById(R.id.toolbar_mask).setVisibility(8);
                // After the guide layout and the mask are set to View.GONE (8), the activity
                // records that the guide is no longer shown.
                WordPagesActivity.setGuideVisible(activity, false);
                return;
            }
            case 2: { // FuluCkxxActivity
                FuluCkxxActivity activity = (FuluCkxxActivity) target;
                int defaultIndex = FuluCkxxActivity.DEFAULT_INDEX;
                NullChecks.checkParameter(activity, "this$0");
                ((EditText) activity.findCachedViewById(R.id.tv_search_content)).setText("");
                // With the field cleared, the view model's query text and searching flag are
                // reset; postValue hands the values to the main thread, so observers see them
                // after this click returns.
                activity.getSearchViewModel().searchText.postValue("");
                activity.getSearchViewModel().searching.postValue(Boolean.FALSE);
                return;
            }
            case 3: { // StudyReviewFragmentSplit
                StudyReviewFragmentSplit fragment = (StudyReviewFragmentSplit) target;
                StudyReviewFragmentSplit.Companion companion = StudyReviewFragmentSplit.Companion;
                NullChecks.checkParameter(fragment, "this$0");

                StudyBookEntity studyBook = DBStudyBookApi.Companion.getStudyBook(
                        null, fragment.getBookId());
                // When the book no longer exists, its review plan is deleted and the page
                // refreshed; bookType is then null, so the else branch below still opens the
                // review plan window.
                if (studyBook == null) {
                    StudyPlanApi.StudyPlanOps.deleteReviewPlan2(fragment.getBookId());
                    fragment.refreshPage();
                }
                Integer bookType = studyBook != null ? studyBook.getBookType() : null;
                // Book type 3 opens the plan edit dialog, sized from the book's list (0 entries
                // when the list is null), with its dtype as text and its word count; the dialog's
                // tag is the fragment's tag prefix plus "create".
                if (bookType != null && bookType.intValue() == 3) {
                    List<String> list = studyBook.getList();
                    BookPlanEditDialog bookPlanEditDialog = new BookPlanEditDialog(
                            list != null ? list.size() : 0,
                            String.valueOf(studyBook.getDtype()),
                            studyBook.getWordCount());
                    bookPlanEditDialog.callback = new BookPlanEditCallback(fragment);
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    NullChecks.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    bookPlanEditDialog.show(childFragmentManager, fragment.getTagPrefix().concat("create"));
                } else {
                    ReviewPlanEditWindowSplit reviewPlanEditWindowSplit = fragment.reviewPlanEditWindow;
                    // The window must have been created before any click; otherwise Kotlin's
                    // uninitialized-property exception is thrown and nothing is shown.
                    if (reviewPlanEditWindowSplit == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("reviewPlanEditWindow");
                        throw null;
                    }
                    LinearLayout linearLayout = (LinearLayout) fragment.findCachedViewById(R.id.ll_review_empty_content);
                    NullChecks.checkNotNullExpressionValue(linearLayout, "ll_review_empty_content");
                    MemorizeUnitInfo value = fragment.getReviewViewModel().memorizeUnitInfo.getValue();
                    // Anchors the window at the empty-content layout and passes the current unit's
                    // review plan category, or null when the view model holds no unit yet.
                    reviewPlanEditWindowSplit.show(linearLayout, value != null ? value.getReviewPlanCategory() : null, true);
                }
                return;
            }
            case 4: { // ListenTrainingActivity
                // Hides the training panel by posting false to the view model's panelVisible, so
                // the change lands on a later main-thread pass.
                ListenTrainingActivity activity = (ListenTrainingActivity) target;
                int defaultIndex = ListenTrainingActivity.DEFAULT_INDEX;
                NullChecks.checkParameter(activity, "this$0");
                ((ListenTrainingViewModel) activity.getViewModel()).panelVisible.postValue(Boolean.FALSE);
                return;
            }
            case 5: { // ReadTrainingActivity
                ReadTrainingActivity activity = (ReadTrainingActivity) target;
                int defaultIndex = ReadTrainingActivity.DEFAULT_INDEX;
                NullChecks.checkParameter(activity, "this$0");
                // Delegates to the activity's own back navigation rather than finishing it
                // directly.
                activity.goBack();
                return;
            }
            case 6: { // ClipBoardWebActivity
                ClipBoardWebActivity activity = (ClipBoardWebActivity) target;
                KProperty<Object>[] delegatedProperties = ClipBoardWebActivity.$$delegatedProperties;
                NullChecks.checkParameter(activity, "this$0");
                activity.updateState(70012);
                return;
            }
            case 7: { // SearchView
                SearchView.b((SearchView) target, v);
                return;
            }
            case 8: { // WelderexBindEmailActivity
                WelderexBindEmailActivity activity = (WelderexBindEmailActivity) target;
                KProperty<Object>[] delegatedProperties = WelderexBindEmailActivity.$$delegatedProperties;
                NullChecks.checkParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 9: { // CollectionSentenceMainFragment
                CollectionSentenceMainFragment fragment = (CollectionSentenceMainFragment) target;
                CollectionSentenceMainFragment.Companion companion = CollectionSentenceMainFragment.Companion;
                NullChecks.checkParameter(fragment, "this$0");
                FavoriteCategory favoriteCategory = fragment.getViewModel().currentCategory;
                // Nothing happens until the view model has a current category; only then is a
                // share dialog for it shown under the fixed tag "DialogQrShareCategory".
                if (favoriteCategory != null) {
                    DialogQrShareCategory dialogQrShareCategory = new DialogQrShareCategory(favoriteCategory);
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    NullChecks.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    dialogQrShareCategory.show(childFragmentManager, "DialogQrShareCategory");
                }
                return;
            }
            // Reached by every type other than 0 to 9, including negative values, so such a
            // listener dismisses its target dialog.
            default: { // MallContactCustomerDialog
                MallContactCustomerDialog dialog = (MallContactCustomerDialog) target;
                KProperty<Object>[] delegatedProperties = MallContactCustomerDialog.$$delegatedProperties;
                NullChecks.checkParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
        }
    }
}
