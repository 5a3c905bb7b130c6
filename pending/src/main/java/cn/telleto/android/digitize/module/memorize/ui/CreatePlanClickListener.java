/*
 * Handles the create-plan button of a school book units screen and picks one of four outcomes in
 * order. A guest gets a sign-on prompt. A user who already has three or more self-created plans,
 * none of them for the current book, gets a blocking notice. If the book has no review plan yet, a
 * plan-editing dialog opens; otherwise the review index screen opens. All state is read from the
 * wrapped fragment and its view model at click time, so nothing is cached between clicks.
 */
package cn.telleto.android.digitize.module.memorize.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import cn.telleto.android.digitize.module.lesson.ui.UserReviewIndexActivity;
import cn.telleto.android.digitize.module.memorize.vm.SchoolUnitListViewModel;
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean;
import cn.telleto.android.digitize.widgets.dialog.DialogFactory;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.welderex.framework.api.WelderexAppAccountApi;

import welderex.hub.DialogHolder;
import welderex.hub.NullChecks;
import welderex.hub.UnitAdapter;

import java.util.Iterator;
import java.util.List;

public final class CreatePlanClickListener implements View.OnClickListener {
    /**
     * Supplies the book's index key, view model, adapter and context on every click.
     */
    public final SchoolBookUnitsFragment fragment;

    public CreatePlanClickListener(SchoolBookUnitsFragment schoolBookUnitsFragment) {
        this.fragment = schoolBookUnitsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj;
        Object obj2 = null;
        ReviewCategoryChildBean reviewPlan = null;
        SchoolBookUnitsFragment schoolBookUnitsFragment = this.fragment;
        // Login is checked first, so no plan data is read for a guest; the dialog's confirm action
        // is a callback built on the fragment.
        if (!WelderexAppAccountApi.Companion.isLogin()) {
            DialogFactory.showConfirmDialog(schoolBookUnitsFragment.getContext(), Integer.valueOf(R.string.memorize_after_sign_on), R.string.sign_on_now, new SchoolBookUnitsFragment$initView$1$2$1(schoolBookUnitsFragment));
            return;
        }
        List<ReviewCategoryChildBean> userCreateReviewPlans = ((SchoolUnitListViewModel) schoolBookUnitsFragment.getViewModel()).getUserCreateReviewPlans();
        // A null list counts as zero plans, so it never reaches the limit check.
        int size = userCreateReviewPlans != null ? userCreateReviewPlans.size() : 0;
        SchoolBookUnitsFragment schoolBookUnitsFragment2 = this.fragment;
        // At most three user-created plans; beyond that only the current book's plan may be opened
        if (size >= 3) {
            if (userCreateReviewPlans != null) {
                Iterator<ReviewCategoryChildBean> it = userCreateReviewPlans.iterator();
                // Linear search for the first plan whose index key equals the fragment's. For
                // example, with plans keyed A, B and C, a book keyed B matches and the click
                // passes on, while a book keyed D leaves obj null.
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (NullChecks.areEqual(((ReviewCategoryChildBean) obj).getIndexkey(), schoolBookUnitsFragment2.indexKey)) {
                        break;
                    }
                }
                obj2 = (ReviewCategoryChildBean) obj;
            }
            // At the limit with no existing plan for this book, show the reselect notice and stop,
            // so a fourth plan is never started from here.
            if (obj2 == null) {
                SchoolBookUnitsFragment schoolBookUnitsFragment3 = this.fragment;
                Context context = schoolBookUnitsFragment3.getContext();
                String string = schoolBookUnitsFragment3.getString(R.string.title_prompt);
                String string2 = schoolBookUnitsFragment3.getString(R.string.memorize_reselect_title);
                String string3 = schoolBookUnitsFragment3.getString(R.string.memorize_reselect_hint);
                String string4 = schoolBookUnitsFragment3.getString(R.string.i_know);
                NullChecks.checkExpressionNotNull(string4, "getString(...)");
                DialogFactory.showThreeLineDialog(context, string, string2, string3, string4, SchoolBookUnitsFragment$initView$1$2$3.INSTANCE);
                return;
            }
        }
        String str2 = schoolBookUnitsFragment2.indexKey;
        if (str2 != null) {
            reviewPlan = ((SchoolUnitListViewModel) schoolBookUnitsFragment2.getViewModel()).getUserReviewPlan(str2);
        }
        // Reached when the book has no plan yet, or has no index key, which also leaves reviewPlan
        // null. The editor gets the adapter's unit count, the key as text and the view model's
        // total word count.
        if (reviewPlan == null) {
            SchoolBookUnitsFragment schoolBookUnitsFragment4 = this.fragment;
            BookPlanEditDialog bookPlanEditDialog = new BookPlanEditDialog(((UnitAdapter) schoolBookUnitsFragment4.adapter.getValue()).getItemCount(), String.valueOf(schoolBookUnitsFragment4.indexKey), ((SchoolUnitListViewModel) schoolBookUnitsFragment4.getViewModel()).totalWordCount);
            bookPlanEditDialog.onResultCallback = new SchoolBookUnitsFragment$initView$1$2$4(schoolBookUnitsFragment4);
            FragmentManager childFragmentManager = schoolBookUnitsFragment4.getChildFragmentManager();
            NullChecks.checkExpressionNotNull(childFragmentManager, "getChildFragmentManager(...)");
            // The child fragment manager ties the dialog to this fragment, and the tag is the
            // fragment's log tag with create appended.
            bookPlanEditDialog.show(childFragmentManager, schoolBookUnitsFragment4.getLogTag().concat("create"));
            return;
        }
        // A plan already exists for this book, so go straight to the review index screen.
        schoolBookUnitsFragment2.startActivity(new Intent(schoolBookUnitsFragment2.requireContext(), UserReviewIndexActivity.class));
    }
}
