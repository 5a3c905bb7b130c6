/*
 * Exposes the Chinese word dialog's views: a close button, two nested header bindings, two image
 * buttons, a list and two text views. Static factories either inflate this layout or wrap an
 * inflated tree. Each short factory adds DataBindingUtil's default component and calls the factory
 * that takes one. That factory passes this layout resource to ViewDataBinding, which builds the
 * implementation subclass. The subclass finds every view by slot and passes them all to the
 * constructor.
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

/** Binding for layout_dialog_word_show_chn: the views the code uses. */
public abstract class LayoutDialogWordShowChnBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabClose;
    /**
     * This field is a binding for an included layout, not a view. Its own fields reach into the
     * phrase header.
     */
    @NonNull
    public final cn.telleto.android.digitize.databinding.LayoutParseHeaderBdBinding includePhraseHeader;
    /**
     * Also a nested binding, for the word header layout. It is set up and refreshed together with
     * this binding by the subclass.
     */
    @NonNull
    public final cn.telleto.android.digitize.databinding.LayoutWordHeaderBdBinding includeWordHeader;
    @NonNull
    public final android.widget.ImageView ivCollect;
    @NonNull
    public final android.widget.ImageView playSound;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleView;
    @NonNull
    public final android.widget.TextView tvNoResult;
    @NonNull
    public final android.widget.TextView tvWord;

    /**
     * All eight arguments come from the subclass's slot lookup and are stored once in final
     * fields. _localFieldCount is the number of observable fields watched.
     */
    protected LayoutDialogWordShowChnBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.floatingactionbutton.FloatingActionButton fabClose, cn.telleto.android.digitize.databinding.LayoutParseHeaderBdBinding includePhraseHeader, cn.telleto.android.digitize.databinding.LayoutWordHeaderBdBinding includeWordHeader, android.widget.ImageView ivCollect, android.widget.ImageView playSound, androidx.recyclerview.widget.RecyclerView recycleView, android.widget.TextView tvNoResult, android.widget.TextView tvWord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabClose = fabClose;
        this.includePhraseHeader = includePhraseHeader;
        this.includeWordHeader = includeWordHeader;
        this.ivCollect = ivCollect;
        this.playSound = playSound;
        this.recycleView = recycleView;
        this.tvNoResult = tvNoResult;
        this.tvWord = tvWord;
    }

    @NonNull
    public static LayoutDialogWordShowChnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDialogWordShowChnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing root of this layout instead of inflating a new one.
     */
    public static LayoutDialogWordShowChnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutDialogWordShowChnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal resolves the binding class from this layout resource and returns the new
        // instance.
        return ViewDataBinding.<LayoutDialogWordShowChnBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_dialog_word_show_chn, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutDialogWordShowChnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutDialogWordShowChnBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_dialog_word_show_chn, null, false, component);
    }

    @Deprecated
    public static LayoutDialogWordShowChnBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic bind returns the base binding type, so it is cast to this class.
        return (LayoutDialogWordShowChnBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_dialog_word_show_chn);
    }
}
