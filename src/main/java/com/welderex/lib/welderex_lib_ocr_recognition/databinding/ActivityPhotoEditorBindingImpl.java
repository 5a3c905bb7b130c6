/*
 * Builds the activity_photo_editor binding either from 21 slots filled by mapBindings or from
 * views a caller has already found, and tracks pending work in two dirty bits. setViewModel stores
 * the object and ORs in 0x1, while invalidateAll replaces the flags with 0x2; each then schedules
 * a rebind. executeBindings clears every bit without reading mViewModel. hasPendingBindings is
 * true whenever any bit remains.
 */
package com.welderex.lib.welderex_lib_ocr_recognition.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds activity_photo_editor: viewModel. Dirty bits: 0x1 viewModel, 0x2 everything. */
public class ActivityPhotoEditorBindingImpl extends ActivityPhotoEditorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Registers each id with its slot, and the constructor reads slots by these same indices;
        // for example, btn_flash at 14 becomes btnFlash. Slots 4 and 16 have no id here.
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.bound_view, 1);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.photoEditorView, 2);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.loader_ocr, 3);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.preview_view, 5);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.container, 6);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.btn_exit, 8);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.btn_capture, 10);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.btn_reset, 11);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.btn_flash, 14);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.progress_bar, 15);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.camera_overlay, 17);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.edit_mode_layout, 18);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.image_tutorial, 19);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.img_tutorial, 20);
    }

    @Nullable
    private final android.widget.TextView mboundView4;
    @Nullable
    private final android.widget.ImageView mboundView16;
    /**
     * Public, so code outside the class can write it; starting as all ones means the binding is
     * pending until invalidateAll or executeBindings changes it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPhotoEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots cover indices 0 to 20; the largest registered index is 20, for img_tutorial.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityPhotoEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slot 0, the root
        // ConstraintLayout, goes to rootLayout in tenth place, and slots 17 to 20 fill the last
        // four parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.example.ocrlib.widget.ScanLoadingAnimatView) bindings[3]
            , (com.welderex.lib.ocr.photoeditor.PhotoEditorView) bindings[2]
            , (androidx.camera.view.PreviewView) bindings[5]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[20]
            );
        // Slots 4 and 16 hold views with no id mapping; either may be null, hence the checks
        // before clearing tags.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        if (this.mboundView4 != null) this.mboundView4.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        if (this.mboundView16 != null) this.mboundView16.setTag(null);
        if (this.btnCapture != null) this.btnCapture.setTag(null);
        if (this.btnExit != null) this.btnExit.setTag(null);
        if (this.btnFlash != null) this.btnFlash.setTag(null);
        if (this.btnReset != null) this.btnReset.setTag(null);
        if (this.container != null) this.container.setTag(null);
        if (this.loaderOcr != null) this.loaderOcr.setTag(null);
        if (this.photoEditorView != null) this.photoEditorView.setTag(null);
        if (this.previewView != null) this.previewView.setTag(null);
        if (this.progressBar != null) this.progressBar.setTag(null);
        if (this.rootLayout != null) this.rootLayout.setTag(null);
        // Tags the root so the library can later find this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    /** The module mapper maps the views itself and hands them over; it then sets the dirty flags and root tag. */
    public ActivityPhotoEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @Nullable android.widget.ImageView a0, @Nullable androidx.constraintlayout.widget.ConstraintLayout a1, @Nullable android.widget.FrameLayout a2, @Nullable android.widget.ImageView a3, @Nullable android.widget.ImageView a4, @Nullable android.widget.ImageView a5, @Nullable android.widget.ImageView a6, @Nullable com.welderex.lib.ocr.photoeditor.PhotoEditorView a7, @Nullable androidx.camera.view.PreviewView a8, @Nullable androidx.constraintlayout.widget.ConstraintLayout a9, @Nullable com.example.ocrlib.widget.ScanLoadingAnimatView a10, @Nullable android.widget.TextView a11, @Nullable android.widget.TextView a12) {
        // Argument letters do not follow parameter order: a0 is btnCapture, a3 to a5 are btnExit,
        // btnFlash and btnReset, a1 is container and a9 is rootLayout. The last four views are
        // looked up by id in view, and findViewById yields null for any id the tree lacks.
        super(bindingComponent, view, 0
            , a0
            , a3
            , a4
            , a5
            , a1
            , a10
            , a7
            , a8
            , a2
            , a9
            , view.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.camera_overlay)
            , view.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.edit_mode_layout)
            , view.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.image_tutorial)
            , view.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.img_tutorial));
        // a11 and a6 fill the two views that have no id mapping.
        this.mboundView4 = a11;
        this.mboundView16 = a6;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing them: if 0x1 was pending, the result is 0x2
            // alone, which is still nonzero and so still pending.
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
        variableSet = false;
        return variableSet;
    }

    public void setViewModel(@Nullable java.lang.Object ViewModel) {
        // Stores the object before setting bit 0x1, so a rebind triggered by the flag sees the new
        // value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps earlier bits; after invalidateAll has set 0x2, this gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears both bits at once, ending the pending state for a viewModel change and for a
            // full invalidate alike.
            mDirtyFlags = 0;
        }
    }
}
