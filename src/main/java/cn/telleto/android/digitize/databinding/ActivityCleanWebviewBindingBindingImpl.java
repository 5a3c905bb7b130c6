/*
 * Binds two variables into activity_clean_webview_binding. An adapter is set on the ViewPager2,
 * and a view model's toolbarConfig LiveData feeds the included toolbar's config. Each setter
 * stores its value, sets a dirty bit and requests a rebind. executeBindings takes and clears the
 * bits under the lock, then updates only the views whose bits are set. The LiveData is observed as
 * local field 0, so a new value sets 0x8 in onFieldChange and triggers another pass. Invalidation,
 * pending checks, the lifecycle owner and bind passes are all forwarded to the toolbar.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/** Binds activity_clean_webview_binding: adapter, the pager's page adapter; vm, whose toolbarConfig the included toolbar shows. Dirty bits: 0x1 adapter, 0x2 everything, 0x4 vm, 0x8 vm.toolbarConfig. */
public class ActivityCleanWebviewBindingBindingImpl extends ActivityCleanWebviewBindingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the pager, 2 the included toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"layout_binding_toolbar"},
            new int[] {2},
            new int[] {cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_binding_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.vp_fulu_content_web, 1);
    }

    /**
     * Held until the next bind pass copies it into the pager; a null value clears the pager's
     * adapter.
     */
    @Nullable
    private androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

    /**
     * Null is allowed: the bind pass then sends a null config to the toolbar and drops the
     * LiveData observer.
     */
    @Nullable
    private welderex.hub.FuluCacheViewModel mVm;
    @NonNull
    private final cn.telleto.android.digitize.databinding.LayoutBindingToolbarBinding mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.viewpager2.widget.ViewPager2 mboundView1;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCleanWebviewBindingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityCleanWebviewBindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: 0 is vm.toolbarConfig.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.viewpager2.widget.ViewPager2) bindings[1];
        this.mboundView2 = (cn.telleto.android.digitize.databinding.LayoutBindingToolbarBinding) bindings[2];
        // Registering the toolbar as a child routes any rebind it requests through this binding.
        setContainedBinding(mboundView2);
        setRootTag(root);
        // Marks 0x2, so the first pass sets both the adapter and the toolbar config even while
        // both variables are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the everything bit: it falls inside both masks that executeBindings tests,
            // 0x3 and 0xe.
            mDirtyFlags = 0x2L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the toolbar counts as pending for this binding.
        return mboundView2.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids come from BR; an id matching neither variable returns false, so the caller can tell
        // the value was not taken, and a value of the wrong type fails the cast.
        if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.vm == variableId) {
            setVm((welderex.hub.FuluCacheViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Sets only 0x1, so the next pass rebinds the pager but leaves the toolbar config
            // alone.
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's property listeners of the change, then schedules the pass.
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    public void setVm(@Nullable welderex.hub.FuluCacheViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Example: with flags at 0, setVm leaves 0x4; 0x4 & 0x3 is 0, so the pager is skipped,
            // and 0x4 & 0xe is 0x4, so the toolbar config is re-read from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0, vm.toolbarConfig: a new value shows in the toolbar.
        if (localFieldId == 0 && fieldId == BR._all) {
            // Setting 0x8 alone reruns only the toolbar branch, since 0x8 lies in 0xe but not in
            // 0x3; returning true makes the base class request the rebind.
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData such as vm.toolbarConfig is observed only once a lifecycle owner is set; the
        // same owner is passed on to the toolbar binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking a copy and clearing under the lock means a setter that runs during the pass
            // sets fresh bits for a later pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Mask 0x3: the adapter changed or a full rebind is due.
            this.mboundView1.setAdapter(mAdapter);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Mask 0xe: a full rebind, a new vm or a new toolbarConfig value; each of these
            // re-reads the LiveData from the current vm.
            androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.BaseToolbarConfig> vmToolbarConfig = mVm != null ? mVm.getToolbarConfig() : null;
            // Moves the field-0 observer to this LiveData and drops the one on the old model's
            // LiveData; a null value just unregisters, so a replaced vm stops sending updates.
            updateLiveDataRegistration(0, vmToolbarConfig);
            // Passes the current value, which may be null before the LiveData is first set.
            mboundView2.setConfig(vmToolbarConfig != null ? vmToolbarConfig.getValue() : null);
        }
        // Runs the toolbar's pending bindings now, so the config set above shows in this same
        // pass.
        executeBindingsOn(mboundView2);
    }
}
