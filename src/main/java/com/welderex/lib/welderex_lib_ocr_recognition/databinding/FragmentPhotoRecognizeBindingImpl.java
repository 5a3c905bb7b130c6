/*
 * Concrete binding for fragment_photo_recognize with one variable, viewModel, tracked by two dirty
 * bits. The public constructor fills 10 slots through mapBindings, with the root at slot 0 and the
 * nine ids at slots 1 to 9. It casts them into the superclass fields and calls invalidateAll.
 * setViewModel stores the value, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings clears both bits without writing to any view, so neither a new viewModel nor an
 * invalidation changes what is shown.
 */
package com.welderex.lib.welderex_lib_ocr_recognition.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds fragment_photo_recognize: viewModel. Dirty bits: 0x1 viewModel, 0x2 everything. */
public class FragmentPhotoRecognizeBindingImpl extends FragmentPhotoRecognizeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot the private constructor casts into a field, so slot 1 becomes
        // btnCapture and slot 9 becomes previewViewRecognizePhoto.
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.btn_capture, 1);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.btn_close, 2);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.btn_flash, 3);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.btn_gallery, 4);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.fab, 5);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_photo, 6);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.photoEditorView, 7);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.preview_view, 8);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.preview_view_recognize_photo, 9);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so a rebind counts as pending before invalidateAll sets 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPhotoRecognizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 means the root plus nine ids. A new id needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentPhotoRecognizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.welderex.lib.ocr.photoeditor.PhotoEditorView) bindings[7]
            , (androidx.camera.view.PreviewView) bindings[8]
            , (androidx.camera.view.PreviewView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already read the root's tag, so the tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so a pending 0x1 from setViewModel is replaced:
            // 0x1 becomes 0x2. The value is still nonzero, so a rebind remains pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit being set counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Every id gets false; the viewModel value reaches this binding only through setViewModel.
        variableSet = false;
        return variableSet;
    }

    public void setViewModel(@Nullable java.lang.Object ViewModel) {
        // The field is stored before the bit is set, so the rebind requested below already sees
        // the new value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2, so 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the viewModel never trigger a
        // rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Both bits are cleared together; no view property depends on them.
            mDirtyFlags = 0;
        }
    }
}
