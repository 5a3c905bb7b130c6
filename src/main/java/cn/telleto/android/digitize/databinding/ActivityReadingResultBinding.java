/*
 * Exposes the reading-result screen's views as public final fields and holds the vm variable,
 * leaving its setter to a subclass. Callers either inflate the layout or bind an already inflated
 * view. The short overloads fill in the default binding component and forward to the deprecated
 * ones, which name the activity_reading_result layout and let the data binding library build the
 * concrete subclass. Views are fixed at construction, while vm can change later through setVm.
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

/** Binding for activity_reading_result: the views the code uses and the variables vm. */
public abstract class ActivityReadingResultBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnResultNext;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnResultShare;
    @NonNull
    public final android.widget.ImageView ivReviewClose;
    /**
     * A child binding for the included content layout, not a view; its own views and variables are
     * reached through it.
     */
    @NonNull
    public final LayoutReadingResultContentBinding layoutResultContent;
    /**
     * Holds the last value given to setVm; the subclass writes it and getVm returns that same
     * reference.
     */
    @Bindable
    protected java.lang.Object mVm;
    @NonNull
    public final android.widget.LinearLayout llBottomBtns;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cvShareContent;

    /**
     * Takes the views the subclass has already found in the inflated tree, in this parameter
     * order; the local field count sizes the library's table of observed fields.
     */
    protected ActivityReadingResultBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton btnResultNext, com.google.android.material.button.MaterialButton btnResultShare, android.widget.ImageView ivReviewClose, LayoutReadingResultContentBinding layoutResultContent, android.widget.LinearLayout llBottomBtns, com.google.android.material.card.MaterialCardView cvShareContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBottomBtns = llBottomBtns;
        this.cvShareContent = cvShareContent;
        this.btnResultNext = btnResultNext;
        this.btnResultShare = btnResultShare;
        this.ivReviewClose = ivReviewClose;
        this.layoutResultContent = layoutResultContent;
    }

    @Nullable
    public java.lang.Object getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable java.lang.Object vm);

    @NonNull
    public static ActivityReadingResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot act as in LayoutInflater.inflate: with attachToRoot false, root
        // only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReadingResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects the root view of a tree already inflated from activity_reading_result, and uses the
     * default component.
     */
    public static ActivityReadingResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityReadingResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityReadingResultBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_reading_result, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityReadingResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityReadingResultBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_reading_result, null, false, component);
    }

    @Deprecated
    public static ActivityReadingResultBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's result to this type; the layout id tells the library which subclass
        // to create for the view.
        return (ActivityReadingResultBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_reading_result);
    }
}
