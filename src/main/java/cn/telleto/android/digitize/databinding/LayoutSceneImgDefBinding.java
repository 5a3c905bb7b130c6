/*
 * Declares the typed handle for layout_scene_img_def, which exposes no view fields and one
 * bindable variable, data, held as an Object. getData returns whatever was last stored, which is
 * null before the first setData. setData is left to the concrete subclass, which also schedules
 * the rebind. The static factories inflate or bind the layout by its id, using the default
 * DataBindingComponent when none is given.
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

/** Binding for layout_scene_img_def: the views the code uses and the variables data. */
public abstract class LayoutSceneImgDefBinding extends ViewDataBinding {

    /**
     * Typed Object here, but the subclass casts it to SceneImageRectInfo.WordSubItem when binding,
     * so any other type fails at that cast.
     */
    @Bindable
    protected java.lang.Object mData;

    protected LayoutSceneImgDefBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public java.lang.Object getData() {
        return mData;
    }

    public abstract void setData(@Nullable java.lang.Object data);

    @NonNull
    public static LayoutSceneImgDefBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSceneImgDefBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutSceneImgDefBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSceneImgDefBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout and returns its binding; with attachToRoot false the new tree is
        // not added to root.
        return ViewDataBinding.<LayoutSceneImgDefBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_scene_img_def, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutSceneImgDefBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutSceneImgDefBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_scene_img_def, null, false, component);
    }

    @Deprecated
    public static LayoutSceneImgDefBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding registered for this layout id extends this type.
        return (LayoutSceneImgDefBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_scene_img_def);
    }
}
