/*
 * Declares the binding for fragment_exam_selections. It holds twenty-three views as final fields:
 * a hint button, a language chip group with two chips, frames, an audio play view, a banner image,
 * layouts, a scroll view, an option list and text views. It also holds three typed bindable
 * variables: vm, adapter and click. The protected constructor takes the views in one fixed order
 * and stores each of them once. The setters are abstract, so the subclass decides what storing a
 * variable dirties and rebinds. The static inflate overloads add the default DataBindingComponent
 * and pass this layout's resource to ViewDataBinding.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for fragment_exam_selections: the views the code uses and the variables vm, adapter, click. */
public abstract class FragmentExamSelectionsBinding extends ViewDataBinding {

    /**
     * Each view field is final, marked non-null and assigned only in the constructor, so a binding
     * keeps the same view objects for its whole life; new views require a new binding.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton btnExamSelectionHint;
    /**
     * The chip group and both of its chips are exposed as separate fields, so a chip can be
     * reached without searching the group's children.
     */
    @NonNull
    public final com.google.android.material.chip.ChipGroup cgExamSelectionLanguage;
    @NonNull
    public final com.google.android.material.chip.Chip chipExamLangCn;
    @NonNull
    public final com.google.android.material.chip.Chip chipExamLangEn;
    /**
     * flExamHintConetnt, flExamLang and flExamSelectionWeb share the FrameLayout type, so the
     * compiler cannot catch a mix-up among them in the constructor.
     */
    @NonNull
    public final android.widget.FrameLayout flExamHintConetnt;
    @NonNull
    public final android.widget.FrameLayout flExamLang;
    @NonNull
    public final android.widget.FrameLayout flExamSelectionWeb;
    @NonNull
    public final com.welderex.widget.AppAudioPlayView ivExamInputSound;
    @NonNull
    public final android.widget.ImageView ivExamMainBanner;
    @NonNull
    public final android.widget.LinearLayout llExamScrollRoot;
    @NonNull
    public final android.widget.LinearLayout llExamSelectionDetailArrow;
    @NonNull
    public final android.widget.LinearLayout llExamSelectionDetailBottom;
    @NonNull
    public final android.widget.LinearLayout llExamSelectionDetailToparea;
    @NonNull
    public final android.widget.LinearLayout llExamSelectionLastwrong;
    /**
     * Typed LinearLayout, so layout params set on its direct children must be
     * LinearLayout.LayoutParams.
     */
    @NonNull
    public final android.widget.LinearLayout rlExamSelectionRoot;
    /**
     * Nothing in this class attaches mAdapter to this list; the abstract setAdapter only declares
     * the variable.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvExamSelectionOption;
    /**
     * Held by its concrete scroll-view type, so that class's own methods can be called without a
     * cast.
     */
    @NonNull
    public final cn.telleto.android.digitize.widgets.NoChildAutoScrollView svExamScroller;
    @NonNull
    public final android.widget.TextView tvExamHint;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvExamMainWord;
    @NonNull
    public final android.widget.TextView tvExamPage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvExamSelectionExample;
    @NonNull
    public final android.widget.TextView tvExamSelectionMasterish;
    @NonNull
    public final android.widget.TextView tvExamSelectionWrongs;
    /**
     * The variables are typed, unlike the Object variables of the detail-card layout. Any path
     * that receives an Object, such as setVariable, has to cast to these types, so a value of the
     * wrong type fails at the cast.
     */
    @Bindable
    protected cn.telleto.android.digitize.module.exam.vm.ExamQuestionViewModel mVm;
    /**
     * A raw RecyclerView.Adapter: any adapter type is accepted without a generic check.
     */
    @Bindable
    protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;
    @Bindable
    protected cn.telleto.android.digitize.module.exam.fragment.SelectionClickProxy mClick;

