/*
 * Declares the typed binding for layout_book_plan_duration_item, a row whose input field and
 * review-time text view are exposed as public fields. Two bindable values, data and selected, are
 * typed Object and kept in protected fields. They are set through abstract setters that a concrete
 * subclass supplies. Static factories inflate the layout or bind an existing view, with the short
 * forms passing DataBindingUtil's default component to the deprecated ones that carry this
 * layout's id.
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

/** Binding for layout_book_plan_duration_item: the views the code uses and the variables data, selected. */
public abstract class LayoutBookPlanDurationItemBinding extends ViewDataBinding {

    /**
     * Public and final, so callers reach the same EditText for the binding's whole life, for
     * example to read what was typed.
     */
    @NonNull
    public final android.widget.EditText etUserInput;
    /**
     * Assigned once in the constructor, like etUserInput.
     */
    @NonNull
    public final android.widget.TextView tvReviewTime;
    /**
     * Typed Object, so the compiler does not limit what a caller passes. The setter implementation
     * decides what it accepts.
     */
    @Bindable
    protected java.lang.Object mData;
    @Bindable
    protected java.lang.Object mSelected;

    protected LayoutBookPlanDurationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etUserInput, android.widget.TextView tvReviewTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etUserInput = etUserInput;
        this.tvReviewTime = tvReviewTime;
    }

    /**
     * Returns the field as it stands, which is null until something assigns it.
     */
    @Nullable
    public java.lang.Object getData() {
        return mData;
    }

    public abstract void setData(@Nullable java.lang.Object data);

    @Nullable
    public java.lang.Object getSelected() {
        return mSelected;
    }

    /**
     * Takes an Object, not a boolean, so a boolean passed here is boxed.
     */
    public abstract void setSelected(@Nullable java.lang.Object selected);

    @NonNull
    public static LayoutBookPlanDurationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the row under root. False, with a non-null root, only borrows its
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBookPlanDurationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutBookPlanDurationItemBinding bind(@NonNull View view) {
        // The view must be the root of a layout_book_plan_duration_item layout. The result is cast
        // to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutBookPlanDurationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutBookPlanDurationItemBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_book_plan_duration_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutBookPlanDurationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutBookPlanDurationItemBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_book_plan_duration_item, null, false, component);
    }

    @Deprecated
    public static LayoutBookPlanDurationItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutBookPlanDurationItemBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_book_plan_duration_item);
    }
}
