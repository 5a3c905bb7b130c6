/*
 * Builds the microlesson list binding and keeps rvContent in step with the variables and with the
 * LiveData list taken from vm. Setters and the LiveData observer each set a bit in the dirty mask
 * and ask for a rebind. executeBindings then takes and clears the mask under the lock and works
 * only on the groups whose bits are set. The adapter is attached before the list is sent, and the
 * list step also re-points the single observer slot at whatever LiveData the current vm offers.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/**
 * Binds activity_video_microlesson_binding: toolbarConfig, vm (its contentLiveData fills rvContent) and adapter
 * (attached to rvContent). Dirty bits: 0x1 toolbarConfig, 0x2 everything, 0x4 vm.contentLiveData, 0x8 vm,
 * 0x10 adapter.
 */
public class ActivityVideoMicrolessonBindingBindingImpl extends ActivityVideoMicrolessonBindingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the layout order, so rv_content is slot 5 even though it is the third view
        // passed to the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_input_del, 1);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.ll_root, 2);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.search_view, 3);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_search_cancle, 4);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.rv_content, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityVideoMicrolessonBindingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 6: the root plus the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityVideoMicrolessonBindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData slot: 0 vm.contentLiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone is enough for a full pass, because both masks in executeBindings include
            // it.
            mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.toolbarConfig == variableId) {
            setToolbarConfig((java.lang.Object) variable);
        }
        else if (BR.vm == variableId) {
            // vm and adapter pass through uncast, since their setters take Object.
            setVm(variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter(variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setToolbarConfig(@Nullable java.lang.Object ToolbarConfig) {
        this.mToolbarConfig = ToolbarConfig;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.toolbarConfig);
        super.requestRebind();
    }

    public void setVm(@Nullable java.lang.Object Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 falls in the 0x1e mask, so the next rebind reads the new vm's LiveData and
            // re-registers the observer.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public void setAdapter(@Nullable java.lang.Object Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x10 is in both masks: the new adapter is attached and then given the current
            // list.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change of vm.contentLiveData (slot 0, field id 0) marks the list dirty.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            // Returning true tells the library the change matters, so it schedules a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the mask together under the lock, so bits a setter sets while
            // binding runs survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read after the lock is released; a value set in the meantime also sets its
        // bit, so it is applied on a later pass.
        java.lang.Object vm = mVm;
        java.lang.Object adapter = mAdapter;
        androidx.lifecycle.LiveData<java.util.List<cn.telleto.android.digitize.pojo.VideoMicrolessonContentInfo>> vmContent = null;
        java.util.List<cn.telleto.android.digitize.pojo.VideoMicrolessonContentInfo> vmContentValue = null;
        // 0x12 = everything | adapter: the adapter is attached before the list is handed to it.
        if ((dirtyFlags & 0x12L) != 0) {
            // Anything that is not a RecyclerView.Adapter, null included, is passed as null.
            welderex.hub.DataBindingAdapters.setRecyclerAdapter(this.rvContent,
                    adapter instanceof androidx.recyclerview.widget.RecyclerView.Adapter
                            ? (androidx.recyclerview.widget.RecyclerView.Adapter<?>) adapter : null);
        }
        // 0x1e = everything | contentLiveData | vm | adapter.
        if ((dirtyFlags & 0x1eL) != 0) {
            // Example: dirty 0x8 from setVm with a non-LessonViewModel object misses the 0x12 mask
            // and leaves vmContent null, so the observer is dropped and an empty list is shown.
            if (vm instanceof cn.telleto.android.digitize.module.home.vm.LessonViewModel) {
                vmContent = ((cn.telleto.android.digitize.module.home.vm.LessonViewModel) vm).getContentLiveData();
            }
            // Called even with null, so a cleared vm drops the observer on the old LiveData.
            updateLiveDataRegistration(0, vmContent);
            if (vmContent != null) {
                // getValue reads the current value without waiting; right after registration it
                // can still be null.
                vmContentValue = vmContent.getValue();
            }
            // Before the first value arrives there is nothing to show yet, so the list is shown empty.
            if (vmContentValue == null) {
                vmContentValue = java.util.Collections.emptyList();
            }
            // Sent on every pass that hits the 0x1e mask, even when only the adapter changed, so a
            // new adapter receives the current list.
            welderex.hub.DataBindingAdapters.refreshRecyclerList(this.rvContent, vmContentValue);
        }
    }
}
