/*
 * Binds the microlessons list layout to a view model and a RecyclerView adapter, and keeps an
 * empty-state include, a loading include and two view stubs in step with it. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later copies and
 * clears those bits, re-reads only the view-model values whose bits are set, and pushes them to
 * the views. Three LiveData slots (0 filtered videos, 1 isLoading, 2 isSelected) are re-registered
 * on each read, so their observers follow the current view model.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewStubProxy;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.DataBindingAdapters;
import welderex.hub.ViewVisibilityUtils;

public class FragmentMicrolessonsListBindingImpl extends FragmentMicrolessonsListBinding  {

    /**
     * Describes, for each view index in the bindings array, which layout is merged in by include
     * and which slot its binding takes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 9 to match the slot count passed to mapBindings: 0 root, 1 RecyclerView, 2 index
        // bar, 3 loading FrameLayout, 4 and 5 the included bindings, 6 to 8 the views found only
        // by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The empty-state layout is included directly under the root (index 0), and its binding
        // lands in slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"layout_binding_empty"},
            new int[] {4},
            new int[] {R.layout.layout_binding_empty});
        // The loading layout is included inside the view at index 3, which becomes flLoading, and
        // its binding lands in slot 5.
        sIncludes.setIncludes(3, 
            new String[] {"layout_loading_binding"},
            new int[] {5},
            new int[] {R.layout.layout_loading_binding});
        // Views that have ids but no binding expressions are found by id and placed in slots 6 to
        // 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loadingViewStub, 6);
        sViewsWithIds.put(R.id.guide_image_stub, 7);
        sViewsWithIds.put(R.id.tv_index_scroller_tip, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // included bindings
    @Nullable
    private final cn.telleto.android.digitize.databinding.LayoutBindingEmptyBinding emptyBinding;
    @Nullable
    private final cn.telleto.android.digitize.databinding.LayoutLoadingBindingBinding loadingBinding;

    /**
     * mapBindings walks the inflated tree once and fills the 9-slot array that the private
     * constructor unpacks.
     */
    public FragmentMicrolessonsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMicrolessonsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData fields this binding may observe, matching local field
        // ids 0 to 2 used in onFieldChange and executeBindings. Slots 6 and 7 are wrapped in
        // ViewStubProxy because those stubs inflate later.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[3]
            , new ViewStubProxy((ViewStub) bindings[7])
            , new ViewStubProxy((ViewStub) bindings[6])
            , (cn.telleto.android.digitize.widgets.QuickIndexBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Clears the tag that mapBindings used to locate this view.
        this.flLoading.setTag(null);
        this.guideImageStub.setContainingBinding(this);
        this.loadingViewStub.setContainingBinding(this);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Both includes must be assigned before invalidateAll below, because it calls into them.
        this.emptyBinding = (cn.telleto.android.digitize.databinding.LayoutBindingEmptyBinding) bindings[4];
        setContainedBinding(this.emptyBinding);
        this.loadingBinding = (cn.telleto.android.digitize.databinding.LayoutLoadingBindingBinding) bindings[5];
        setContainedBinding(this.loadingBinding);
        this.qibIndexScroller.setTag(null);
        this.recycleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets every view, including the
        // one-time empty message.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the only bit with no source value, and executeBindings treats it as a
                // full refresh, so every mask there contains it. Assigning rather than OR-ing also
                // replaces the all-ones starting value.
                mDirtyFlags = 0x20L;
        }
        emptyBinding.invalidateAll();
        loadingBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding or either include has work queued; the stub bindings are not
     * checked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a value by its BR id and returns false for any other id, so the caller can tell
     * the value was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((welderex.hub.MicrolessonViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 makes the next pass re-read all three LiveData fields from the new view model, since
     * every read mask (0x29, 0x2a, 0x2c) contains it.
     */
    @Override
    public void setVm(@Nullable welderex.hub.MicrolessonViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x10 only affects the adapter step in executeBindings (mask 0x30).
     */
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    /**
     * Forwarded to both includes so their LiveData observers follow the same lifecycle as this
     * binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyBinding.setLifecycleOwner(lifecycleOwner);
        this.loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot that executeBindings passed to updateLiveDataRegistration, not a BR
     * id. Slot 1 is registered with vm.isLoading() and slot 2 with vm.isSelected().
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmVideoMicrolessonFilterList((androidx.lifecycle.MutableLiveData<java.util.List<cn.telleto.android.digitize.pojo.VideoMicrolessonContentInfo>>) object, fieldId);
            case 1 :
                return onChangeVmSearching((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmLoadingState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all, which is what LiveData reports) counts, and returning
     * true tells the caller a rebind is needed.
     */
    private boolean onChangeVmVideoMicrolessonFilterList(androidx.lifecycle.MutableLiveData<java.util.List<cn.telleto.android.digitize.pojo.VideoMicrolessonContentInfo>> VmVideoMicrolessonFilterList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which executeBindings handles by re-reading isLoading.
     */
    private boolean onChangeVmSearching(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSearching, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which executeBindings handles by re-reading isSelected.
     */
    private boolean onChangeVmLoadingState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLoadingState, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<cn.telleto.android.digitize.pojo.VideoMicrolessonContentInfo>> vmVideoMicrolessonFilterList = null;
        java.util.List<cn.telleto.android.digitize.pojo.VideoMicrolessonContentInfo> vmVideoMicrolessonFilterListValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsLoading = null;
        welderex.hub.MicrolessonViewModel vm = mVm;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsSelected = null;
        boolean vmVideoMicrolessonFilterListV0ListSize0 = false;
        java.lang.Boolean vmIsLoadingValue = null;
        boolean indexScrollerVisibility = false;
        java.lang.Boolean vmIsSelectedValue = null;
        boolean loadingProgressVisibility = false;

        // 0x2f is the union of every bit that can require a LiveData read: 0x1, 0x2, 0x4, 0x8 and
        // 0x20.
        if ((dirtyFlags & 0x2fL) != 0) {
            // Example: a new filteredVideos value sets 0x1, and 0x1 & 0x29 is nonzero, so only
            // this block and its matching view step run.
            if ((dirtyFlags & 0x29L) != 0) {
                    if (vm != null) {
                        // read vm.filteredVideos
                        vmVideoMicrolessonFilterList = vm.getFilteredVideos();
                    }
                    // This is called even when vm is null: passing null drops the old observer, so
                    // a previous view model stops driving this binding.
                    updateLiveDataRegistration(0, vmVideoMicrolessonFilterList);


                    // A missing LiveData or a null value leaves the list null, which the empty
                    // check counts as empty.
                    if (vmVideoMicrolessonFilterList != null) {
                        // read vm.filteredVideos.getValue()
                        vmVideoMicrolessonFilterListValue = vmVideoMicrolessonFilterList.getValue();
                    }


                    // read vm.filteredVideos.getValue() == null || vm.filteredVideos.getValue().size() == 0
                    vmVideoMicrolessonFilterListV0ListSize0 = vmVideoMicrolessonFilterListValue == null
                            || vmVideoMicrolessonFilterListValue.size() == 0;
            }
            // Mask 0x2a covers isLoading (0x2), a new vm or a full refresh.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.isLoading
                        vmIsLoading = vm.isLoading();
                    }
                    updateLiveDataRegistration(1, vmIsLoading);


                    if (vmIsLoading != null) {
                        // read vm.isLoading.getValue()
                        vmIsLoadingValue = vmIsLoading.getValue();
                    }


                    // read !safeUnbox(vm.isLoading.getValue())
                    indexScrollerVisibility = !androidx.databinding.ViewDataBinding.safeUnbox(vmIsLoadingValue);
            }
            // Mask 0x2c covers isSelected (0x4), a new vm or a full refresh.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (vm != null) {
                        // read vm.isSelected
                        vmIsSelected = vm.isSelected();
                    }
                    updateLiveDataRegistration(2, vmIsSelected);


                    if (vmIsSelected != null) {
                        // read vm.isSelected.getValue()
                        vmIsSelectedValue = vmIsSelected.getValue();
                    }


                    // read safeUnbox(vm.isSelected.getValue())
                    loadingProgressVisibility = androidx.databinding.ViewDataBinding.safeUnbox(vmIsSelectedValue);
            }
        }

        // flLoading is shown while isSelected is true; safeUnbox turns a null value into false,
        // which hides it.
        if ((dirtyFlags & 0x2cL) != 0) {

            ViewVisibilityUtils.setVisible(this.flLoading, loadingProgressVisibility);
        }
        // With a null or empty list the empty view is shown, and the list, possibly null, is still
        // passed on to refresh the RecyclerView.
        if ((dirtyFlags & 0x29L) != 0) {

            ViewVisibilityUtils.setVisible(this.emptyBinding.getRoot(), vmVideoMicrolessonFilterListV0ListSize0);
            DataBindingAdapters.refreshRecyclerList(this.recycleView, vmVideoMicrolessonFilterListValue);
        }
        // Only a full refresh sets this bit, so the empty message is set once per invalidateAll
        // rather than on every list change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.emptyBinding.setMsg(getRoot().getResources().getString(R.string.search_empty_hint));
        }
        // The index bar is visible when isLoading is false or null. For example, a value of true
        // gives !true = false, which hides it.
        if ((dirtyFlags & 0x2aL) != 0) {

            ViewVisibilityUtils.setVisible(this.qibIndexScroller, indexScrollerVisibility);
        }
        // Runs on an adapter change (0x10) or a full refresh; the adapter does not depend on vm.
        if ((dirtyFlags & 0x30L) != 0) {

            DataBindingAdapters.setRecyclerAdapter(this.recycleView, adapter);
        }
        // The includes execute after this binding's own work, and each applies its own pending
        // flags.
        executeBindingsOn(emptyBinding);
        executeBindingsOn(loadingBinding);
        // A stub's binding exists only after the stub inflates, so it is skipped until then.
        if (this.guideImageStub.getBinding() != null) {
            executeBindingsOn(this.guideImageStub.getBinding());
        }
        if (this.loadingViewStub.getBinding() != null) {
            executeBindingsOn(this.loadingViewStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.filteredVideos
        flag 1 (0x2L): vm.isLoading
        flag 2 (0x4L): vm.isSelected
        flag 3 (0x8L): vm
        flag 4 (0x10L): adapter
        flag 5 (0x20L): null
    flag mapping end*/
}
