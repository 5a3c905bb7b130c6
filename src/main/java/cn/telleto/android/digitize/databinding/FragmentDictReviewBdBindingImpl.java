/*
 * Concrete binding for the review layout, built around a static table that gives each id'd view a
 * slot number from 1 to 40. The public constructor has mapBindings walk the root hierarchy and
 * fill a 41-slot array using that table, with slot 0 for the root. The private constructor then
 * casts each slot into the matching superclass field. Pending-work state sits in mDirtyFlags,
 * which starts with every bit set: invalidateAll sets it to 1 and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero. With no
 * variables and no observed fields, setVariable and onFieldChange return fixed results.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public class FragmentDictReviewBdBindingImpl extends FragmentDictReviewBdBinding  {

    /**
     * Null because the layout embeds no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Key is the view's resource id and value is its index in the array mapBindings returns;
        // indices run 1 to 40 with none repeated, since 0 is taken by the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_review_empty_content, 1);
        sViewsWithIds.put(R.id.tv_review_empty_create, 2);
        sViewsWithIds.put(R.id.btn_review_create, 3);
        sViewsWithIds.put(R.id.ll_review_main_content, 4);
        sViewsWithIds.put(R.id.tv_review_title, 5);
        sViewsWithIds.put(R.id.ll_review_plan_setting, 6);
        sViewsWithIds.put(R.id.tv_review_plan_list, 7);
        sViewsWithIds.put(R.id.tv_review_teaching_material_list, 8);
        sViewsWithIds.put(R.id.tv_review_cur_plan, 9);
        sViewsWithIds.put(R.id.tv_review_plan_edit, 10);
        sViewsWithIds.put(R.id.cv_teaching_material, 11);
        sViewsWithIds.put(R.id.top_bg, 12);
        sViewsWithIds.put(R.id.divider_line_one, 13);
        sViewsWithIds.put(R.id.tv_plan_unit_title, 14);
        sViewsWithIds.put(R.id.divider_line_two, 15);
        sViewsWithIds.put(R.id.tv_plan_count, 16);
        sViewsWithIds.put(R.id.review_table_units, 17);
        sViewsWithIds.put(R.id.review_table_order, 18);
        sViewsWithIds.put(R.id.chart_review, 19);
        sViewsWithIds.put(R.id.ll_legend, 20);
        sViewsWithIds.put(R.id.tv_review_legend_count, 21);
        sViewsWithIds.put(R.id.tv_review_legend_master, 22);
        sViewsWithIds.put(R.id.tv_review_legend_learning, 23);
        sViewsWithIds.put(R.id.tv_review_legend_normal, 24);
        sViewsWithIds.put(R.id.tv_review_plan_detail, 25);
        sViewsWithIds.put(R.id.tv_review_plan_restart, 26);
        sViewsWithIds.put(R.id.ll_review_task_content, 27);
        sViewsWithIds.put(R.id.tv_review_quiz_edit, 28);
        sViewsWithIds.put(R.id.tv_review_today_words_preview, 29);
        sViewsWithIds.put(R.id.tv_review_task_rem_count, 30);
        sViewsWithIds.put(R.id.tv_review_task_new_count, 31);
        sViewsWithIds.put(R.id.tv_review_task_review_count, 32);
        sViewsWithIds.put(R.id.tv_review_alldone_hint, 33);
        sViewsWithIds.put(R.id.btn_review_home_start, 34);
        sViewsWithIds.put(R.id.btn_review_home_share, 35);
        sViewsWithIds.put(R.id.tv_review_sync_retry, 36);
        sViewsWithIds.put(R.id.compose_tikuzhan, 37);
        sViewsWithIds.put(R.id.ll_loading, 38);
        sViewsWithIds.put(R.id.tv_loading, 39);
        sViewsWithIds.put(R.id.tv_card_page, 40);
    }

    public FragmentDictReviewBdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the array size: the 40 table entries plus slot 0 for the root, so every index in
        // the table fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentDictReviewBdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the table assigned, e.g. R.id.btn_review_create maps to 3, so
        // bindings[3] becomes btnReviewCreate; changing the table without changing these indices
        // would put the wrong view, or a failing cast, into a field.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[35]
            , (com.google.android.material.button.MaterialButton) bindings[34]
            , (com.github.mikephil.charting.charts.PieChart) bindings[19]
            , (androidx.compose.ui.platform.ComposeView) bindings[37]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[29]
            );
        // Clears the tag left on the root view once mapBindings has read it; setRootTag next
        // records this binding on the root so a later `bind` on that view can find it.
        this.cvReviewRoot.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so a new binding starts
        // with a pending pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has no variables whose changes need
                // their own flags.
                mDirtyFlags = 0x1L;
        }
        // Outside the lock so scheduling the rebind never happens while this binding's monitor is
        // held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use when writing, so
            // a flag change made on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, stores nothing, and reports true, since there are no variables
        // to compare against.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observable is registered, so no change reaches this method
        // that could mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a binding pass only resets the flags; after
            // it, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
