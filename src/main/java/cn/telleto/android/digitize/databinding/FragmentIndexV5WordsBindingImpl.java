/*
 * Feeds a WordIndexViewModel and a RecyclerView adapter into a list, a QuickIndexBar, a tip
 * TextView and an included toolbar binding. Two ViewStubProxy fields wrap stubs whose inflated
 * layouts may carry their own bindings. Setters and LiveData callbacks only set dirty bits and
 * request a rebind. executeBindings then snapshots and clears the bits, re-registers the LiveData
 * in slots 0 to 3, and runs only the blocks whose masks overlap. It finishes by executing the
 * child bindings.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.pojo.BaseToolbarConfig;
import cn.telleto.android.digitize.pojo.WordIndexV5Info;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.DataBindingAdapters;
import welderex.hub.WordIndexViewModel;

import java.util.List;

/**
 * Binds fragment_index_v5_words: vm (its index rows vm.wordIndexData into the list, the letters
 * vm.alphabetData into the index bar, vm.indexIndicator into the scroller tip, vm.toolbarConfigA
 * into the toolbar) and adapter (the list's adapter). Dirty bits: 0x1 wordIndexData value,
 * 0x2 alphabetData value, 0x4 indexIndicator value, 0x8 toolbarConfigA value, 0x10 adapter,
 * 0x20 vm, 0x40 everything.
 */
public class FragmentIndexV5WordsBindingImpl extends FragmentIndexV5WordsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 root LinearLayout, 1-5 the views with ids, 6 toolbar include.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Binds the include of layout_binding_toolbar found under the root in slot 0, and stores
        // its binding object, not a view, in slot 6.
        sIncludes.setIncludes(0,
            new String[] {"layout_binding_toolbar"},
            new int[] {6},
            new int[] {R.layout.layout_binding_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Id slots 1 to 5 follow the order in which the private constructor passes the views to
        // the superclass.
        sViewsWithIds.put(R.id.guide_image_stub, 1);
        sViewsWithIds.put(R.id.loadingViewStub, 2);
        sViewsWithIds.put(R.id.qib_index_scroller, 3);
        sViewsWithIds.put(R.id.recycle_view, 4);
        sViewsWithIds.put(R.id.tv_index_scroller_tip, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final LayoutBindingToolbarBinding mboundView01;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentIndexV5WordsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, five mapped ids and the include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentIndexV5WordsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed fields, one for each LiveData registration slot from 0 to 3.
        super(bindingComponent, root, 4
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[1])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
            , (cn.telleto.android.digitize.widgets.QuickIndexBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Lets each stub bind its inflated layout with this binding as the container, so those
        // bindings are reached at the end of executeBindings.
        this.guideImageStub.setContainingBinding(this);
        this.loadingViewStub.setContainingBinding(this);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 6 holds the include's binding object, which mapBindings created.
        this.mboundView01 = (LayoutBindingToolbarBinding) bindings[6];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 appears in every mask in executeBindings, so a full pass runs all five blocks.
            mDirtyFlags = 0x40L;
        }
        // Also invalidates the toolbar child so that it rebinds.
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
        // Pending if this binding or the toolbar child has work. The stub bindings are not checked
        // here.
        return mboundView01.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            // Routing through the setters keeps the dirty bit, the notification and the rebind
            // request in one place.
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.vm == variableId) {
            setVm((welderex.hub.WordIndexViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x10 triggers only the adapter block and the list refill, through masks 0x50 and
            // 0x71.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    public void setVm(@Nullable welderex.hub.WordIndexViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 triggers every LiveData block but not the adapter block, so a new vm keeps the
            // current adapter.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's LiveData observers follow the same owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /** localFieldId 0 to 3 are vm.wordIndexData, vm.alphabetData, vm.indexIndicator, vm.toolbarConfigA. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Rejects notifications other than BR._all and ids outside the four registered slots, so
        // no rebind is requested for them.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized(this) {
            // The shift maps each slot to its bit. For example, slot 2 (indexIndicator) gives 1 <<
            // 2 = 0x4, which only the 0x64 block checks.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so changes made during the pass
            // set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WordIndexViewModel vm = mVm;
        RecyclerView.Adapter adapter = mAdapter;
        // A null vm leaves all four LiveData null. Registering null then drops the observers, and
        // each view receives null.
        MutableLiveData<List<WordIndexV5Info>> vmWordIndexData = vm != null ? vm.getWordIndexData() : null;
        MutableLiveData<List<String>> vmAlphabetData = vm != null ? (MutableLiveData) vm.getAlphabetData() : null;
        MutableLiveData<String> vmIndexIndicator = vm != null ? vm.getIndexIndicator() : null;
        MutableLiveData<BaseToolbarConfig> vmToolbarConfigA = vm != null ? vm.getToolbarConfigA() : null;

        // The adapter is set before its items, so that the list hands them to it.
        if ((dirtyFlags & 0x50L) != 0) {
            // 0x50 is the adapter bit 0x10 plus the rebind-all bit 0x40.
            DataBindingAdapters.setRecyclerAdapter(this.recycleView, adapter);
        }
        // 0x71 combines 0x1 rows, 0x10 adapter, 0x20 vm and 0x40 all, so a new adapter is refilled
        // with the current rows.
        if ((dirtyFlags & 0x71L) != 0) {
            updateLiveDataRegistration(0, vmWordIndexData);
            DataBindingAdapters.refreshRecyclerList(this.recycleView, vmWordIndexData != null ? vmWordIndexData.getValue() : null);
        }
        // 0x62 combines 0x2 letters, 0x20 vm and 0x40 all.
        if ((dirtyFlags & 0x62L) != 0) {
            updateLiveDataRegistration(1, vmAlphabetData);
            List<String> letters = vmAlphabetData != null ? vmAlphabetData.getValue() : null;
            // Null is passed straight through when vm or its value is null.
            this.qibIndexScroller.setBookIndexHeadersForList(letters);
        }
        // The tip shows the letter the index bar points at, and hides once the touch ends.
        if ((dirtyFlags & 0x64L) != 0) {
            updateLiveDataRegistration(2, vmIndexIndicator);
            String indicator = vmIndexIndicator != null ? vmIndexIndicator.getValue() : null;
            TextViewBindingAdapter.setText(this.tvIndexScrollerTip, indicator);
            // Example: a value of "A" sets the text and makes the tip VISIBLE. A null value, or a
            // null vm, sets null text and GONE.
            this.tvIndexScrollerTip.setVisibility(indicator == null ? View.GONE : View.VISIBLE);
        }
        // 0x68 combines 0x8 toolbar config, 0x20 vm and 0x40 all.
        if ((dirtyFlags & 0x68L) != 0) {
            updateLiveDataRegistration(3, vmToolbarConfigA);
            this.mboundView01.setConfig(vmToolbarConfigA != null ? vmToolbarConfigA.getValue() : null);
        }
        // Child bindings run after this binding's own blocks, so the toolbar sees the config just
        // set.
        executeBindingsOn(this.mboundView01);
        // getBinding returns null while the stub is not inflated, so an uninflated stub is
        // skipped.
        if (this.guideImageStub.getBinding() != null) {
            executeBindingsOn(this.guideImageStub.getBinding());
        }
        if (this.loadingViewStub.getBinding() != null) {
            executeBindingsOn(this.loadingViewStub.getBinding());
        }
    }
}
