/*
 * Binds a LinearLayout holding two TextViews and a RecyclerView to a StudyBookViewModel and a
 * RecyclerView adapter, using a bit mask of dirty flags so that only the views touched by a change
 * are rebound. Setters and change callbacks OR bits into mDirtyFlags under the object lock and
 * then request a rebind. executeBindings later takes and clears the mask in one synchronized step
 * and updates only the views whose bits are set. Each pass also re-registers the view model's two
 * ObservableFields and its LiveData list as local fields 0 to 2, so onFieldChange can turn later
 * changes back into flag bits.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public class FragmentSchoolUnitPadBindingImpl extends FragmentSchoolUnitPadBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The button is found by its id and lands in slot 4 of the 5-slot bindings array; slots 0
        // to 3 hold the views read directly in the constructor.
        sViewsWithIds.put(R.id.btn_book_change, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView categoryView;
    @NonNull
    private final android.widget.TextView queryView;

    public FragmentSchoolUnitPadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 5-element array whose indices the
        // private constructor casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSchoolUnitPadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 3 matches the three observables registered under ids 0, 1 and 2 in
        // executeBindings and handled by onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is reset to null once the view has been located in the bindings array.
        this.rootLayout.setTag(null);
        this.categoryView = (android.widget.TextView) bindings[1];
        this.categoryView.setTag(null);
        this.queryView = (android.widget.TextView) bindings[2];
        this.queryView.setTag(null);
        this.rvBookUnits.setTag(null);
        setRootTag(root);
        // Invalidating here guarantees that the first executeBindings pass fills every view,
        // including the one-time list decoration.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough: bit 0x20 is part of every mask tested
                // in executeBindings, so it alone refreshes all views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings exist here, so pending work means only a nonzero mask of this
            // object's own flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids leave this false, so the caller can tell that the variable does not
        // belong to this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((welderex.hub.StudyBookViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable welderex.hub.StudyBookViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 sits in masks 0x29, 0x2a and 0x2c, so a new view model re-reads both titles
            // and the unit list but leaves the adapter alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x10 appears only in mask 0x30, so swapping the adapter reruns
            // setRecyclerAdapter and nothing else.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        // The ids match the registration calls in executeBindings: 0 is the field from
        // getMainTitle, 1 the list from getSubBookList, 2 the field from getBookTitle. A true
        // result means a bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmBookTopTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmUnitDataList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<cn.telleto.android.digitize.pojo.StudyBookEntity>>) object, fieldId);
            case 2 :
                return onChangeVmBookTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmBookTopTitle(androidx.databinding.ObservableField<java.lang.String> VmBookTopTitle, int fieldId) {
        // Only whole-object notifications (BR._all) mark bit 0x1; any other fieldId returns false
        // and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUnitDataList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<cn.telleto.android.digitize.pojo.StudyBookEntity>> VmUnitDataList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBookTitle(androidx.databinding.ObservableField<java.lang.String> VmBookTitle, int fieldId) {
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
        // Taking and clearing the mask together means a change that arrives during this pass sets
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmBookTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmBookTitle = null;
        welderex.hub.StudyBookViewModel vm = mVm;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        java.util.List<cn.telleto.android.digitize.pojo.StudyBookEntity> vmUnitDataList = null;
        androidx.lifecycle.LiveData<java.util.ArrayList<cn.telleto.android.digitize.pojo.StudyBookEntity>> vmUnitDataList1 = null;
        androidx.databinding.ObservableField<java.lang.String> vmBookTopTitle = null;
        boolean vmBookTitleVmBookTitleIsEmptyVmBookTopTitleGetVmBookTitleIsEmpty = false;
        java.lang.String vmBookTopTitleGet = null;
        boolean vmBookTitleIsEmpty = false;

        // 0x2f covers every bit except the adapter's 0x10, so the view model is read only when one
        // of its properties, the view model itself or a full invalidation is pending.
        if ((dirtyFlags & 0x2fL) != 0) {


                // 0x29 is bit 0 (top title), bit 3 (vm) and bit 5 (all). For example, a
                // bookTitle-only change gives 0x4 & 0x29 = 0, so this block is skipped.
                if ((dirtyFlags & 0x29L) != 0) {

                        if (vm != null) {
                            // read vm.bookTopTitle
                            vmBookTopTitle = vm.getMainTitle();
                        }
                        // Registration runs even when the field is null, so the observer for id 0
                        // always tracks the current view model's field.
                        updateRegistration(0, vmBookTopTitle);


                        if (vmBookTopTitle != null) {
                            // read vm.bookTopTitle.get()
                            vmBookTopTitleGet = vmBookTopTitle.get();
                        }
                }
                if ((dirtyFlags & 0x2aL) != 0) {

                        if (vm != null) {
                            // read vm.unitDataList
                            vmUnitDataList1 = vm.getSubBookList();
                        }
                        updateLiveDataRegistration(1, vmUnitDataList1);


                        // getValue can return null, and that null is passed on unchanged to
                        // refreshRecyclerList.
                        if (vmUnitDataList1 != null) {
                            // read vm.unitDataList.getValue()
                            vmUnitDataList = vmUnitDataList1.getValue();
                        }
                }
                // 0x2c is bit 2 (bookTitle), bit 3 (vm) and bit 5 (all).
                if ((dirtyFlags & 0x2cL) != 0) {

                        if (vm != null) {
                            // read vm.bookTitle
                            vmBookTitle = vm.getBookTitle();
                        }
                        updateRegistration(2, vmBookTitle);


                        // The visibility flag is the negation of isEmpty, with null treated as not
                        // empty. For example, "" gives isEmpty true and hides queryView, while
                        // null gives false, so queryView stays visible with null text.
                        if (vmBookTitle != null) {
                            // read vm.bookTitle.get()
                            vmBookTitleGet = vmBookTitle.get();
                        }


                        // read vm.bookTitle.get().isEmpty()
                        vmBookTitleIsEmpty = vmBookTitleGet != null ? vmBookTitleGet.isEmpty() : false;


                        // read !(vm.bookTitle.get().isEmpty())
                        vmBookTitleVmBookTitleIsEmptyVmBookTopTitleGetVmBookTitleIsEmpty = !(vmBookTitleIsEmpty);
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryView, vmBookTopTitleGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.queryView, vmBookTitleGet);
            welderex.hub.ViewVisibilityUtils.setVisible(this.queryView, vmBookTitleVmBookTitleIsEmptyVmBookTopTitleGetVmBookTitleIsEmpty);
        }
        // 0x30 is the adapter bit or a full invalidation, so view model changes never reset the
        // adapter.
        if ((dirtyFlags & 0x30L) != 0) {

            welderex.hub.DataBindingAdapters.setRecyclerAdapter(this.rvBookUnits, adapter);
        }
        // The list is refreshed on a list change (0x2), a new view model (0x8) or a full pass
        // (0x20).
        if ((dirtyFlags & 0x2aL) != 0) {

            welderex.hub.DataBindingAdapters.refreshRecyclerList(this.rvBookUnits, vmUnitDataList);
        }
        // Bit 0x20 is set only by invalidateAll, so the decoration is added only on passes that
        // follow it.
        if ((dirtyFlags & 0x20L) != 0) {

            welderex.hub.DataBindingAdapters.addDecoration(this.rvBookUnits);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.bookTopTitle
        flag 1 (0x2L): vm.unitDataList
        flag 2 (0x4L): vm.bookTitle
        flag 3 (0x8L): vm
        flag 4 (0x10L): adapter
        flag 5 (0x20L): null
    flag mapping end*/
}
