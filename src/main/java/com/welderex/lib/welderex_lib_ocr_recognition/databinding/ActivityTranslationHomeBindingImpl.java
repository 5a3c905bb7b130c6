/*
 * Builds the binding for activity_translation_home along one of two paths. Either mapBindings
 * fills a seventeen-slot array from the root and the private constructor reads it, or a caller
 * passes the views directly to the public constructor as a0 to a14. On both paths, ten superclass
 * fields come from findViewById on the root, the rest come from slots or parameters, and eight
 * more views are held in private fields. Only the private constructor clears view tags itself.
 * After construction, the single dirty bit moves between invalidateAll, which sets it and requests
 * a rebind, and executeBindings, which clears it.
 */
package com.welderex.lib.welderex_lib_ocr_recognition.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds activity_translation_home: no variables. Dirty bits: 0x1 everything. */
public class ActivityTranslationHomeBindingImpl extends ActivityTranslationHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six ids are mapped to slots 3, 5, 8, 10, 12 and 15. Slots 1, 4, 6, 7, 9, 11, 13 and 16
        // are read as well; mapBindings fills them from the layout, and they stay null when
        // absent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.chat_search_label, 3);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.cv_input_content, 5);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.chat_recycler_view, 8);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.search_title, 10);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.visualizer_input, 12);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.translate_button, 15);
    }

    /**
     * These private views have no public field. All are nullable because their slots may be empty,
     * and only the constructors assign them.
     */
    @Nullable
    private final android.widget.ImageView mboundView1;
    @Nullable
    private final android.widget.ImageView mboundView4;
    @Nullable
    private final android.widget.ImageView mboundView6;
    @Nullable
    private final android.widget.ImageView mboundView7;
    @Nullable
    private final com.google.android.material.card.MaterialCardView mboundView9;
    @Nullable
    private final android.widget.TextView mboundView11;
    @Nullable
    private final android.widget.TextView mboundView13;
    @Nullable
    private final com.google.android.material.button.MaterialButton mboundView16;
    /**
     * Starts with all 64 bits set, and the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTranslationHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots cover indices 0 to 16. The highest is the MaterialButton read into
        // mboundView16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityTranslationHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 is passed twice (chatRecyclerView and chatList) and slot 12 twice
        // (visualizerInput and visualizerView), so each pair gets one object. ll_guide and the
        // views from bottom_sheet onward are found by id on the root instead.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.LinearLayout) root.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.ll_guide)
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.welderex.lib.ocr.widget.VisualizerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) root.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.bottom_sheet)
            , (android.widget.ImageView) root.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.camera_button)
            , (android.widget.ImageView) root.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_close)
            , (android.widget.TextView) root.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.language_button)
            , (android.widget.LinearLayout) root.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.ll_control_group)
            , (android.widget.FrameLayout) root.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.record_button)
            , (android.widget.ImageView) root.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.search_button)
            , (android.widget.TextView) root.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_record)
            , (android.widget.TextView) root.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_side)
            , (com.welderex.lib.ocr.widget.VisualizerView) bindings[12]
            );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Each slot is null-checked because mapBindings leaves a slot empty when the layout has no
        // matching view.
        if (this.mboundView1 != null) this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        if (this.mboundView4 != null) this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        if (this.mboundView6 != null) this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        if (this.mboundView7 != null) this.mboundView7.setTag(null);
        this.mboundView9 = (com.google.android.material.card.MaterialCardView) bindings[9];
        if (this.mboundView9 != null) this.mboundView9.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        if (this.mboundView11 != null) this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        if (this.mboundView13 != null) this.mboundView13.setTag(null);
        this.mboundView16 = (com.google.android.material.button.MaterialButton) bindings[16];
        if (this.mboundView16 != null) this.mboundView16.setTag(null);
        // Superclass views taken from slots also have their tags cleared. The ten found by id are
        // left as they are.
        if (this.chatRecyclerView != null) this.chatRecyclerView.setTag(null);
        if (this.chatSearchLabel != null) this.chatSearchLabel.setTag(null);
        if (this.cvInputContent != null) this.cvInputContent.setTag(null);
        if (this.rootLayout != null) this.rootLayout.setTag(null);
        if (this.searchTitle != null) this.searchTitle.setTag(null);
        if (this.translateButton != null) this.translateButton.setTag(null);
        if (this.visualizerInput != null) this.visualizerInput.setTag(null);
        // Registers this binding on the root so that bind on the same view can return it.
        setRootTag(root);
        invalidateAll();
    }

    /** The module mapper maps the views itself and hands them over; it then sets the dirty flags and root tag. */
    public ActivityTranslationHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @Nullable com.google.android.material.button.MaterialButton a0, @Nullable com.google.android.material.button.MaterialButton a1, @Nullable androidx.coordinatorlayout.widget.CoordinatorLayout a2, @Nullable com.google.android.material.card.MaterialCardView a3, @Nullable com.google.android.material.card.MaterialCardView a4, @Nullable android.widget.ImageView a5, @Nullable android.widget.ImageView a6, @Nullable android.widget.ImageView a7, @Nullable android.widget.ImageView a8, @Nullable androidx.recyclerview.widget.RecyclerView a9, @Nullable android.widget.TextView a10, @Nullable android.widget.TextView a11, @Nullable android.widget.TextView a12, @Nullable android.widget.TextView a13, @Nullable com.welderex.lib.ocr.widget.VisualizerView a14) {
        // a9 fills both chatRecyclerView and chatList, and a14 fills both visualizerInput and
        // visualizerView, matching the private constructor. The ten id-looked-up views are
        // searched for in view, not taken from parameters.
        super(bindingComponent, view, 0
            , a9
            , a11
            , a3
            , (android.widget.LinearLayout) view.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.ll_guide)
            , a2
            , a12
            , a0
            , a14
            , a9
            , (android.widget.LinearLayout) view.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.bottom_sheet)
            , (android.widget.ImageView) view.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.camera_button)
            , (android.widget.ImageView) view.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_close)
            , (android.widget.TextView) view.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.language_button)
            , (android.widget.LinearLayout) view.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.ll_control_group)
            , (android.widget.FrameLayout) view.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.record_button)
            , (android.widget.ImageView) view.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.search_button)
            , (android.widget.TextView) view.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_record)
            , (android.widget.TextView) view.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_side)
            , a14);
        // Parameter numbers do not follow slot numbers. a5 fills the slot-1 field, a7 slot 4, a8
        // slot 6, a6 slot 7, a4 slot 9, a13 slot 11, a10 slot 13 and a1 slot 16, while a0 goes to
        // translateButton.
        this.mboundView1 = a5;
        this.mboundView4 = a7;
        this.mboundView6 = a8;
        this.mboundView7 = a6;
        this.mboundView9 = a4;
        this.mboundView11 = a13;
        this.mboundView13 = a10;
        this.mboundView16 = a1;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit marks everything dirty, since nothing is tracked per variable. requestRebind
            // runs after the lock is released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flag.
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
        // There are no variables, so every id yields false.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, matching the zero field count passed to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is written here.
            mDirtyFlags = 0;
        }
    }
}
