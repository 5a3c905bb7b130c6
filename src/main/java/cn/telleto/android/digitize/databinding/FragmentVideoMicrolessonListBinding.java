/*
 * Exposes the single RecyclerView of the video micro-lesson list layout, along with static
 * factories for the binding. The short inflate and bind overloads supply the default component and
 * forward to deprecated overloads. Those inflate or bind fragment_video_microlesson_list through
 * ViewDataBinding and return the implementation subclass.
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

/** Binding for fragment_video_microlesson_list: the views the code uses. */
public abstract class FragmentVideoMicrolessonListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvVideoMicrolesson;

    /**
     * Takes the RecyclerView already found in the layout; the implementation passes 0 local
     * fields.
     */
    protected FragmentVideoMicrolessonListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvVideoMicrolesson) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvVideoMicrolesson = rvVideoMicrolesson;
    }

    /**
     * root supplies layout params; when attachToRoot is true, the inflated view is also added to
     * root.
     */
    @NonNull
    public static FragmentVideoMicrolessonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVideoMicrolessonListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentVideoMicrolessonListBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_video_microlesson_list layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVideoMicrolessonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects the implementation subclass that the inflation returns.
        return ViewDataBinding.<FragmentVideoMicrolessonListBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_video_microlesson_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentVideoMicrolessonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentVideoMicrolessonListBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_video_microlesson_list, null, false, component);
    }

    @Deprecated
    public static FragmentVideoMicrolessonListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast turns the library's plain ViewDataBinding into this type.
        return (FragmentVideoMicrolessonListBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_video_microlesson_list);
    }
}
