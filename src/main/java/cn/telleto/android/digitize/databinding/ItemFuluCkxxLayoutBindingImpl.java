/*
 * Concrete binding for item_fulu_ckxx_layout. It maps the header, symbol and variant views and
 * turns info into header text. setInfo stores the value, sets dirty bit 0x1, notifies observers
 * and requests a rebind. executeBindings then takes and clears the flags under the lock and writes
 * the word only when info is a FuluCkxxInfo. invalidateAll sets 0x2, so the first pass after
 * construction also runs the header step.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/** Binds item_fulu_ckxx_layout: info. Dirty bits: 0x1 info, 0x2 everything. */
public class ItemFuluCkxxLayoutBindingImpl extends ItemFuluCkxxLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 3 are the header, symbol and variant views in the
        // order of the puts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_hot_word_header, 1);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_symbol, 2);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_variant, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit is set so the binding is pending before the constructor's invalidateAll replaces
     * it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemFuluCkxxLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root plus three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemFuluCkxxLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit. It falls inside the 0x3 mask used in executeBindings,
            // so the header is written again.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.info is handled. Any other id leaves the binding untouched and returns false.
        if (BR.info == variableId) {
            setInfo((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInfo(@Nullable java.lang.Object Info) {
        this.mInfo = Info;
        synchronized(this) {
            // OR keeps any pending full-refresh bit, so 0x2 becomes 0x3 rather than being lost.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the info property hear of the change before the rebind runs.
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the same lock means a setInfo that arrives during the
            // pass sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // info shows the word in the header text.
        if ((dirtyFlags & 0x3L) != 0 && mInfo instanceof cn.telleto.android.digitize.pojo.FuluCkxxInfo) {
            // For example, after setInfo the flags are 0x1, and 0x1 & 0x3 is nonzero, so the word
            // is written. If info is null or of another type, the header keeps its previous text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHotWordHeader, ((cn.telleto.android.digitize.pojo.FuluCkxxInfo) mInfo).getWord());
        }
    }
}
