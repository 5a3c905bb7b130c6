/*
 * Declares the binding type for layout_dialog_reading_first, exposing its one id-mapped view,
 * btnReadingOkay, to callers. The static factories inflate the layout or bind to an inflated view
 * of it. The short forms fill in the default binding component and then call the overloads that
 * take one.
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

/** Binding for layout_dialog_reading_first: the views the code uses. */
public abstract class LayoutDialogReadingFirstBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView btnReadingOkay;

    protected LayoutDialogReadingFirstBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnReadingOkay) {
        // _localFieldCount counts the observable fields the subclass watches; the implementation
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReadingOkay = btnReadingOkay;
    }

    @NonNull
    public static LayoutDialogReadingFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDialogReadingFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutDialogReadingFirstBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutDialogReadingFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<LayoutDialogReadingFirstBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_dialog_reading_first, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutDialogReadingFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is neither attached nor given a container's layout
        // parameters.
        return ViewDataBinding.<LayoutDialogReadingFirstBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_dialog_reading_first, null, false, component);
    }

    @Deprecated
    public static LayoutDialogReadingFirstBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of layout_dialog_reading_first.
        return (LayoutDialogReadingFirstBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_dialog_reading_first);
    }
}
