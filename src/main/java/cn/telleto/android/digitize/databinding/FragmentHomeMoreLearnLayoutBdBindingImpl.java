/*
 * Concrete binding for the more-learn bd layout. A static table gives six view ids slots 1 to 6,
 * mapBindings fills a 7-slot array, and the constructor casts the slots into the parent's fields.
 * Unlike the other Impl classes here, the root is itself a parent field, moreLearnLl, taken from
 * slot 0, so there is no separate root field. One dirty-flag word, guarded by the instance lock,
 * tracks whether a rebind is pending, and no stored variable or observed field feeds it.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public class FragmentHomeMoreLearnLayoutBdBindingImpl extends FragmentHomeMoreLearnLayoutBdBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_add_more_column, 1);
        sViewsWithIds.put(R.id.ll_add, 2);
        sViewsWithIds.put(R.id.add_icon, 3);
        sViewsWithIds.put(R.id.add_text, 4);
        sViewsWithIds.put(R.id.hint1, 5);
        sViewsWithIds.put(R.id.hint2, 6);
    }
    /**
     * Every bit is set until the constructor's invalidateAll lowers it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeMoreLearnLayoutBdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is root slot 0 plus six id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHomeMoreLearnLayoutBdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, ll_add maps to slot 2 and bindings[2] becomes the llAdd argument, while
        // slot 0, the root, fills moreLearnLl.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the root's tag through the parent field before setRootTag attaches this binding
        // to root.
        this.moreLearnLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Execution only clears the pending flag, since no expressions exist.
            mDirtyFlags = 0;
        }
    }
}
