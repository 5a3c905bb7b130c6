/*
 * Connects the custom add-word screen to a toolbar view model and an included toolbar binding.
 * setVariable accepts only vm, whose toolbarConfig LiveData is registered as local field 0 in
 * executeBindings. Each new value then returns through onFieldChange as a dirty bit and another
 * rebind. Every pass pushes the config's current value into the toolbar, then runs the toolbar's
 * own bindings. invalidateAll, hasPendingBindings and setLifecycleOwner are also passed on to the
 * toolbar. The eight other mapped views carry no bindings.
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
 * Binds activity_dictation_add_word_custom: vm (ToolbarViewModel2) feeds the included toolbar's
 * config. Dirty bits: 0x1 toolbar config, 0x2 vm, 0x4 everything.
 */
public class ActivityDictationAddWordCustomBindingImpl extends ActivityDictationAddWordCustomBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 9 is the included toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Include group 0 is the root. The toolbar takes slot 9, after the eight mapped views in
        // slots 1 to 8, so ten slots are needed.
        sIncludes.setIncludes(0,
            new String[] {"layout_binding_toolbar"},
            new int[] {9},
            new int[] {cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_binding_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.edit_dictation_def, 1);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.edit_dictation_word, 2);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_record_play, 3);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_recording, 4);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_add_word, 5);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_play_hint, 6);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_voice_tip, 7);
        // wave_view takes slot 8, the last of the plain views.
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.wave_view, 8);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final cn.telleto.android.digitize.databinding.LayoutBindingToolbarBinding mboundView01;
    @Nullable
    private welderex.hub.ToolbarViewModel2 mVm;
    /**
     * The constructor's invalidateAll replaces this with 0x4 before any bind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDictationAddWordCustomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityDictationAddWordCustomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData: 0 the toolbar config.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.welderex.asr.widget.AppWaveformView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (cn.telleto.android.digitize.databinding.LayoutBindingToolbarBinding) bindings[9];
        // Registering the toolbar as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // A full refresh also invalidates the toolbar, so it redraws with its current config.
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
        // Toolbar work counts as pending, since this binding's pass is what runs it.
        return mboundView01.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 79 selects vm; any other id is not this layout's.
        if (BR.vm != variableId) {
            return false;
        }
        // Only the reference is kept; its LiveData is read and registered in executeBindings.
        this.mVm = (welderex.hub.ToolbarViewModel2) variable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same owner, so its observations follow this binding's lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A new value of the toolbar config (field id 0) marks it dirty.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed inside the lock so changes made mid-pass land in the next pass.
            mDirtyFlags = 0;
        }
        // 0x7 covers all three bits, so any dirty state rebinds the config. For example, a config
        // change (0x1) and a new vm (0x2) each pass the mask.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.BaseToolbarConfig> config = mVm != null ? mVm.toolbarConfig : null;
            // Moves observation to this vm's LiveData, or stops it when vm is null.
            updateLiveDataRegistration(0, config);
            // A null vm or LiveData gives the toolbar a null config.
            mboundView01.setConfig(config != null ? config.getValue() : null);
        }
        // Runs the toolbar's bindings in this same pass, so it shows the config just set.
        executeBindingsOn(mboundView01);
    }
}
