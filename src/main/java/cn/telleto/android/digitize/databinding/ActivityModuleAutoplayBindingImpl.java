/*
 * Binds the autoplay layout to an AutoplayViewModel. The content frame's visibility follows
 * whether the current-word LiveData holds a value, and the play button's drawable follows the
 * content of the latest auto-play status event. setVm, a change in either observed LiveData, or a
 * change reported by the toolbar include sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings takes and clears the bits under the lock and re-reads only the values whose
 * masks match. Invalidation, pending checks and the lifecycle owner are forwarded to the toolbar
 * include, which runs at the end of each pass.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.ViewVisibilityUtils;

public class ActivityModuleAutoplayBindingImpl extends ActivityModuleAutoplayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 root, 1 content frame, 2 play button, 3 the included toolbar, then 4 to 7
        // the control row, interval button, progress view and mode button found by id; the
        // constructor's casts must follow these indices.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_binding_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_binding_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_autoplay_control, 4);
        sViewsWithIds.put(R.id.fab_autoplay_interval, 5);
        sViewsWithIds.put(R.id.progress_playing, 6);
        sViewsWithIds.put(R.id.fab_autoplay_mode, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityModuleAutoplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityModuleAutoplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields: current word (0), auto-play status (1) and the toolbar include
        // (2), matching onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (cn.telleto.android.digitize.widgets.DonutProgress) bindings[6]
            , (cn.telleto.android.digitize.databinding.LayoutBindingToolbarBinding) bindings[3]
            );
        // The play button and content frame are the two views written by executeBindings; they are
        // not in the id map, and their tags are cleared here.
        this.fabPlayBtn.setTag(null);
        this.flAutoplayContent.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        // Starts fully dirty so the first pass sets both the drawable and the frame's visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 sits in every mask used by executeBindings (0x1b, 0x19, 0x1a), so the next
                // pass re-reads both LiveData.
                mDirtyFlags = 0x10L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79 is the binding id of the vm variable
        if (BR.vm == variableId) {
            setVm((welderex.hub.AutoplayViewModel) variable);
        }
        else {
            // An unknown id changes nothing and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable welderex.hub.AutoplayViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1a, so a new view model re-reads the current word and
            // the status and moves both observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar include gets the same owner so its own LiveData observation follows the same
        // lifecycle.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used with updateLiveDataRegistration or given to the include;
        // each handler sets one bit only for BR._all, and true makes the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCurrWordData((androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.DictWord>) object, fieldId);
            case 1 :
                return onChangeVmAutoPlayStatus((androidx.lifecycle.MutableLiveData<welderex.hub.Event<java.lang.Boolean>>) object, fieldId);
            case 2 :
                return onChangeToolbarInclude((cn.telleto.android.digitize.databinding.LayoutBindingToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCurrWordData(androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.DictWord> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAutoPlayStatus(androidx.lifecycle.MutableLiveData<welderex.hub.Event<java.lang.Boolean>> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarInclude(cn.telleto.android.digitize.databinding.LayoutBindingToolbarBinding ToolbarInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 is in none of the executeBindings masks, so a toolbar change only
                    // leads to a pass that re-runs the toolbar include.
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
            // Taking and zeroing the bits under the lock keeps changes made during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults below are what the views receive when vm is null: false for the frame's
        // visibility and the ic_play_audio drawable.
        welderex.hub.AutoplayViewModel vm = mVm;
        boolean vmCurrWordDataGetValueBoolean = false;
        androidx.lifecycle.LiveData<cn.telleto.android.digitize.pojo.DictWord> vmCurrWordData = null;
        cn.telleto.android.digitize.pojo.DictWord vmCurrWordDataGetValue = null;
        androidx.lifecycle.LiveData<welderex.hub.Event<java.lang.Boolean>> vmAutoPlayStatus = null;
        android.graphics.drawable.Drawable androidxAppcompatContentResAppCompatResourcesGetDrawableFabPlayBtnGetContextIcPauseAudioAndroidxAppcompatContentResAppCompatResourcesGetDrawableFabPlayBtnGetContextIcPlayAudio = null;
        welderex.hub.Event<java.lang.Boolean> vmAutoPlayStatusValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmAutoPlayStatusValueContent = false;

        // 0x1b is the union of the two inner masks, so one or both values need re-reading.
        if ((dirtyFlags & 0x1bL) != 0) {
            // 0x19 covers flags 0, 3 and 4. Example: the current word changes alone, setting 0x1;
            // 0x1 & 0x1a = 0, so only the visibility is recomputed and the drawable is left as it
            // is.
            if ((dirtyFlags & 0x19L) != 0) {
                if (vm != null) {
                    // read vm.currWordData
                    vmCurrWordData = vm.getCurrentWord();
                }
                // Moves observation slot 0 onto the current LiveData, or drops it when vm is null.
                updateLiveDataRegistration(0, vmCurrWordData);


                if (vmCurrWordData != null) {
                    // read vm.currWordData.getValue()
                    vmCurrWordDataGetValue = vmCurrWordData.getValue();
                }


                // read (vm.currWordData.getValue()) != (null)
                vmCurrWordDataGetValueBoolean = (vmCurrWordDataGetValue) != (null);
            }
            // 0x1a covers flags 1, 3 and 4: the status LiveData changed, a new vm was set, or a
            // full invalidation.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (vm != null) {
                    // read vm.autoPlayStatus
                    vmAutoPlayStatus = vm.getToggleEvent();
                }
                updateLiveDataRegistration(1, vmAutoPlayStatus);


                // A null LiveData, a null event or a null content all end as false from safeUnbox,
                // which selects ic_play_audio.
                if (vmAutoPlayStatus != null) {
                    // read vm.autoPlayStatus.getValue()
                    vmAutoPlayStatusValue = vmAutoPlayStatus.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.autoPlayStatus.getValue().content)
                androidxDatabindingViewDataBindingSafeUnboxVmAutoPlayStatusValueContent = ViewDataBinding.safeUnbox(vmAutoPlayStatusValue != null ? vmAutoPlayStatusValue.getContent() : null);
            if((dirtyFlags & 0x1aL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmAutoPlayStatusValueContent) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // pause icon while playing, play icon otherwise
                androidxAppcompatContentResAppCompatResourcesGetDrawableFabPlayBtnGetContextIcPauseAudioAndroidxAppcompatContentResAppCompatResourcesGetDrawableFabPlayBtnGetContextIcPlayAudio = ((androidxDatabindingViewDataBindingSafeUnboxVmAutoPlayStatusValueContent) ? (AppCompatResources.getDrawable(fabPlayBtn.getContext(), R.drawable.ic_pause_audio)) : (AppCompatResources.getDrawable(fabPlayBtn.getContext(), R.drawable.ic_play_audio)));
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The drawable is loaded from the play button's own context each time one of the
            // status bits is set.
            ImageViewBindingAdapter.setImageDrawable(this.fabPlayBtn, androidxAppcompatContentResAppCompatResourcesGetDrawableFabPlayBtnGetContextIcPauseAudioAndroidxAppcompatContentResAppCompatResourcesGetDrawableFabPlayBtnGetContextIcPlayAudio);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Example: vm is set but its current-word LiveData holds null, so false is passed
            // here.
            ViewVisibilityUtils.setVisible(this.flAutoplayContent, vmCurrWordDataGetValueBoolean);
        }
        // The toolbar include is executed on every pass, whatever bits were set.
        executeBindingsOn(toolbarInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.currWordData
        flag 1 (0x2L): vm.autoPlayStatus
        flag 2 (0x4L): toolbarInclude
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(vm.autoPlayStatus.getValue().content) is false
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(vm.autoPlayStatus.getValue().content) is true
    flag mapping end*/
}
