/*
 * Concrete binding for fragment_search_pad with one variable, vm. mapBindings fills a sixteen-slot
 * array, with the root LinearLayout at index 0 and the fifteen id-bearing views at 1 to 15; the
 * constructor casts these and passes them in order to the parent. Setting vm, directly or through
 * setVariable, stores the value, raises bit 0x1 of the dirty mask, notifies listeners of BR.vm and
 * requests a rebind. executeBindings then clears the mask and writes no view values.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/** Binds fragment_search_pad: vm. Dirty bits: 0x1 vm, 0x2 everything. */
public class FragmentSearchPadBindingImpl extends FragmentSearchPadBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot, and the slot numbers must match the order of the casts in the
        // private constructor, because the parent receives views by position. If a slot changes
        // without its cast, the wrong view is cast.
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.btn_show_translation, 1);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.content_translation_actions, 2);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.content_translation_loading, 3);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.content_tts_loading, 4);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_input_del, 5);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_input_sentence_del, 6);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_input_sentence_edit, 7);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_sentence_tts, 8);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_tab_voice, 9);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_translation_ai, 10);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.keyboard_content, 11);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.list_content, 12);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.search_view, 13);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.sv_search_view, 14);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_sentence_count_indicator, 15);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * invalidateAll overwrites this at the end of the constructor, so the all-ones value exists
     * only during construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSearchPadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: the root plus fifteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentSearchPadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[3]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.welderex.widget.AppAudioPlayView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then links the root view back to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the 0x2 bit, not the vm bit 0x1. executeBindings treats both the same way,
            // because it clears the whole mask.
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
        // Returns true only for BR.vm; any other id changes nothing and returns false. A value
        // that is neither null nor an EmptyViewModel throws ClassCastException at the cast.
        if (BR.vm == variableId) {
            setVm((welderex.hub.EmptyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is stored before the mask is updated and the listeners are told, so a listener
     * reacting to BR.vm already sees the new value. Example: with the mask at 0 after a bind pass,
     * setVm(x) makes it 0x1, and hasPendingBindings returns true until the next pass.
     */
    public void setVm(@Nullable welderex.hub.EmptyViewModel Vm) {
        this.mVm = Vm;
        // Uses the same lock as invalidateAll, hasPendingBindings and executeBindings, so updates
        // to the mask do not interleave.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        // Calls the parent's requestRebind directly, which schedules the bind pass that later
        // clears the mask.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no tracked observables, no field change ever marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Writing 0 drops both bits at once, so a pass that follows setVm and invalidateAll
            // leaves nothing pending.
            mDirtyFlags = 0;
        }
    }
}
