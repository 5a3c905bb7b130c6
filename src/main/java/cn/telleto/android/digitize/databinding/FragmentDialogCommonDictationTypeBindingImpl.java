/*
 * Concrete binding that keeps the dictation dialog's buttons in step with an observable selectMode
 * counter. Setting the counter registers it as observed field 0 and marks dirty bit 0x1, a change
 * notification from the counter sets the same bit, and invalidateAll sets 0x2. On the next rebind,
 * executeBindings takes and clears the flags and reads the counter once. When either bit is set,
 * it enables the confirm button for any value of zero or above and checks the paper button for 1
 * or the screen button for 0.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.MutableCounter;

public class FragmentDialogCommonDictationTypeBindingImpl extends FragmentDialogCommonDictationTypeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the close icon is located by id; mapBindings finds the other bound views through
        // the tags the layout gives them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_dialog_close, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentDialogCommonDictationTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root FrameLayout at 0, the three buttons at 1 to 3 and the close icon at
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDialogCommonDictationTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because exactly one observable, the selectMode counter, is
        // tracked.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        // The tags were only needed by mapBindings and are cleared once the views are captured.
        this.btnDialogSure.setTag(null);
        this.btnDictationPaper.setTag(null);
        this.btnDictationScreen.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the buttons reflect a null counter, read as 0, before any
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, since 0x2 alone makes executeBindings
                // refresh every view.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.selectMode == variableId) {
            setSelectMode((MutableCounter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectMode(@Nullable MutableCounter SelectMode) {
        // Drops any previous counter and observes the new one under local field id 0, so later
        // counter changes arrive in onFieldChange.
        updateRegistration(0, SelectMode);
        this.mSelectMode = SelectMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectMode);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectMode((MutableCounter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectMode(MutableCounter SelectMode, int fieldId) {
        // Only a whole-object change notification marks the binding dirty; a notification for any
        // other field id returns false and triggers no rebind.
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
            // Flags are copied and zeroed under the lock, so changes that arrive during the view
            // updates set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selectModeEqualsZero = false;
        boolean selectModeAtLeastZero = false;
        java.lang.Integer selectModeGet = null;
        MutableCounter selectMode = mSelectMode;
        boolean selectModeEqualsOne = false;

        if ((dirtyFlags & 0x3L) != 0) {

                if (selectMode != null) {
                    // read selectMode.get()
                    selectModeGet = selectMode.get();
                }

                // A null counter or null value unboxes to 0, which enables the confirm button and
                // checks the screen button.
                int selectModeValue = androidx.databinding.ViewDataBinding.safeUnbox(selectModeGet);

                // read selectMode.get() >= 0
                selectModeAtLeastZero = selectModeValue >= 0;

                // read selectMode.get() == 1
                selectModeEqualsOne = selectModeValue == 1;

                // read selectMode.get() == 0
                selectModeEqualsZero = selectModeValue == 0;
        }
        // Examples: 1 enables confirm and checks paper only; 0 enables confirm and checks screen
        // only; -1 disables confirm and leaves both unchecked; 2 enables confirm with neither
        // checked.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnDialogSure.setEnabled(selectModeAtLeastZero);
            this.btnDictationPaper.setChecked(selectModeEqualsOne);
            this.btnDictationScreen.setChecked(selectModeEqualsZero);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectMode
        flag 1 (0x2L): null
    flag mapping end*/
}
