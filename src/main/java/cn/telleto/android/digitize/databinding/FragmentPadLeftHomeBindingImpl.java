/*
 * Pushes the view model's leftTabTitle LiveData into the SegmentTabLayout of the pad left home
 * layout. setVm and LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings
 * copies and clears the bits, re-registers the single LiveData slot against the current view
 * model, and passes the title array to setTabData. The left adapter is stored for getLeftAdapter
 * but takes no part in binding.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

@SuppressWarnings("unchecked")
public class FragmentPadLeftHomeBindingImpl extends FragmentPadLeftHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-only views go to slots 2 to 4. Slot 0 is the root LinearLayout, and slot 1 is the tab
        // layout, which is found by its binding tag because it has an expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_using_help, 2);
        sViewsWithIds.put(R.id.vp_main_left, 3);
        sViewsWithIds.put(R.id.fl_main_left_content, 4);
    }

    public FragmentPadLeftHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPadLeftHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only vm.leftTabTitle is observed, in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (cn.telleto.android.digitize.widgets.tablayout.SegmentTabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // Clears the tags that mapBindings used to find the two tagged views.
        this.llMainLeft.setTag(null);
        this.tabMainLeft.setTag(null);
        setRootTag(root);
        // Schedules a first pass that sets the tab titles.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full refresh and replaces the all-ones starting value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * There are no includes or stubs, so only this binding's own flags matter.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any BR id other than vm and leftAdapter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((welderex.hub.PadLeftHomeViewModel) variable);
        }
        else if (BR.leftAdapter == variableId) {
            setLeftAdapter((androidx.viewpager2.adapter.FragmentStateAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable welderex.hub.PadLeftHomeViewModel Vm) {
        // Bit 0x2 makes the next pass read leftTabTitle from the new view model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setLeftAdapter(@Nullable androidx.viewpager2.adapter.FragmentStateAdapter LeftAdapter) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mLeftAdapter = LeftAdapter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the leftTabTitle LiveData registered in executeBindings; any other slot is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLeftTabTitle((androidx.lifecycle.LiveData<java.lang.String[]>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLeftTabTitle(androidx.lifecycle.LiveData<java.lang.String[]> VmLeftTabTitle, int fieldId) {
        // A LiveData change arrives as BR._all and sets bit 0x1.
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
        // The flags are copied and cleared under the lock, so a change during the pass schedules
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String[]> vmLeftTabTitle = null;
        welderex.hub.PadLeftHomeViewModel vm = mVm;
        java.lang.String[] vmLeftTabTitleValue = null;

        // 0xb is 0x1, 0x2 and 0x8: a title change, a new vm or a full refresh. For example, after
        // setVm the flags hold 0x2, and 0x2 & 0xb is nonzero.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.leftTabTitle
                    vmLeftTabTitle = vm.leftTabTitle;
                }
                // A null vm passes null here, which drops the observer on the previous view
                // model's LiveData.
                updateLiveDataRegistration(0, vmLeftTabTitle);


                if (vmLeftTabTitle != null) {
                    // read vm.leftTabTitle.getValue()
                    vmLeftTabTitleValue = vmLeftTabTitle.getValue();
                }
        }
        // The same mask guards the write, so setTabData receives the array even when it is null,
        // for example when vm or its LiveData value is null.
        if ((dirtyFlags & 0xbL) != 0) {

            this.tabMainLeft.setTabData(vmLeftTabTitleValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.leftTabTitle
        flag 1 (0x2L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
