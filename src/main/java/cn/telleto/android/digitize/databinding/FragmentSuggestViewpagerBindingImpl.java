/*
 * Keeps the ViewPager2 and its tabs in step with a SearchViewModel and a SuggestionPagerAdapter.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock and reapplies only the affected
 * parts through SuggestPagerBindings. The view model's titlesLiveData is observed in local slot 0,
 * so a new title list sets bit 0x1 and re-runs bindTitles without touching the adapter.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.SuggestionPagerAdapter;
import welderex.hub.SuggestPagerBindings;
import welderex.hub.SearchViewModel;

public class FragmentSuggestViewpagerBindingImpl extends FragmentSuggestViewpagerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the tab strip's id to index 2 of the bindings array; index 0 is the root
        // LinearLayout and index 1 the pager.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_suggest, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSuggestViewpagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array to hold indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSuggestViewpagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags used to locate views while mapping are reset to null once the array is built.
        this.mboundView0.setTag(null);
        this.vpSuggestPager.setTag(null);
        setRootTag(root);
        // Leaves bit 0x8 set, so the first executeBindings applies both the adapter and the
        // titles.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x8 alone matches both masks in executeBindings:
                // 0x8 & 0xb and 0x8 & 0xc are both nonzero.
                mDirtyFlags = 0x8L;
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

    // variable ids: 79 = vm, 2 = adapter
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((SearchViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((SuggestionPagerAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SearchViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 falls only under mask 0xb, so a new vm re-reads and re-registers
            // titlesLiveData but does not reapply the adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable SuggestionPagerAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x4 falls only under mask 0xc (0x4 & 0xb is 0), so the next pass runs
            // bindAdapter alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one registered by updateLiveDataRegistration in executeBindings.
                return onChangeVmTitlesLiveData((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitlesLiveData(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> VmTitlesLiveData, int fieldId) {
        // Only a whole-object change counts; returning true makes ViewDataBinding schedule a
        // rebind, in which bit 0x1 re-runs the titles branch.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock, so a setter that runs during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel vm = mVm;
        SuggestionPagerAdapter adapter = mAdapter;
        java.util.List<java.lang.String> title = null;

        if ((dirtyFlags & 0xbL) != 0) {
                androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> vmTitlesLiveData = null;
                if (vm != null) {
                    // read vm.titlesLiveData
                    vmTitlesLiveData = vm.titlesLiveData;
                }
                // With a null argument the observer on the previous LiveData is dropped, so a
                // replaced or cleared view model stops driving the tabs.
                updateLiveDataRegistration(0, vmTitlesLiveData);
                if (vmTitlesLiveData != null) {
                    // read vm.titlesLiveData.getValue()
                    title = vmTitlesLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs before bindTitles when both are dirty, for instance after invalidateAll.
            SuggestPagerBindings.bindAdapter(this.vpSuggestPager, adapter);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // title is still passed when it is null, which happens when vm, its LiveData or the
            // current value is null.
            SuggestPagerBindings.bindTitles(this.vpSuggestPager, this.tabSuggest, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.titlesLiveData
        flag 1 (0x2L): vm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
