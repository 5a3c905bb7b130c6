/*
 * Declares the public fields and static entry points for the fragment_bottom_word_book_switch
 * layout: a close image and the binding of an included drop-down pop-window layout. bind wraps an
 * inflated view and inflate builds one. Both default to DataBindingUtil's component and cast what
 * the ViewDataBinding helpers return for this layout id.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBottomWordBookSwitchBinding extends ViewDataBinding {

    /**
     * A full binding of its own for the included layout_tab_drop_popwindow; the subclass hands it
     * in and keeps it in step with this one.
     */
    @NonNull
    public final LayoutTabDropPopwindowBinding includeDropPop;
    @NonNull
    public final ImageView ivBookSwitchClose;
    /**
     * _localFieldCount must leave room for the include, which the subclass observes as a local
     * field.
     */
    public FragmentBottomWordBookSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutTabDropPopwindowBinding includeDropPop, ImageView ivBookSwitchClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeDropPop = includeDropPop;
        this.ivBookSwitchClose = ivBookSwitchClose;
    }

    public static FragmentBottomWordBookSwitchBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBottomWordBookSwitchBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentBottomWordBookSwitchBinding)bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_bottom_word_book_switch);
    }

    @NonNull
    public static FragmentBottomWordBookSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBottomWordBookSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBottomWordBookSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentBottomWordBookSwitchBinding)inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_bottom_word_book_switch, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentBottomWordBookSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns the tree detached, with no parent to supply layout params.
        return (FragmentBottomWordBookSwitchBinding)inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_bottom_word_book_switch, null, false, component);
    }

}
