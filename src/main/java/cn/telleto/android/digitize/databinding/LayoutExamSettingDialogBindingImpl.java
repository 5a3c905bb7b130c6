/*
 * Keeps the six settings switches and an ExamSettingInfo in step in both directions. setInfo sets
 * a dirty bit and requests a rebind; executeBindings later copies the info's booleans onto the
 * switches. On a full rebind it also attaches inverse listeners, which write each user toggle into
 * whatever mInfo holds at that moment. mDirtyFlags, guarded by synchronized(this), is the state
 * shared by the setter, hasPendingBindings and the binding pass.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.pojo.ExamSettingInfo;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public class LayoutExamSettingDialogBindingImpl extends LayoutExamSettingDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 7 to 10 in the array
        // that mapBindings fills; slots 0 to 6 go to the root and the six bound switches.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_exam_setting_finish, 7);
        sViewsWithIds.put(R.id.cg_exam_setting_language, 8);
        sViewsWithIds.put(R.id.chip_exam_lang_cn, 9);
        sViewsWithIds.put(R.id.chip_exam_lang_en, 10);
    }
    /**
     * Held only so that its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutExamSettingDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 is the root, 1 to 6 are the switches, and 7 to 10 are the id-only views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutExamSettingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow the parameter order: switchExamNight is slot 6 but the fifth
        // view argument, and switchExamSkip is slot 2. When editing, keep each index paired with
        // its field.
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.ChipGroup) bindings[8]
            , (com.google.android.material.chip.Chip) bindings[9]
            , (com.google.android.material.chip.Chip) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find the bound views.
        this.mboundView0.setTag(null);
        this.switchExamAutosound.setTag(null);
        this.switchExamNight.setTag(null);
        this.switchExamRetry.setTag(null);
        this.switchExamSkip.setTag(null);
        this.switchExamWrongdetail.setTag(null);
        this.switchExamWrongset.setTag(null);
        // Stores this binding on the root so that a later bind on the same view can find it;
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits instead of ORing into them. Bit 0x2 alone covers both
                // the switch states, through mask 0x3, and the listener attachment.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending; there are no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.info is accepted and any other id returns false; for BR.info, a value that is
        // not an ExamSettingInfo fails at the cast.
        if (BR.info == variableId) {
            setInfo((cn.telleto.android.digitize.pojo.ExamSettingInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable cn.telleto.android.digitize.pojo.ExamSettingInfo Info) {
        // Even null or the same object sets the dirty bit; null then binds every switch to
        // unchecked.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, because the local field count is 0, so no field
        // change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setInfo that arrives during this pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean infoAutoWrongset = false;
        boolean infoRetry = false;
        boolean infoNightMode = false;
        cn.telleto.android.digitize.pojo.ExamSettingInfo info = mInfo;
        boolean infoAutoSkip = false;
        boolean infoAutoDetail = false;
        boolean infoAutoSound = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With info null, all six locals stay false.
                if (info != null) {
                    // read info.autoWrongset
                    infoAutoWrongset = info.getAutoWrongset();
                    // read info.retry
                    infoRetry = info.getRetry();
                    // read info.nightMode
                    infoNightMode = info.getNightMode();
                    // read info.autoSkip
                    infoAutoSkip = info.getAutoSkip();
                    // read info.autoDetail
                    infoAutoDetail = info.getAutoDetail();
                    // read info.autoSound
                    infoAutoSound = info.getAutoSound();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // CompoundButtonBindingAdapter.setChecked only writes when the state differs, so
            // rebinding an unchanged value does not fire the switch's change listeners.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchExamAutosound, infoAutoSound);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchExamNight, infoNightMode);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchExamRetry, infoRetry);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchExamSkip, infoAutoSkip);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchExamWrongdetail, infoAutoDetail);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchExamWrongset, infoAutoWrongset);
        }
        // Listeners are attached only when bit 0x2 is set, that is, after an invalidateAll. A
        // plain setInfo leaves them in place, which still works because each listener reads mInfo
        // when it fires.
        if ((dirtyFlags & 0x2L) != 0) {

                // The null leaves no plain OnCheckedChangeListener; the third argument is the
                // inverse listener that pushes the new state into info.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchExamAutosound, null, switchExamAutosoundandroidCheckedAttrChanged);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchExamNight, null, switchExamNightandroidCheckedAttrChanged);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchExamRetry, null, switchExamRetryandroidCheckedAttrChanged);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchExamSkip, null, switchExamSkipandroidCheckedAttrChanged);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchExamWrongdetail, null, switchExamWrongdetailandroidCheckedAttrChanged);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchExamWrongset, null, switchExamWrongsetandroidCheckedAttrChanged);
        }
    }

    // bit 0 (0x1L): info changed, bit 1 (0x2L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    // Two-way bindings: write each switch state back into info
    private InverseBindingListener switchExamAutosoundandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the live checked state after a toggle and stores it into the current mInfo;
            // with no info set, the change stays only on the view.
            boolean checked = switchExamAutosound.isChecked();
            ExamSettingInfo info = mInfo;
            // No dirty bit is set here, because the switch already shows the value being stored.
            if (info != null) { info.setAutoSound(checked); }
        }
    };
    private InverseBindingListener switchExamNightandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The night switch maps to nightMode.
            boolean checked = switchExamNight.isChecked();
            ExamSettingInfo info = mInfo;
            if (info != null) { info.setNightMode(checked); }
        }
    };
    private InverseBindingListener switchExamRetryandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The retry switch maps to retry.
            boolean checked = switchExamRetry.isChecked();
            ExamSettingInfo info = mInfo;
            if (info != null) { info.setRetry(checked); }
        }
    };
    private InverseBindingListener switchExamSkipandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The skip switch maps to autoSkip, not to a property named skip.
            boolean checked = switchExamSkip.isChecked();
            ExamSettingInfo info = mInfo;
            if (info != null) { info.setAutoSkip(checked); }
        }
    };
    private InverseBindingListener switchExamWrongdetailandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The wrongdetail switch maps to autoDetail.
            boolean checked = switchExamWrongdetail.isChecked();
            ExamSettingInfo info = mInfo;
            if (info != null) { info.setAutoDetail(checked); }
        }
    };
    private InverseBindingListener switchExamWrongsetandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The wrongset switch maps to autoWrongset.
            boolean checked = switchExamWrongset.isChecked();
            ExamSettingInfo info = mInfo;
            if (info != null) { info.setAutoWrongset(checked); }
        }
    };
}
