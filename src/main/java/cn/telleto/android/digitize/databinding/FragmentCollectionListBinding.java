/*
 * Declares the public fields and static entry points for the fragment_collection_list layout,
 * whose FrameLayout, named nestedScrollview here, holds a RecyclerView. bind overloads wrap an
 * already inflated view, and inflate overloads create the tree. Overloads without a component use
 * DataBindingUtil's default, and the result is cast from what the ViewDataBinding helpers build
 * for this layout id.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCollectionListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout nestedScrollview;
    @NonNull
    public final RecyclerView recycleView;
    /**
     * The views are found by the subclass; in the subclass that appears here, nestedScrollview is
     * the root view itself.
     */
    public FragmentCollectionListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout nestedScrollview, RecyclerView recycleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nestedScrollview = nestedScrollview;
        this.recycleView = recycleView;
    }

    public static FragmentCollectionListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCollectionListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the helper which binding class to build for the view.
        return (FragmentCollectionListBinding)bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_collection_list);
    }

    @NonNull
    public static FragmentCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, returning a detached tree.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCollectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root before the binding is returned.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCollectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentCollectionListBinding)inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_collection_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentCollectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentCollectionListBinding)inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_collection_list, null, false, component);
    }

}
