/*
 * Concrete binding for the memorize-word layout. A static table gives twelve view ids slots 1 to
 * 12, and mapBindings walks the inflated tree into a 13-slot array. The private constructor casts
 * each slot to the type the parent expects and passes them in that constructor's parameter order,
 * keeping the root LinearLayout from slot 0 in its own field. Binding state is one dirty-flag word
 * guarded by the instance lock: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and no stored variable or observed field feeds it.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public class FragmentHomeModuleMemorizeWordBindingImpl extends FragmentHomeModuleMemorizeWordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here and the indexes read in the constructor must agree. For example,
        // chart_review goes to slot 4, and bindings[4] is cast to PieChart as the second parent
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_memorize_card, 1);
        sViewsWithIds.put(R.id.memorize_word_ll, 2);
        sViewsWithIds.put(R.id.tv_memorize_count_text, 3);
        sViewsWithIds.put(R.id.chart_review, 4);
        sViewsWithIds.put(R.id.tv_review_legend_master, 5);
        sViewsWithIds.put(R.id.tv_review_legend_learning, 6);
        sViewsWithIds.put(R.id.tv_review_legend_normal, 7);
        sViewsWithIds.put(R.id.iv_memorize_empty_banner, 8);
        sViewsWithIds.put(R.id.divider_line, 9);
        sViewsWithIds.put(R.id.bottom_ll, 10);
        sViewsWithIds.put(R.id.need_memorize_word_num, 11);
        sViewsWithIds.put(R.id.ll_memorize_empty_create, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit is set until the constructor's invalidateAll lowers it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeModuleMemorizeWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is root slot 0 plus twelve id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentHomeModuleMemorizeWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow parent parameter order, not slot order; bottom_ll from slot 10 comes
        // first because bottomLl sorts first among the field names.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (com.github.mikephil.charting.charts.PieChart) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag ties this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; 1 is the only value set here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every variable id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never ask for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so execution only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
}
