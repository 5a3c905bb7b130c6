/*
 * Declares the binding type for the activity_module_autoplay layout: it exposes the layout's views
 * as public final fields, holds the AutoplayViewModel variable, and offers static inflate and bind
 * factories. The short factories fill in DataBindingUtil's default component and defer to the
 * deprecated overloads. Those hand the layout id to the base class's helpers and cast the result.
 * The implementing class supplies each view to the constructor and defines setVm.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public abstract class ActivityModuleAutoplayBinding extends ViewDataBinding {

    @NonNull
    public static ActivityModuleAutoplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityModuleAutoplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModuleAutoplayBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityModuleAutoplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityModuleAutoplayBinding)inflateInternal(inflater, R.layout.activity_module_autoplay, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityModuleAutoplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityModuleAutoplayBinding)inflateInternal(inflater, R.layout.activity_module_autoplay, null, false, component);
    }

    @Deprecated
    public static ActivityModuleAutoplayBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityModuleAutoplayBinding)bind(component, view, R.layout.activity_module_autoplay);
    }

    /**
     * Views handed in by the constructor and assigned once, so references read from them stay the
     * same for the binding's life.
     */
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabAutoplayInterval;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabAutoplayMode;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabPlayBtn;
    @NonNull
    public final android.widget.FrameLayout flAutoplayContent;
    @NonNull
    public final android.widget.LinearLayout llAutoplayControl;
    @NonNull
    public final cn.telleto.android.digitize.widgets.DonutProgress progressPlaying;
    /**
     * Binding object for the included toolbar layout, not a plain view.
     */
    @NonNull
    public final cn.telleto.android.digitize.databinding.LayoutBindingToolbarBinding toolbarInclude;
    /**
     * Set through setVm, which also marks the binding dirty and notifies listeners; writing the
     * field directly would skip that rebind.
     */
    @Bindable
    protected welderex.hub.AutoplayViewModel mVm;

    public ActivityModuleAutoplayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabAutoplayInterval
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabAutoplayMode
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabPlayBtn
        , android.widget.FrameLayout flAutoplayContent
        , android.widget.LinearLayout llAutoplayControl
        , cn.telleto.android.digitize.widgets.DonutProgress progressPlaying
        , cn.telleto.android.digitize.databinding.LayoutBindingToolbarBinding toolbarInclude
    ) {
        // _localFieldCount tells the base class how many observed values this binding tracks; the
        // implementation passes 3.
        super(_bindingComponent, _root, _localFieldCount);
        this.fabAutoplayInterval = fabAutoplayInterval;
        this.fabAutoplayMode = fabAutoplayMode;
        this.fabPlayBtn = fabPlayBtn;
        this.flAutoplayContent = flAutoplayContent;
        this.llAutoplayControl = llAutoplayControl;
        this.progressPlaying = progressPlaying;
        this.toolbarInclude = toolbarInclude;
    }
    /**
     * Abstract so the implementation can set its dirty bit and request a rebind on each call.
     */
    public abstract void setVm(@Nullable welderex.hub.AutoplayViewModel Vm);
    /**
     * Returns the last value given to setVm, or null before any call.
     */
    @Nullable
    public welderex.hub.AutoplayViewModel getVm() {
        return mVm;
    }
}