    /**
     * A subclass must pass views in exactly this order. Neighbours of the same type, such as the
     * three FrameLayouts or the five LinearLayouts, would compile if swapped and bind the wrong
     * views.
     */
    protected FragmentExamSelectionsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton btnExamSelectionHint, com.google.android.material.chip.ChipGroup cgExamSelectionLanguage, com.google.android.material.chip.Chip chipExamLangCn, com.google.android.material.chip.Chip chipExamLangEn, android.widget.FrameLayout flExamHintConetnt, android.widget.FrameLayout flExamLang, android.widget.FrameLayout flExamSelectionWeb, com.welderex.widget.AppAudioPlayView ivExamInputSound, android.widget.ImageView ivExamMainBanner, android.widget.LinearLayout llExamScrollRoot, android.widget.LinearLayout llExamSelectionDetailArrow, android.widget.LinearLayout llExamSelectionDetailBottom, android.widget.LinearLayout llExamSelectionDetailToparea, android.widget.LinearLayout llExamSelectionLastwrong, android.widget.LinearLayout rlExamSelectionRoot, androidx.recyclerview.widget.RecyclerView rvExamSelectionOption, cn.telleto.android.digitize.widgets.NoChildAutoScrollView svExamScroller, android.widget.TextView tvExamHint, androidx.appcompat.widget.AppCompatTextView tvExamMainWord, android.widget.TextView tvExamPage, androidx.appcompat.widget.AppCompatTextView tvExamSelectionExample, android.widget.TextView tvExamSelectionMasterish, android.widget.TextView tvExamSelectionWrongs) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // register, which sizes its listener slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnExamSelectionHint = btnExamSelectionHint;
        this.cgExamSelectionLanguage = cgExamSelectionLanguage;
        this.chipExamLangCn = chipExamLangCn;
        this.chipExamLangEn = chipExamLangEn;
        this.flExamHintConetnt = flExamHintConetnt;
        this.flExamLang = flExamLang;
        this.flExamSelectionWeb = flExamSelectionWeb;
        this.ivExamInputSound = ivExamInputSound;
        this.ivExamMainBanner = ivExamMainBanner;
        this.llExamScrollRoot = llExamScrollRoot;
        this.llExamSelectionDetailArrow = llExamSelectionDetailArrow;
        this.llExamSelectionDetailBottom = llExamSelectionDetailBottom;
        this.llExamSelectionDetailToparea = llExamSelectionDetailToparea;
        this.llExamSelectionLastwrong = llExamSelectionLastwrong;
        this.rlExamSelectionRoot = rlExamSelectionRoot;
        this.rvExamSelectionOption = rvExamSelectionOption;
        this.svExamScroller = svExamScroller;
        this.tvExamHint = tvExamHint;
        this.tvExamMainWord = tvExamMainWord;
        this.tvExamPage = tvExamPage;
        this.tvExamSelectionExample = tvExamSelectionExample;
        this.tvExamSelectionMasterish = tvExamSelectionMasterish;
        this.tvExamSelectionWrongs = tvExamSelectionWrongs;
    }

    @Nullable
    public cn.telleto.android.digitize.module.exam.vm.ExamQuestionViewModel getVm() {
        return mVm;
    }

    /**
     * Abstract: storing the value and scheduling any rebind belong to the subclass, and getVm
     * returns null until that subclass stores a value.
     */
    public abstract void setVm(@Nullable cn.telleto.android.digitize.module.exam.vm.ExamQuestionViewModel vm);

    @Nullable
    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * The getter returns the last adapter the subclass stored, not necessarily what
     * rvExamSelectionOption currently shows.
     */
    public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter);

    @Nullable
    public cn.telleto.android.digitize.module.exam.fragment.SelectionClickProxy getClick() {
        return mClick;
    }

    /**
     * Typed to the click proxy, so a listener of another type cannot be set through this method.
     */
    public abstract void setClick(@Nullable cn.telleto.android.digitize.module.exam.fragment.SelectionClickProxy click);

    @NonNull
    public static FragmentExamSelectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExamSelectionsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false: the caller attaches getRoot and supplies any
        // layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentExamSelectionsBinding bind(@NonNull View view) {
        // Wraps an already-inflated view; the deprecated overload casts to this type and expects a
        // view from fragment_exam_selections.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentExamSelectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths end here with the same layout resource; only the parent and attach
        // flag differ.
        return ViewDataBinding.<FragmentExamSelectionsBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_exam_selections, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentExamSelectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentExamSelectionsBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_exam_selections, null, false, component);
    }

    @Deprecated
    public static FragmentExamSelectionsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentExamSelectionsBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_exam_selections);
    }
}
