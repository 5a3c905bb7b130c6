/*
 * Gives typed access to layout_multi_image_item: an ImageView field plus one bindable value, head,
 * kept as an untyped Object. Readers use getHead. Writers go through setHead, which the subclass
 * implements so that a new value also flags the views for rebinding. Instances come from the
 * static inflate and bind methods, whose short forms fetch DataBindingUtil's default component and
 * forward to the forms that take one, and those pass the layout constant to ViewDataBinding.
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

/** Binding for layout_multi_image_item: the views the code uses and the variables head. */
public abstract class LayoutMultiImageItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivQuestionImg;
    @Bindable
    protected java.lang.Object mHead;

    protected LayoutMultiImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivQuestionImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivQuestionImg = ivQuestionImg;
    }

    @Nullable
    public java.lang.Object getHead() {
        // Null until a value arrives through setHead or setVariable.
        return mHead;
    }

    /**
     * Implementations must store into mHead and request a rebind; setting mHead alone would leave
     * the text unchanged until some other rebind.
     */
    public abstract void setHead(@Nullable java.lang.Object head);

    @NonNull
    public static LayoutMultiImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the item is added to root at once; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMultiImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutMultiImageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutMultiImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutMultiImageItemBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_multi_image_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutMultiImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutMultiImageItemBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_multi_image_item, null, false, component);
    }

    @Deprecated
    public static LayoutMultiImageItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutMultiImageItemBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_multi_image_item);
    }
}
