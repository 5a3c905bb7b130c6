/*
 * Gives typed access to activity_layout_voice_follow_reading: a nested toolbar binding from an
 * included layout and a RecyclerView. The subclass creates both and passes them in, and the
 * constructor stores them in final public fields. The static overloads fill in DataBindingUtil's
 * default component and then inflate or bind by this layout id, casting the result to this type.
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

/** Binding for activity_layout_voice_follow_reading: the views the code uses. */
public abstract class ActivityLayoutVoiceFollowReadingBinding extends ViewDataBinding {

    /**
     * Holds a whole binding for the included toolbar layout, not a plain view, so callers reach
     * the toolbar's own views and calls through it.
     */
    @NonNull
    public final cn.telleto.android.digitize.databinding.LayoutToolbarBddBinding includeToolbarLayout;
    /**
     * Exposed so callers can attach their own adapter and layout manager; this binding sets
     * nothing on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleView;

    /**
     * Both values are stored as given; ActivityLayoutVoiceFollowReadingBindingImpl passes bindings
     * slot 1 for the include and slot 2 for the list.
     */
    protected ActivityLayoutVoiceFollowReadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            cn.telleto.android.digitize.databinding.LayoutToolbarBddBinding includeToolbarLayout, androidx.recyclerview.widget.RecyclerView recycleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbarLayout = includeToolbarLayout;
        this.recycleView = recycleView;
    }

    @NonNull
    public static ActivityLayoutVoiceFollowReadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLayoutVoiceFollowReadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLayoutVoiceFollowReadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLayoutVoiceFollowReadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return ViewDataBinding.<ActivityLayoutVoiceFollowReadingBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_layout_voice_follow_reading, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityLayoutVoiceFollowReadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root gets no container layout parameters.
        return ViewDataBinding.<ActivityLayoutVoiceFollowReadingBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_layout_voice_follow_reading, null, false, component);
    }

    @Deprecated
    public static ActivityLayoutVoiceFollowReadingBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by this layout id and casts it; the included toolbar binding comes
        // filled in along with it.
        return (ActivityLayoutVoiceFollowReadingBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_layout_voice_follow_reading);
    }
}
