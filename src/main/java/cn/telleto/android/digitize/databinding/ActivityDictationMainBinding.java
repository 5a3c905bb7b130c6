/*
 * Exposes activity_dictation_main as a binding type holding four views from the layout: the
 * btnSure and tvToolbarTitle TextViews, the ivDictationBack ImageView and the rvCourse
 * RecyclerView. The fields are final and set once by the protected constructor, whose subclass
 * pulls them from its mapped bindings array. The short inflate and bind overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which inflate or
 * bind against the activity_dictation_main layout id.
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

/** Binding for activity_dictation_main: the views the code uses. */
public abstract class ActivityDictationMainBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView btnSure;
    @NonNull
    public final android.widget.ImageView ivDictationBack;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCourse;
    @NonNull
    public final android.widget.TextView tvToolbarTitle;

    /**
     * The argument order must match the subclass call; passing the two TextViews the other way
     * round would still compile but bind the wrong views.
     */
    protected ActivityDictationMainBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnSure, android.widget.ImageView ivDictationBack, androidx.recyclerview.widget.RecyclerView rvCourse, android.widget.TextView tvToolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSure = btnSure;
        this.ivDictationBack = ivDictationBack;
        this.rvCourse = rvCourse;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @NonNull
    public static ActivityDictationMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDictationMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDictationMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDictationMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDictationMainBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_dictation_main, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityDictationMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must place the returned root view itself.
        return ViewDataBinding.<ActivityDictationMainBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_dictation_main, null, false, component);
    }

    @Deprecated
    public static ActivityDictationMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind works on a view tree that already exists rather than inflating a new one.
        return (ActivityDictationMainBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_dictation_main);
    }
}
