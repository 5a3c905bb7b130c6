/*
 * Implements the marks index binding. The constructor maps the inflated view tree into seven slots
 * and wires an included toolbar binding and an included empty-state binding. Setters and LiveData
 * callbacks only OR bits into mDirtyFlags under the object's lock and request a rebind.
 * executeBindings then takes and clears those bits in one step and updates only the views whose
 * inputs changed. The view model's indexTagDatas and marksToolbarConfig are observed through
 * LiveData slots 0 and 1, which are registered again whenever the view model changes. Each pass
 * ends by running pending work in the included bindings and in any stub bindings already inflated.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.pojo.BaseToolbarConfig;
import cn.telleto.android.digitize.pojo.IndexTagInfo;
import cn.telleto.android.digitize.pojo.UserTagInfo;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.DataBindingAdapters;
import welderex.hub.WordIndexViewModel;

import java.util.List;

public class FragmentIndexV5MarksBindingImpl extends FragmentIndexV5MarksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots are 0 the root LinearLayout, 1 the FrameLayout, 2 the RecyclerView, 3 and 4 the
        // included bindings, and 5 and 6 the stubs.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The toolbar layout included under slot 0 becomes binding slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"layout_binding_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_binding_toolbar});
        // The empty-state layout included under slot 1 becomes binding slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"layout_binding_empty"},
            new int[] {4},
            new int[] {R.layout.layout_binding_empty});
        // Both stubs are found by view id and not by layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingViewStub, 5);
        sViewsWithIds.put(R.id.guide_image_stub, 6);
    }
    @Nullable
    private final LayoutBindingToolbarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @Nullable
    private final LayoutBindingEmptyBinding mboundView11;

    // Dirty flags
    private long mDirtyFlags = -1L;

    public FragmentIndexV5MarksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentIndexV5MarksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 matches the two LiveData slots; bindings[6] is the guide stub and
        // bindings[5] the loading stub.
        super(bindingComponent, root, 2
            , new ViewStubProxy((ViewStub) bindings[6])
            , new ViewStubProxy((ViewStub) bindings[5])
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Links each stub to this binding, so the binding made when the stub inflates is tied to
        // this one.
        this.guideImageStub.setContainingBinding(this);
        this.loadingViewStub.setContainingBinding(this);
        this.mboundView0 = (LayoutBindingToolbarBinding) bindings[3];
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find this view during mapping.
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (LayoutBindingEmptyBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.recycleView.setTag(null);
        setRootTag(root);
        // Forces a full first pass, so every view is set before anything changes.
        invalidateAll();
    }

    /**
     * Flag bits are 0x1 tag list LiveData changed, 0x2 toolbar config LiveData changed, 0x4 view
     * model replaced, 0x8 adapter replaced and 0x10 full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x10 falls inside every mask that
                // executeBindings tests.
                mDirtyFlags = 0x10L;
        }
        mboundView0.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first, then each include; stub bindings are not consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so the caller can tell the variable does not belong to
        // this layout.
        if (BR.vm == variableId) {
            setVm((WordIndexViewModel) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable WordIndexViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 lies inside both 0x15 and 0x16, so a new view model makes both LiveData be read
            // and registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x8 only reaches the 0x18 branch, which sets the RecyclerView adapter.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner to both included bindings so they share this binding's lifecycle for
        // LiveData.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIndexTagDatas((androidx.lifecycle.MutableLiveData<java.util.List<cn.telleto.android.digitize.pojo.UserTagInfo<cn.telleto.android.digitize.pojo.IndexTagInfo>>>) object, fieldId);
            case 1 :
                return onChangeVmMarksToolbarConfig((androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.BaseToolbarConfig>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIndexTagDatas(androidx.lifecycle.MutableLiveData<java.util.List<cn.telleto.android.digitize.pojo.UserTagInfo<cn.telleto.android.digitize.pojo.IndexTagInfo>>> VmIndexTagDatas, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only whole-value changes mark the list dirty; any other field id returns
                    // false and schedules nothing.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMarksToolbarConfig(androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.BaseToolbarConfig> VmMarksToolbarConfig, int fieldId) {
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
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so a change that arrives during the
            // pass sets new bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<UserTagInfo<IndexTagInfo>> vmIndexTagDatasGetValue = null;
        // The variables are read once into locals, so the pass sees one consistent view model and
        // adapter.
        WordIndexViewModel vm = mVm;
        RecyclerView.Adapter adapter = mAdapter;
        boolean vmIndexTagDatasGetValueJavaLangObjectNull = false;
        boolean vmIndexTagDatasGetValueIsEmpty = false;
        boolean emptyViewVisible = true;
        int emptyViewVisibility = View.VISIBLE;
        MutableLiveData<List<UserTagInfo<IndexTagInfo>>> vmIndexTagDatas = null;
        MutableLiveData<BaseToolbarConfig> vmMarksToolbarConfig = null;
        BaseToolbarConfig vmMarksToolbarConfigGetValue = null;

        // 0x17 covers every input that feeds the two LiveData reads.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (vm != null) {
                    // read vm.indexTagDatas
                    vmIndexTagDatas = vm.indexTagDatas;
                }
                // With no view model this registers null, which drops the earlier observer in slot
                // 0.
                updateLiveDataRegistration(0, vmIndexTagDatas);

                if (vmIndexTagDatas != null) {
                    // read vm.indexTagDatas.getValue()
                    vmIndexTagDatasGetValue = vmIndexTagDatas.getValue();
                }

                // read vm.indexTagDatas.getValue() == null
                vmIndexTagDatasGetValueJavaLangObjectNull = vmIndexTagDatasGetValue == null;
                if ((dirtyFlags & 0x15L) != 0) {
                    if (vmIndexTagDatasGetValueJavaLangObjectNull) {
                            // 0x100 marks a null list and 0x80 a non-null one; only 0x80 allows
                            // the size check below.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                    if (vm != null) {
                        // read vm.marksToolbarConfig
                        vmMarksToolbarConfig = vm.marksToolbarConfig;
                    }
                updateLiveDataRegistration(1, vmMarksToolbarConfig);

                if (vmMarksToolbarConfig != null) {
                    // read vm.marksToolbarConfig.getValue()
                    vmMarksToolbarConfigGetValue = vmMarksToolbarConfig.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // read (vm.indexTagDatas.getValue() == null ? 0 : vm.indexTagDatas.getValue().size()) == 0
                vmIndexTagDatasGetValueIsEmpty = vmIndexTagDatasGetValue == null || vmIndexTagDatasGetValue.size() == 0;
        }

        if ((dirtyFlags & 0x15L) != 0) {
            // the empty view shows when there are no tags
            emptyViewVisible = vmIndexTagDatasGetValueJavaLangObjectNull ? true : vmIndexTagDatasGetValueIsEmpty;
            if ((dirtyFlags & 0x15L) != 0) {
                dirtyFlags |= emptyViewVisible ? 0x40L : 0x20L;
            }
            // Example: null or empty gives VISIBLE, while a list of three tags gives false and
            // GONE.
            emptyViewVisibility = emptyViewVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The toolbar binding receives the config even when it is null.
            this.mboundView0.setConfig(vmMarksToolbarConfigGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full refresh, because the message, icon and decoration depend on no
            // variable.
            this.mboundView11.setMsg(getRoot().getResources().getString(R.string.no_index_tags));
            this.mboundView11.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.bookmark_guide));
            DataBindingAdapters.addDecoration(this.recycleView);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.mboundView11.getRoot().setVisibility(emptyViewVisibility);
            // The list is passed on even when it is null.
            DataBindingAdapters.refreshRecyclerList(this.recycleView, vmIndexTagDatasGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Runs when the adapter changes or on a full refresh.
            DataBindingAdapters.setRecyclerAdapter(this.recycleView, adapter);
        }
        // Included bindings always run; stub bindings exist only after their stub has been
        // inflated, hence the null checks.
        executeBindingsOn(this.mboundView0);
        executeBindingsOn(this.mboundView11);
        if (this.guideImageStub.getBinding() != null) {
            executeBindingsOn(this.guideImageStub.getBinding());
        }
        if (this.loadingViewStub.getBinding() != null) {
            executeBindingsOn(this.loadingViewStub.getBinding());
        }
    }
}
