/*
 * Wires fragment_school_book_units: an included toolbar, two title text views and a RecyclerView
 * under a LinearLayout root. Each setter stores its variable, raises its own dirty bit and
 * requests a rebind. onFieldChange raises bits 0x100 to 0x400 when one of the three values watched
 * on the view model changes. executeBindings takes and clears the flags under the lock, then runs
 * only the blocks whose mask overlaps them: the toolbar config, the two titles, the adapter and
 * the book list. The title and list blocks also re-register their watched values, so replacing vm
 * moves the listeners to the new model.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/** Binds fragment_school_book_units: adapter, toolbarConfig, vm. Dirty bits: 0x1 adapter, 0x2 toolbarConfig, 0x4 vm, 0x8 everything. */
public class FragmentSchoolBookUnitsBindingImpl extends FragmentSchoolBookUnitsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 is the root, 1 is btn_units_start, 2 is the toolbar included under the root,
        // and 3 to 5 are the two title views and the list.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"layout_binding_toolbar"},
            new int[] {2},
            new int[] {cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_binding_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.btn_units_start, 1);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final cn.telleto.android.digitize.databinding.LayoutBindingToolbarBinding mboundView01;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;
    /**
     * Replaced by 0x8 in the constructor; bits 0x100, 0x200 and 0x400 are raised only by
     * onFieldChange.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSchoolBookUnitsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentSchoolBookUnitsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 is the main title, 1 the subtitle and 2 the sub-book list.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (cn.telleto.android.digitize.databinding.LayoutBindingToolbarBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // A full refresh also invalidates the included toolbar binding.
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
        return mboundView01.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((java.lang.Object) variable);
        }
        else if (BR.toolbarConfig == variableId) {
            setToolbarConfig((java.lang.Object) variable);
        }
        else if (BR.vm == variableId) {
            setVm((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable java.lang.Object Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x1 matches the adapter mask 0x9 and the list mask 0x40d, so the items are
            // handed over again along with the new adapter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    public void setToolbarConfig(@Nullable java.lang.Object ToolbarConfig) {
        this.mToolbarConfig = ToolbarConfig;
        synchronized(this) {
            // Bit 0x2 matches only the toolbar mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.toolbarConfig);
        super.requestRebind();
    }

    public void setVm(@Nullable java.lang.Object Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in both title masks and in the list mask, so a new vm refreshes all three
            // and moves their listeners, while the toolbar and the adapter are left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 2 are dirty bits 0x100 and up.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
            // Only whole-object change reports (BR._all) from local fields 0 to 2 count; any other
            // report is ignored and leaves the flags unchanged.
            return false;
        }
        synchronized(this) {
            // Example: a subtitle change arrives as local field 1, giving 0x100 << 1 = 0x200,
            // which only the subtitle block's mask 0x20c picks up.
            mDirtyFlags |= 0x100L << localFieldId;
        }
        // A true result tells the base class that this binding has become dirty.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Cast once per pass; mVm must be a StudyBookViewModel or null, and a null vm clears both
        // titles and the list.
        welderex.hub.StudyBookViewModel vm = (welderex.hub.StudyBookViewModel) mVm;
        if ((dirtyFlags & 0xaL) != 0) {
            // Runs on the toolbarConfig bit or a full refresh (0x2 | 0x8 = 0xa); mToolbarConfig
            // must be a BaseToolbarConfig or null.
            this.mboundView01.setConfig((cn.telleto.android.digitize.pojo.BaseToolbarConfig) mToolbarConfig);
        }
        // The book's titles, and its units in the list.
        if ((dirtyFlags & 0x10cL) != 0) {
            androidx.databinding.ObservableField<String> mainTitle = vm != null ? vm.getMainTitle() : null;
            // Registering on each pass moves the listener from the previous field to this one; a
            // null field drops the registration for slot 0.
            updateRegistration(0, mainTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mainTitle != null ? mainTitle.get() : null);
        }
        if ((dirtyFlags & 0x20cL) != 0) {
            androidx.databinding.ObservableField<String> subTitle = vm != null ? vm.getSubTitle() : null;
            updateRegistration(1, subTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, subTitle != null ? subTitle.get() : null);
        }
        // The adapter is set before its items, so that the list hands them to it.
        if ((dirtyFlags & 0x9L) != 0) {
            // Mask 0x9 is the adapter bit plus the full-refresh bit.
            welderex.hub.DataBindingAdapters.setRecyclerAdapter(this.mboundView5, (androidx.recyclerview.widget.RecyclerView.Adapter) mAdapter);
        }
        if ((dirtyFlags & 0x40dL) != 0) {
            androidx.lifecycle.MutableLiveData<java.util.ArrayList<cn.telleto.android.digitize.pojo.StudyBookEntity>> subBookList = vm != null ? vm.getSubBookList() : null;
            // LiveData is observed only through the binding's lifecycle owner, so later list
            // changes raise bit 0x400 only after setLifecycleOwner has been called.
            updateLiveDataRegistration(2, subBookList);
            // Reads the current value directly, so a list that holds no value yet is passed on as
            // null.
            welderex.hub.DataBindingAdapters.refreshRecyclerList(this.mboundView5, subBookList != null ? subBookList.getValue() : null);
        }
        // Always runs, so pending toolbar changes are applied even when this binding's flags match
        // no block.
        executeBindingsOn(this.mboundView01);
    }
}
