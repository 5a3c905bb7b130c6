/*
 * Concrete binding for activity_clean_webview, which declares no variables; its work is keeping
 * two included bindings, the toolbar and the loading layout, in step with it. The constructor maps
 * the tree into six slots, hands slots 1 to 5 to the base fields, registers both includes as
 * children and calls invalidateAll. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass through to both children, the toolbar first.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds activity_clean_webview: no variables. Dirty bits: 0x1 everything. */
public class ActivityCleanWebviewBindingImpl extends ActivityCleanWebviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: root 0, toolbar include 1, close icon 2, loading include 3, reload label 4,
        // content frame 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both includes sit directly under the root in slot 0; the name, slot and layout arrays
        // line up by position.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar_bdd", "layout_loading_binding"}, new int[] {1, 3}, new int[] {cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_toolbar_bdd, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_loading_binding});
        // Id lookups for the three plain views; views outside these lists are not kept in the
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_close, 2);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_reload, 4);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.webview_content, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Non-zero means a rebind is pending; the constructor narrows the all-ones start to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCleanWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityCleanWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the cast order must match the slot numbers above.
        super(bindingComponent, root, 0
            , (cn.telleto.android.digitize.databinding.LayoutToolbarBddBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (cn.telleto.android.digitize.databinding.LayoutLoadingBindingBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            );
        setContainedBinding(this.includeToolbarLayout);
        // Registering both includes as children routes a rebind requested by either of them
        // through this binding.
        setContainedBinding(this.layoutLlLoading);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        this.includeToolbarLayout.invalidateAll();
        // Both children are invalidated, so a full rebind reaches every included view.
        this.layoutLlLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // If either child has pending work, the whole binding is pending; the toolbar is asked
        // first.
        if (this.includeToolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (this.layoutLlLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The layout declares no variables, so every id is refused.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeToolbarLayout.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner as this binding.
        this.layoutLlLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, so a request raised while the children bind starts a fresh pass.
            mDirtyFlags = 0;
        }
        // The children bind in a fixed order, the toolbar and then the loading layout.
        executeBindingsOn(this.includeToolbarLayout);
        executeBindingsOn(this.layoutLlLoading);
    }
}
