/*
 * Declares the abstract data-binding type for activity_read_traning_content. It holds final
 * references to the web content frame, the back icon, the bottom bar and the restart text, plus
 * one bindable variable, vm, held as Object. getVm returns the stored field, while setVm is
 * abstract, leaving dirty tracking and rebinding to the subclass. The static inflate and bind
 * overloads pass this layout's id to ViewDataBinding's inflateInternal or bind, filling in the
 * default component where none is passed.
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

/** Binding for activity_read_traning_content: the views the code uses and the variables vm. */
public abstract class ActivityReadTraningContentBinding extends ViewDataBinding {

    /**
     * This binding stores a reference to the frame but puts no views into it.
     */
    @NonNull
    public final android.widget.FrameLayout flWebContent;
    @NonNull
    public final android.widget.ImageView ivReadBack;
    @NonNull
    public final android.widget.RelativeLayout rlReadBottom;
    @NonNull
    public final android.widget.TextView tvTaskRestart;
    /**
     * vm is typed Object here, and the subclass casts it to the view model class in
     * executeBindings.
     */
    @Bindable
    protected java.lang.Object mVm;

    /**
     * The root, and any view bound by an expression, are kept by the subclass and not passed in
     * here.
     */
    protected ActivityReadTraningContentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flWebContent, android.widget.ImageView ivReadBack, android.widget.RelativeLayout rlReadBottom, android.widget.TextView tvTaskRestart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flWebContent = flWebContent;
        this.ivReadBack = ivReadBack;
        this.rlReadBottom = rlReadBottom;
        this.tvTaskRestart = tvTaskRestart;
    }

    @Nullable
    public java.lang.Object getVm() {
        return mVm;
    }

    /**
     * Storing into mVm alone would not refresh any view, so the implementation also raises a dirty
     * bit and requests a rebind.
     */
    public abstract void setVm(@Nullable java.lang.Object vm);

    @NonNull
    public static ActivityReadTraningContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReadTraningContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing root of this layout using the default component.
     */
    public static ActivityReadTraningContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityReadTraningContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityReadTraningContentBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_read_traning_content, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityReadTraningContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates the layout detached from any parent.
        return ViewDataBinding.<ActivityReadTraningContentBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_read_traning_content, null, false, component);
    }

    @Deprecated
    public static ActivityReadTraningContentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityReadTraningContentBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_read_traning_content);
    }
}
