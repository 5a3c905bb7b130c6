/*
 * Binds activity_photo_translation, whose views arrive by one of two paths. Either mapBindings
 * fills a sixteen-slot array from the root, or a caller passes the views straight to the public
 * fourteen-argument constructor. The first path keeps slot 2 as pointsTextView and slot 0 as
 * rootLayout, stores ten other slots in private fields, clears each present view's tag, then
 * registers the root and marks everything dirty. With no variables, the dirty flag is the only
 * state: invalidateAll sets it and executeBindings clears it.
 */
package com.welderex.lib.welderex_lib_ocr_recognition.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds activity_photo_translation: no variables. Dirty bits: 0x1 everything. */
public class ActivityPhotoTranslationBindingImpl extends ActivityPhotoTranslationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only points_text_view is placed by id, at slot 2. The other slots read in the
        // constructor are filled by mapBindings from the layout, and any it does not find stay
        // null.
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.points_text_view, 2);
    }

    /**
     * Every private view field is nullable because its slot may be empty. Within this class, only
     * the constructors assign them and nothing reads them afterwards.
     */
    @Nullable
    private final android.widget.ImageView mboundView1;
    @Nullable
    private final com.example.ocrlib.widget.ScanLoadingAnimatView mboundView3;
    @Nullable
    private final android.widget.FrameLayout mboundView4;
    @Nullable
    private final android.widget.TextView mboundView5;
    @Nullable
    private final android.view.TextureView mboundView6;
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    @Nullable
    private final android.widget.ImageView mboundView9;
    @Nullable
    private final android.widget.ImageView mboundView11;
    @Nullable
    private final android.widget.ImageView mboundView12;
    @Nullable
    private final android.widget.ImageView mboundView15;
    /**
     * Starts all-ones and becomes 0x1 once the constructor's invalidateAll runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPhotoTranslationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indices 0 to 15, and 15 is the highest index read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityPhotoTranslationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes pointsTextView, and slot 0, the root itself, becomes rootLayout.
        super(bindingComponent, root, 0
            , (com.welderex.lib.ocr.widget.PointsTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Each slot is null-checked before its tag is cleared, so views missing from this layout
        // are skipped instead of throwing.
        if (this.mboundView1 != null) this.mboundView1.setTag(null);
        this.mboundView3 = (com.example.ocrlib.widget.ScanLoadingAnimatView) bindings[3];
        if (this.mboundView3 != null) this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        if (this.mboundView4 != null) this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        if (this.mboundView5 != null) this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.TextureView) bindings[6];
        if (this.mboundView6 != null) this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        if (this.mboundView7 != null) this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        if (this.mboundView9 != null) this.mboundView9.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        if (this.mboundView11 != null) this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        if (this.mboundView12 != null) this.mboundView12.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        if (this.mboundView15 != null) this.mboundView15.setTag(null);
        // The superclass fields get the same null-guarded tag clearing as the private ones.
        if (this.pointsTextView != null) this.pointsTextView.setTag(null);
        if (this.rootLayout != null) this.rootLayout.setTag(null);
        // Ties this binding to its root so that a later bind on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    /** The module mapper maps the views itself and hands them over; it then sets the dirty flags and root tag. */
    public ActivityPhotoTranslationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @Nullable androidx.constraintlayout.widget.ConstraintLayout a0, @Nullable android.widget.FrameLayout a1, @Nullable android.widget.ImageView a2, @Nullable android.widget.ImageView a3, @Nullable android.widget.ImageView a4, @Nullable android.widget.ImageView a5, @Nullable android.widget.ImageView a6, @Nullable com.welderex.lib.ocr.widget.PointsTextView a7, @Nullable androidx.constraintlayout.widget.ConstraintLayout a8, @Nullable com.example.ocrlib.widget.ScanLoadingAnimatView a9, @Nullable android.view.TextureView a10, @Nullable android.widget.TextView a11) {
        // a7 and a8 become pointsTextView and rootLayout. The other parameters go to the private
        // fields out of numeric order; for example, a6 goes to mboundView1 and a0 to mboundView7.
        super(bindingComponent, view, 0
            , a7
            , a8);
        this.mboundView1 = a6;
        this.mboundView3 = a9;
        this.mboundView4 = a1;
        this.mboundView5 = a11;
        this.mboundView6 = a10;
        this.mboundView7 = a0;
        this.mboundView9 = a2;
        this.mboundView11 = a5;
        this.mboundView12 = a4;
        this.mboundView15 = a3;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit stands for every view, because there are no variables to track
            // separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from construction until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Always false, because this binding has no variables to accept.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed up is 0), so no change is ever
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag so hasPendingBindings turns false until the next invalidateAll. No
            // view is updated.
            mDirtyFlags = 0;
        }
    }
}
