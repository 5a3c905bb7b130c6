/*
 * Base type for the v7 word exam layout. It exposes the guide content frame, guide image and exam
 * pager as final fields, plus three bindable variables, adapter, click and vm, typed as plain
 * Object. Getters read the protected fields directly, while the abstract setters leave dirty
 * tracking and rebinding to the concrete subclass. The static factories inflate or bind
 * activity_word_exam_v7, and the short overloads fill in the default DataBindingComponent.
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

/** Binding for activity_word_exam_v7: the views the code uses and the variables adapter, click, vm. */
public abstract class ActivityWordExamV7Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout flExamGuideContent;
    @NonNull
    public final android.widget.ImageView ivExamGuide;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpExamPages;
    /**
     * Held as Object, so no type check happens when it is set; the subclass's executeBindings
     * casts it to RecyclerView.Adapter.
     */
    @Bindable
    protected java.lang.Object mAdapter;
    @Bindable
    protected java.lang.Object mClick;
    @Bindable
    protected java.lang.Object mVm;

    /**
     * The subclass passes the views in this order after mapping them from the layout.
     */
    protected ActivityWordExamV7Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flExamGuideContent, android.widget.ImageView ivExamGuide, androidx.viewpager2.widget.ViewPager2 vpExamPages) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flExamGuideContent = flExamGuideContent;
        this.ivExamGuide = ivExamGuide;
        this.vpExamPages = vpExamPages;
    }

    @Nullable
    public java.lang.Object getAdapter() {
        return mAdapter;
    }

    /**
     * Callers should go through this setter; assigning mAdapter directly skips the dirty bit and
     * leaves the pager unchanged.
     */
    public abstract void setAdapter(@Nullable java.lang.Object adapter);

    @Nullable
    public java.lang.Object getClick() {
        return mClick;
    }

    public abstract void setClick(@Nullable java.lang.Object click);

    @Nullable
    public java.lang.Object getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable java.lang.Object vm);

    @NonNull
    public static ActivityWordExamV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWordExamV7Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view inflated from activity_word_exam_v7 and reuses it rather than inflating anew.
     */
    public static ActivityWordExamV7Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWordExamV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWordExamV7Binding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_word_exam_v7, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityWordExamV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityWordExamV7Binding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_word_exam_v7, null, false, component);
    }

    @Deprecated
    public static ActivityWordExamV7Binding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWordExamV7Binding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_word_exam_v7);
    }
}
