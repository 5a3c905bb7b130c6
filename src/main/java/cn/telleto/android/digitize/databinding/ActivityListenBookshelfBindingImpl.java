/*
 * Binds the listen bookshelf screen's views to its view model, list adapter and click handler.
 * Each setter and each LiveData change callback sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and updates only the views they cover. The view
 * model's plan list and book name are observed as LiveData in slots 0 and 1, and both are
 * re-registered whenever the view model is replaced. A click on the back image goes to the click
 * handler's activity, which is looked up when the click arrives.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.DataBindingAdapters;

public class ActivityListenBookshelfBindingImpl extends ActivityListenBookshelfBinding implements welderex.hub.ClickForwarder.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 4 to 7 of the bindings array; slots 0 to 3 hold the views the
     * layout tags for binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar_layout, 4);
        sViewsWithIds.put(R.id.toolbar_layout, 5);
        sViewsWithIds.put(R.id.tool_bar, 6);
        sViewsWithIds.put(R.id.compose_read_info, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback42;

    // ===========================================================
    // Binding Implementation
    // ===========================================================

    public ActivityListenBookshelfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the four tagged views and the four id-mapped views; the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityListenBookshelfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, matching the LiveData slots 0 and 1 used in
        // onFieldChange and executeBindings.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Once a tagged view has been mapped into its slot, its binding tag is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        // Tags the root with this binding so the binding can be found again from the root view.
        setRootTag(root);
        // listeners
        mCallback42 = new welderex.hub.ClickForwarder(this, 1);
        // Starts with only the full-rebind bit, so the first pass sets the click listener, the
        // list decoration and every value-driven view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing them in: 0x20 alone is enough because
                // every mask tested in executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after any setter, field change or invalidateAll, until executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was ignored; an object of the wrong type for a known id fails in the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((cn.telleto.android.digitize.module.listen.vm.ListenBookshelfViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.click == variableId) {
            setClick((cn.telleto.android.digitize.module.listen.ui.ListenBookshelfActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable cn.telleto.android.digitize.module.listen.vm.ListenBookshelfViewModel Vm) {
        // Flag 0x4 is part of both the 0x25 and 0x26 masks, so the next pass re-reads both
        // LiveData fields from the new view model and re-registers them.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable cn.telleto.android.digitize.module.listen.ui.ListenBookshelfActivity.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // No block in executeBindings tests 0x10, because mClick is read when a click arrives;
            // this flag only schedules a pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ones passed to updateLiveDataRegistration; returning true tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmListenPlanList((androidx.lifecycle.MutableLiveData<java.util.List<cn.telleto.android.digitize.pojo.ReadPlanInfo>>) object, fieldId);
            case 1 :
                return onChangeVmBookName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmListenPlanList(androidx.lifecycle.MutableLiveData<java.util.List<cn.telleto.android.digitize.pojo.ReadPlanInfo>> VmListenPlanList, int fieldId) {
        // A LiveData change arrives as BR._all, since LiveData has no per-property ids; any other
        // id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBookName(androidx.lifecycle.MutableLiveData<java.lang.String> VmBookName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets new bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmBookNameGetValue = null;
        cn.telleto.android.digitize.module.listen.vm.ListenBookshelfViewModel vm = mVm;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        java.util.List<cn.telleto.android.digitize.pojo.ReadPlanInfo> vmListenPlanListGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<cn.telleto.android.digitize.pojo.ReadPlanInfo>> vmListenPlanList = null;
        androidx.lifecycle.LiveData<java.lang.String> vmBookName = null;

        // 0x25 combines the list bit, the vm bit and the full-rebind bit; after setVm alone the
        // flags are 0x4, and 0x4 & 0x25 is nonzero, so the list is re-read.
        if ((dirtyFlags & 0x25L) != 0) {



                if (vm != null) {
                    // read vm.listenPlanList
                    vmListenPlanList = vm.listenPlanList;
                }
                // Registration happens even with null, so setting a null view model drops the
                // listener on the old list.
                updateLiveDataRegistration(0, vmListenPlanList);


                if (vmListenPlanList != null) {
                    // read vm.listenPlanList.getValue()
                    vmListenPlanListGetValue = vmListenPlanList.getValue();
                }
        }
        if ((dirtyFlags & 0x26L) != 0) {



                if (vm != null) {
                    // read vm.bookName
                    vmBookName = vm.bookName;
                }
                // Same slot logic for the book name: slot 1 follows whichever LiveData the current
                // view model holds.
                updateLiveDataRegistration(1, vmBookName);


                if (vmBookName != null) {
                    // read vm.bookName.getValue()
                    vmBookNameGetValue = vmBookName.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on a full rebind (0x20), so the listener and the spacing decoration are
            // not reapplied on plain data changes.
            this.mboundView1.setOnClickListener(mCallback42);
            DataBindingAdapters.addSpaceDecoration(this.mboundView3);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // Receives null when the view model or its name is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmBookNameGetValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // 0x28 is set by setAdapter or by a full rebind; within a pass, the adapter is
            // attached before the list refresh below.
            DataBindingAdapters.setRecyclerAdapter(this.mboundView3, adapter);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Receives null when the view model or its list is missing; how a null list is shown
            // is decided by refreshRecyclerList.
            DataBindingAdapters.refreshRecyclerList(this.mboundView3, vmListenPlanListGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.telleto.android.digitize.module.listen.ui.ListenBookshelfActivity.ClickHandler click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            // Clicks that arrive before setClick, or after setClick(null), fail the null check
            // above; the activity is fetched from the handler at click time.
            click.getActivity().onNavigationClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.listenPlanList
        flag 1 (0x2L): vm.bookName
        flag 2 (0x4L): vm
        flag 3 (0x8L): adapter
        flag 4 (0x10L): click
        flag 5 (0x20L): null
    flag mapping end*/
}
