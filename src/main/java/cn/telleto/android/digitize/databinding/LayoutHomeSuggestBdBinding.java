/*
 * Abstract data-binding base for layout_home_suggest_bd. It exposes three final view fields: the
 * suggestion item container, its close icon and the hint text. The constructor assigns them once
 * from values the subclass maps. Every static inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or bind with this layout's ID, and the shorter overloads fill in
 * DataBindingUtil.getDefaultComponent(). The layout declares no variables, so nothing here is
 * written during a binding pass.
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

/** Binding for layout_home_suggest_bd: the views the code uses. */
public abstract class LayoutHomeSuggestBdBinding extends ViewDataBinding {


    /**
     * The suggestion item container, from bindings slot 1.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSuggestionItem;
    /**
     * The close icon, from bindings slot 2.
     */
    @NonNull
    public final android.widget.ImageView ivCloseSuggestionItem;
    /**
     * The hint TextView, from bindings slot 3. No binding pass writes it.
     */
    @NonNull
    public final android.widget.TextView suggestHint;

    /**
     * The argument order must match the subclass's slots 1, 2 and 3. Reordering either side would
     * cast the wrong view.
     */
    protected LayoutHomeSuggestBdBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clSuggestionItem, android.widget.ImageView ivCloseSuggestionItem, android.widget.TextView suggestHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSuggestionItem = clSuggestionItem;
        this.ivCloseSuggestionItem = ivCloseSuggestionItem;
        this.suggestHint = suggestHint;
    }

    @NonNull
    public static LayoutHomeSuggestBdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so this and the component overload inflate alike.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHomeSuggestBdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutHomeSuggestBdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutHomeSuggestBdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutHomeSuggestBdBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_home_suggest_bd, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutHomeSuggestBdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null root and attachToRoot false, so the view comes back detached and the caller
        // must add it to a parent.
        return ViewDataBinding.<LayoutHomeSuggestBdBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_home_suggest_bd, null, false, component);
    }

    @Deprecated
    public static LayoutHomeSuggestBdBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the binding found for this layout ID to be of this type. A view from
        // another layout would fail here.
        return (LayoutHomeSuggestBdBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_home_suggest_bd);
    }
}
