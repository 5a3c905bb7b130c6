/*
 * Declares the public view fields and the static entry points for the fragment_bottom_suggestion
 * layout: a container frame, back-home, input-delete and user-collection images, the search
 * toolbar row and a search EditText. The bind overloads wrap a view that is already inflated, and
 * the inflate overloads build the tree. Both end in ViewDataBinding helpers that pick the concrete
 * binding class from the layout id. Overloads without a component fill in DataBindingUtil's
 * default one, and the constructor only stores views a subclass has already found.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBottomSuggestionBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView ivBackHome;
    @NonNull
    public final ImageView ivInputDel;
    @NonNull
    public final ImageView ivUserCollection;
    @NonNull
    public final LinearLayout llSearchToobar;
    @NonNull
    public final EditText searchView;
    /**
     * _localFieldCount is the number of observable slots ViewDataBinding reserves; every view
     * argument is marked non-null.
     */
    public FragmentBottomSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ImageView ivBackHome, ImageView ivInputDel, ImageView ivUserCollection, LinearLayout llSearchToobar, EditText searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivBackHome = ivBackHome;
        this.ivInputDel = ivInputDel;
        this.ivUserCollection = ivUserCollection;
        this.llSearchToobar = llSearchToobar;
        this.searchView = searchView;
    }

    public static FragmentBottomSuggestionBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBottomSuggestionBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the helper which binding class to build for this view, and the
        // result is cast to this base type.
        return (FragmentBottomSuggestionBinding)bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_bottom_suggestion);
    }

    @NonNull
    public static FragmentBottomSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToRoot false, so the tree is returned
        // detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBottomSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root; a non-null root also supplies the
        // layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBottomSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentBottomSuggestionBinding)inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_bottom_suggestion, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentBottomSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentBottomSuggestionBinding)inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_bottom_suggestion, null, false, component);
    }

}
