/*
 * Declares the typed binding for layout_word_discrimination_search_vb, exposing its search field
 * plus an ImageView and a TextView beside it. The no-component overloads of inflate and bind
 * insert DataBindingUtil's default component. They forward to the deprecated overloads, which pass
 * this layout's resource to ViewDataBinding's inflateInternal or bind. The subclass in this
 * package locates the three views by id and passes them to the constructor in a fixed order.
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

/** Binding for layout_word_discrimination_search_vb: the views the code uses. */
public abstract class LayoutWordDiscriminationSearchVbBinding extends ViewDataBinding {

    /**
     * Mapped from the delete_input_btn id; set once in the constructor.
     */
    @NonNull
    public final android.widget.ImageView deleteInputBtn;

    /**
     * Mapped from the input_cancel_btn id; set once in the constructor.
     */
    @NonNull
    public final android.widget.TextView inputCancelBtn;

    /**
     * Mapped from the tv_search_content id; set once in the constructor.
     */
    @NonNull
    public final android.widget.EditText tvSearchContent;

    /**
     * The parameters are ImageView, TextView, EditText in that order, and the subclass must pass
     * its mapped views to match.
     */
    protected LayoutWordDiscriminationSearchVbBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView deleteInputBtn, android.widget.TextView inputCancelBtn, android.widget.EditText tvSearchContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteInputBtn = deleteInputBtn;
        this.inputCancelBtn = inputCancelBtn;
        this.tvSearchContent = tvSearchContent;
    }

    @NonNull
    public static LayoutWordDiscriminationSearchVbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component replaces the missing argument before delegating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWordDiscriminationSearchVbBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root view comes back detached and must be added to a tree by the
        // caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutWordDiscriminationSearchVbBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutWordDiscriminationSearchVbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the view is added to root; otherwise
        // root only supplies layout parameters.
        return ViewDataBinding.<LayoutWordDiscriminationSearchVbBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_word_discrimination_search_vb, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutWordDiscriminationSearchVbBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutWordDiscriminationSearchVbBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_word_discrimination_search_vb, null, false, component);
    }

    @Deprecated
    public static LayoutWordDiscriminationSearchVbBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is fixed, so the cast assumes the view is a root of this layout.
        return (LayoutWordDiscriminationSearchVbBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_word_discrimination_search_vb);
    }
}
