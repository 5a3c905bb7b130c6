/*
 * Feeds a WordIndexViewModel and a RecyclerView adapter into a list and an included toolbar
 * binding. setVariable stores a variable, sets its dirty bit and requests a rebind. LiveData
 * changes reach onFieldChange and set their own bits. executeBindings later snapshots and clears
 * the flags, then reruns only the blocks whose masks overlap them. The toolbar include is a child
 * binding, so invalidation, pending checks, the lifecycle owner and execution are all passed on to
 * it.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.pojo.BaseToolbarConfig;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.DataBindingAdapters;
import welderex.hub.WordIndexViewModel;

import java.util.List;

/**
 * Binds fragment_index_v5_categorys: vm (the category names vm.tagNames into the list, vm.toolbarConfigB into the
 * toolbar) and adapter (the list's adapter). Dirty bits: 0x1 tagNames value, 0x2 toolbarConfigB value, 0x4 vm,
 * 0x8 adapter, 0x10 everything.
 */
public class FragmentIndexV5CategorysBindingImpl extends FragmentIndexV5CategorysBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 root LinearLayout, 1 RecyclerView, 2 toolbar include.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include's binding is built by mapBindings and stored in slot 2 as a
        // LayoutBindingToolbarBinding, not as a view.
        sIncludes.setIncludes(0,
            new String[] {"layout_binding_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_binding_toolbar});
        // There is no id map, so the RecyclerView in slot 1 is found only through its binding tag.
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final LayoutBindingToolbarBinding mboundView01;
    @NonNull
    private final RecyclerView recycleView;
    @Nullable
    private WordIndexViewModel mVm;
    @Nullable
    private RecyclerView.Adapter mAdapter;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentIndexV5CategorysBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root, the list and the include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentIndexV5CategorysBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields, matching the LiveData registrations in slots 0 and 1 made in
        // executeBindings.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycleView = (RecyclerView) bindings[1];
        // Clears the tag that mapBindings used to find the list.
        this.recycleView.setTag(null);
        this.mboundView01 = (LayoutBindingToolbarBinding) bindings[2];
        // Marks the toolbar binding as contained in this one, so its rebinds are driven through
        // this binding's executeBindings.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 appears in every mask in executeBindings, so a full pass runs all three blocks.
            // The child is invalidated too, so its bindings rerun.
            mDirtyFlags = 0x10L;
        }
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
        // Still counts as pending when only the toolbar child has work.
        return mboundView01.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A vm of any other class fails the cast with ClassCastException before anything is
        // stored.
        if (BR.vm == variableId) {
            this.mVm = (WordIndexViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            // Notifies listeners of this binding's vm property, then schedules a pass.
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        else if (BR.adapter == variableId) {
            this.mAdapter = (RecyclerView.Adapter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.adapter);
            super.requestRebind();
        }
        else {
            // Unknown ids return false without touching the flags.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's LiveData observers follow the same owner. A null owner is
        // passed on as well.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /** localFieldId 0 is vm.tagNames and 1 is vm.toolbarConfigB, as registered in executeBindings. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (BR._all) from the two registered slots count. Anything else
        // returns false, so no rebind is requested.
        if (fieldId != BR._all || localFieldId > 1) {
            return false;
        }
        synchronized(this) {
            // Example: when tagNames emits, localFieldId 0 sets 0x1. In executeBindings, 0x1
            // overlaps only the 0x1d mask, so just the list is refreshed.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change that arrives mid-pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WordIndexViewModel vm = mVm;
        RecyclerView.Adapter adapter = mAdapter;
        MutableLiveData<List<String>> vmTagNames = null;
        MutableLiveData<BaseToolbarConfig> vmToolbarConfigB = null;
        // With a null vm, both LiveData stay null. Registering null drops the observers, and the
        // list and toolbar receive null.
        if (vm != null) {
            vmTagNames = vm.getTagNames();
            vmToolbarConfigB = vm.getToolbarConfigB();
        }
        // The adapter is set before its items, so that the list hands them to it.
        if ((dirtyFlags & 0x18L) != 0) {
            // 0x18 is the adapter bit 0x8 plus the rebind-all bit 0x10. Setting a new vm alone
            // does not reset the adapter.
            DataBindingAdapters.setRecyclerAdapter(this.recycleView, adapter);
        }
        // 0x1d combines 0x1 tagNames, 0x4 vm, 0x8 adapter and 0x10 all, so the list is also
        // refilled after a new adapter. Example: setting vm gives 0x4, which runs this block and
        // the toolbar block but skips the adapter block.
        if ((dirtyFlags & 0x1dL) != 0) {
            // Registering slot 0 again moves the observer to the current vm's LiveData and drops
            // any earlier one.
            updateLiveDataRegistration(0, vmTagNames);
            DataBindingAdapters.refreshRecyclerList(this.recycleView, vmTagNames != null ? vmTagNames.getValue() : null);
        }
        // 0x16 combines 0x2 toolbarConfigB, 0x4 vm and 0x10 all.
        if ((dirtyFlags & 0x16L) != 0) {
            updateLiveDataRegistration(1, vmToolbarConfigB);
            this.mboundView01.setConfig(vmToolbarConfigB != null ? vmToolbarConfigB.getValue() : null);
        }
        // Runs the toolbar binding's pending work in this same pass, after its config has been
        // set.
        executeBindingsOn(this.mboundView01);
    }
}
