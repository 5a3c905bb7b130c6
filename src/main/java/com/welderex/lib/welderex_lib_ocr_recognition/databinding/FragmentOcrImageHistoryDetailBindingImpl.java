/*
 * Concrete binding for fragment_ocr_image_history_detail with no layout variables, built either by
 * walking the view tree or from views passed in directly. The two-argument constructor lets
 * mapBindings fill 7 slots from the root (slot 0) and the ids in sViewsWithIds (slots 1 to 4). It
 * casts them into the superclass fields, clears their tags, stores itself on the root and marks
 * the binding dirty. The eight-argument constructor takes the same views as parameters.
 * invalidateAll sets the single bit 0x1, and executeBindings only clears it, so rebinding touches
 * no view.
 */
package com.welderex.lib.welderex_lib_ocr_recognition.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds fragment_ocr_image_history_detail: no variables. Dirty bits: 0x1 everything. */
public class FragmentOcrImageHistoryDetailBindingImpl extends FragmentOcrImageHistoryDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 get no id here, so mapBindings can fill them only from view tags; a slot
        // it does not fill stays null. photoEditorView has no slot at all.
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_back, 1);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.points_text_view, 2);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.btn_edit, 3);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.toggle_switch, 4);
    }

    @Nullable
    private final android.widget.ImageView mboundView6;
    /**
     * Starts with every bit set, so a rebind is reported as pending before invalidateAll narrows
     * the value to 0x1. The eight-argument constructor leaves it at this starting value.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOcrImageHistoryDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 gives slots 0 to 6, which is enough for the root, the four ids and
        // mboundView6 at slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentOcrImageHistoryDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field order is btnEdit, ivBack, photoEditorView, pointsTextView, rootLayout,
        // toggleSwitch. So slot 3 becomes btnEdit and slot 1 becomes ivBack, and photoEditorView
        // is searched by id under the root, coming back null if that id is absent.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.welderex.lib.ocr.photoeditor.PhotoEditorView) root.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.photoEditorView)
            , (com.welderex.lib.ocr.widget.PointsHmsTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.welderex.lib.ocr.widget.ToggleSwitchRoundedView) bindings[4]
            );
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        // Each view is checked for null before its tag is cleared, because a slot may be empty.
        if (this.mboundView6 != null) this.mboundView6.setTag(null);
        if (this.btnEdit != null) this.btnEdit.setTag(null);
        if (this.ivBack != null) this.ivBack.setTag(null);
        if (this.pointsTextView != null) this.pointsTextView.setTag(null);
        if (this.rootLayout != null) this.rootLayout.setTag(null);
        if (this.toggleSwitch != null) this.toggleSwitch.setTag(null);
        // Lets DataBindingUtil.getBinding on the root return this instance.
        setRootTag(root);
        invalidateAll();
    }

    /** The module mapper maps the views itself and hands them over; it then sets the dirty flags and root tag. */
    public FragmentOcrImageHistoryDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @Nullable androidx.constraintlayout.widget.ConstraintLayout a0, @Nullable android.widget.ImageView a1, @Nullable android.widget.ImageView a2, @Nullable android.widget.ImageView a3, @Nullable com.welderex.lib.ocr.widget.PointsHmsTextView a4, @Nullable com.welderex.lib.ocr.widget.ToggleSwitchRoundedView a5) {
        // Each parameter maps to a slot of the mapped path. For example, a0 becomes rootLayout
        // (slot 0), a1 btnEdit (slot 3), a2 mboundView6 (slot 6), a3 ivBack (slot 1), a4
        // pointsTextView (slot 2) and a5 toggleSwitch (slot 4).
        super(bindingComponent, view, 0
            , a1
            , a3
            , (com.welderex.lib.ocr.photoeditor.PhotoEditorView) view.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.photoEditorView)
            , a4
            , a0
            , a5);
        // No view tag is cleared on this path, unlike in the two-argument constructor.
        this.mboundView6 = a2;
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing the clear in executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variables exist, so every id gets false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only effect of a rebind is resetting the bits.
            mDirtyFlags = 0;
        }
    }
}
