/*
 * Exposes the fields for the views of the fragment_home_index_content layout: a book-change
 * button, a unit drop-down panel with its content container, a child binding for the included
 * drop-down popup, a title, a close icon and a plain cover view. Instances come from inflate or
 * bind. The overloads without a component argument supply DataBindingUtil's default component and
 * forward to the component-taking overloads marked deprecated. Those give the layout id to
 * ViewDataBinding, which creates the concrete subclass.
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

/** Binding for fragment_home_index_content: the views the code uses. */
public abstract class FragmentHomeIndexContentBinding extends ViewDataBinding {

    /**
     * A TextView used as a button; this binding sets no click handling on it.
     */
    @NonNull
    public final android.widget.TextView btnBookChange;
    @NonNull
    public final android.widget.FrameLayout flUnitDropPanel;
    /**
     * Child binding for the included layout_tab_drop_popwindow; its own views are reached through
     * this object.
     */
    @NonNull
    public final cn.telleto.android.digitize.databinding.LayoutTabDropPopwindowBinding includeDropPop;
    /**
     * The parent view of the included popup layout.
     */
    @NonNull
    public final android.widget.LinearLayout llUnitDropContent;
    @NonNull
    public final android.widget.TextView tvIndexTitle;
    /**
     * Held as a plain View, so only View methods are available through this field.
     */
    @NonNull
    public final android.view.View viewLayoutCover;
    @NonNull
    public final android.widget.ImageView ivIndexClose;

    /**
     * Stores already-located views in the order the subclass passes them; the order of the
     * arguments has to match the subclass's slot casts.
     */
    protected FragmentHomeIndexContentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnBookChange, android.widget.FrameLayout flUnitDropPanel, cn.telleto.android.digitize.databinding.LayoutTabDropPopwindowBinding includeDropPop, android.widget.LinearLayout llUnitDropContent, android.widget.TextView tvIndexTitle, android.view.View viewLayoutCover, android.widget.ImageView ivIndexClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBookChange = btnBookChange;
        this.flUnitDropPanel = flUnitDropPanel;
        this.includeDropPop = includeDropPop;
        this.llUnitDropContent = llUnitDropContent;
        this.tvIndexTitle = tvIndexTitle;
        this.viewLayoutCover = viewLayoutCover;
        this.ivIndexClose = ivIndexClose;
    }

    @NonNull
    public static FragmentHomeIndexContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root or root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeIndexContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the result is not attached to any view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeIndexContentBinding bind(@NonNull View view) {
        // Binds an existing view from this layout rather than inflating.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeIndexContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeIndexContentBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_index_content, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentHomeIndexContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false attach, matching the single-argument overload.
        return ViewDataBinding.<FragmentHomeIndexContentBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_index_content, null, false, component);
    }

    @Deprecated
    public static FragmentHomeIndexContentBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentHomeIndexContentBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_index_content);
    }
}
