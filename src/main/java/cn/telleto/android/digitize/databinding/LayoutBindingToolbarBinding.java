/*
 * Declares the typed binding for layout_binding_toolbar, driven by one BaseToolbarConfig variable.
 * The first right-hand text button is public as tvToolbarRight1, while the subclass keeps the
 * other toolbar views private and fills them from the config. The short inflate and bind overloads
 * add DataBindingUtil's default component and defer to the deprecated forms that pass this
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

/** Binding for layout_binding_toolbar: the views the code uses and the variables config. */
public abstract class LayoutBindingToolbarBinding extends ViewDataBinding {

    /**
     * Taken from slot 3 of the subclass's view array. The subclass writes its text, visibility and
     * click on every pass that has the config bit, overwriting any caller changes to those.
     */
    @NonNull
    public final android.widget.TextView tvToolbarRight1;

    /**
     * Returned by getConfig and null until setConfig runs. A null config leaves the title empty
     * and hides both text buttons and the icon button.
     */
    @Bindable
    protected cn.telleto.android.digitize.pojo.BaseToolbarConfig mConfig;

    protected LayoutBindingToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvToolbarRight1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvToolbarRight1 = tvToolbarRight1;
    }

    @Nullable
    public cn.telleto.android.digitize.pojo.BaseToolbarConfig getConfig() {
        return mConfig;
    }

    /**
     * A new config makes the subclass re-read every value and move its observers onto that
     * config's observable members.
     */
    public abstract void setConfig(@Nullable cn.telleto.android.digitize.pojo.BaseToolbarConfig config);

    @NonNull
    public static LayoutBindingToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the toolbar under root. False uses a non-null root only for
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBindingToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutBindingToolbarBinding bind(@NonNull View view) {
        // The view must be the root of a layout_binding_toolbar layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutBindingToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutBindingToolbarBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_binding_toolbar, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutBindingToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutBindingToolbarBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_binding_toolbar, null, false, component);
    }

    @Deprecated
    public static LayoutBindingToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutBindingToolbarBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_binding_toolbar);
    }
}
