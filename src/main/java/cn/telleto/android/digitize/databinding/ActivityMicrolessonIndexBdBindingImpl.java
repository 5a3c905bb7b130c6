/*
 * Binds a layout whose root LinearLayout holds an included toolbar binding, an included
 * search-input binding and a fragment container, driven by a MicrolessonViewModel. setVm, or a
 * change in one of the observed values, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock and re-reads only the
 * values whose masks match. It then passes the toolbar config and the searching flag on, and runs
 * both included bindings. Invalidation, pending-state checks and the lifecycle owner are all
 * forwarded to the two included bindings.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.ViewVisibilityUtils;

public class ActivityMicrolessonIndexBdBindingImpl extends ActivityMicrolessonIndexBdBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: index 0 is the root, 1 and 2 are the toolbar and search layouts
        // included inside it, and 3 is the fragment container found by id; the private constructor
        // casts bindings[1] to bindings[3] by exactly these indices.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_binding_toolbar", "layout_word_discrimination_search_vb"},
            new int[] {1, 2},
            new int[] {R.layout.layout_binding_toolbar,
                R.layout.layout_word_discrimination_search_vb});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_fragment_container, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final cn.telleto.android.digitize.databinding.LayoutBindingToolbarBinding toolbarBinding;

    /**
     * mapBindings walks the root's view tree once and returns the four-slot array described by
     * sIncludes and sViewsWithIds.
     */
    public ActivityMicrolessonIndexBdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMicrolessonIndexBdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching onFieldChange ids 0 to 2; the
        // container and the search binding are kept by the superclass.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[3]
            , (cn.telleto.android.digitize.databinding.LayoutWordDiscriminationSearchVbBinding) bindings[2]
            );
        this.toolbarBinding = (cn.telleto.android.digitize.databinding.LayoutBindingToolbarBinding) bindings[1];
        // Marks the included toolbar binding as contained by this one, so its rebinds are driven
        // from this binding; the search binding gets the same treatment below.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared, then setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setContainedBinding(this.searchInputLayoutBd);
        setRootTag(root);
        // Starts fully dirty so the first executeBindings pass fills the toolbar config and the
        // search visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation flag and lies in both masks used by
                // executeBindings (0x1c and 0x1a), so the next pass re-reads everything; assigning
                // instead of OR-ing drops narrower bits that this one already covers.
                mDirtyFlags = 0x10L;
        }
        toolbarBinding.invalidateAll();
        searchInputLayoutBd.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own dirty bit is set, or if either included binding still has
     * pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (searchInputLayoutBd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79 is the binding id of the vm variable
        if (BR.vm == variableId) {
            setVm((welderex.hub.MicrolessonViewModel) variable);
        }
        else {
            // Returning false tells the caller this binding has no variable with that id; the
            // value is ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable welderex.hub.MicrolessonViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in both executeBindings masks, so a new view model re-reads both LiveData
            // and moves both observers onto them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner so their own LiveData observation follows the
        // same lifecycle as this one.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        searchInputLayoutBd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used with updateLiveDataRegistration (1 for searching, 2 for
        // toolbar config) or 0 for the search binding; each handler sets one bit only when fieldId
        // is BR._all, and its true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchInputLayoutBd((cn.telleto.android.digitize.databinding.LayoutWordDiscriminationSearchVbBinding) object, fieldId);
            case 1 :
                return onChangeVmSearching((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmToolbarConfigData((androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.BaseToolbarConfig>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchInputLayoutBd(cn.telleto.android.digitize.databinding.LayoutWordDiscriminationSearchVbBinding SearchInputLayoutBd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is in neither executeBindings mask, so this change only leads to a
                    // pass that re-runs the included bindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSearching(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmToolbarConfigData(androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.BaseToolbarConfig> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits under the lock means changes that arrive during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once; when vm is null both LiveData stay null, setConfig receives null and
        // setVisible receives false.
        welderex.hub.MicrolessonViewModel vm = mVm;
        boolean vmSearchingGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmSearching = null;
        cn.telleto.android.digitize.pojo.BaseToolbarConfig vmToolbarConfigDataGetValue = null;
        androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.BaseToolbarConfig> vmToolbarConfigData = null;

        // 0x1c covers flags 2, 3 and 4. Example: after setVm alone the bits are 0x8, and 0x8 &
        // 0x1c = 0x8, so the config is re-read.
        if ((dirtyFlags & 0x1cL) != 0) {
                // read vm.toolbarConfigData
                vmToolbarConfigData = null;
            if ((dirtyFlags & 0x1cL) != 0) {
                if (vm != null) {
                    // read vm.toolbarConfigData
                    vmToolbarConfigData = vm.getToolbarConfig();
                }
                // Moves observation slot 2 onto the current LiveData, or drops it when null, so
                // later value changes arrive at onFieldChange with id 2.
                updateLiveDataRegistration(2, vmToolbarConfigData);


                if (vmToolbarConfigData != null) {
                    // read vm.toolbarConfigData.getValue()
                    vmToolbarConfigDataGetValue = vmToolbarConfigData.getValue();
                }
            }
        }
        // 0x1a covers flags 1, 3 and 4. Example: a searching change alone sets 0x2; 0x2 & 0x1c =
        // 0, so only this block and the visibility call run.
        if ((dirtyFlags & 0x1aL) != 0) {
                // read vm.searching
                vmSearching = null;
            if ((dirtyFlags & 0x1aL) != 0) {
                if (vm != null) {
                    // read vm.searching
                    vmSearching = vm.getInSearchMode();
                }
                updateLiveDataRegistration(1, vmSearching);


                // safeUnbox turns a null Boolean into false, so an unset value gives false as
                // well.
                if (vmSearching != null) {
                    // read vm.searching.getValue()
                    vmSearchingGetValue = ViewDataBinding.safeUnbox(vmSearching.getValue());
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.toolbarBinding.setConfig(vmToolbarConfigDataGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewVisibilityUtils.setVisible(this.searchInputLayoutBd.getRoot(), vmSearchingGetValue);
        }
        // Both included bindings are executed on every pass, whatever bits were set, so their own
        // pending changes are applied now.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(searchInputLayoutBd);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchInputLayoutBd
        flag 1 (0x2L): vm.searching
        flag 2 (0x4L): vm.toolbarConfigData
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
