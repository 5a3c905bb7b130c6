/*
 * Wires fragment_school_book_select: a LinearLayout root that contains an included toolbar layout
 * and the rvSchoolBooksOthers list. toolbarConfig is the only data: setting it raises dirty bit
 * 0x1 and requests a rebind. executeBindings passes it to the included toolbar binding's setConfig
 * when bit 0x1 or the full-refresh bit 0x2 is set. The included binding is kept in step, because
 * invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded to it and each pass ends
 * by running its pending bindings.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/** Binds fragment_school_book_select: toolbarConfig. Dirty bits: 0x1 toolbarConfig, 0x2 everything. */
public class FragmentSchoolBookSelectBindingImpl extends FragmentSchoolBookSelectBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits under view 0 (the root), is tagged layout_binding_toolbar and lands in
        // slot 2 of the bindings array; the list is found by its id and goes into slot 1.
        sIncludes.setIncludes(0,
            new String[] {"layout_binding_toolbar"},
            new int[] {2},
            new int[] {cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_binding_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.rv_school_books_others, 1);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final cn.telleto.android.digitize.databinding.LayoutBindingToolbarBinding mboundView01;
    /**
     * Overwritten to 0x2 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSchoolBookSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentSchoolBookSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (cn.telleto.android.digitize.databinding.LayoutBindingToolbarBinding) bindings[2];
        // Makes this binding the container of the included toolbar binding.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh here also refreshes the toolbar.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending bits here are checked first; if there are none, pending work in the toolbar
        // binding alone still counts.
        return mboundView01.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.toolbarConfig == variableId) {
            setToolbarConfig((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setToolbarConfig(@Nullable java.lang.Object ToolbarConfig) {
        this.mToolbarConfig = ToolbarConfig;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.toolbarConfig);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding uses the same lifecycle owner as this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The cast requires mToolbarConfig to be a BaseToolbarConfig or null; a null is handed
            // on as it is.
            this.mboundView01.setConfig((cn.telleto.android.digitize.pojo.BaseToolbarConfig) mToolbarConfig);
        }
        // Runs outside the mask check, so the toolbar's own pending changes are applied even when
        // nothing in this binding changed.
        executeBindingsOn(this.mboundView01);
    }
}
