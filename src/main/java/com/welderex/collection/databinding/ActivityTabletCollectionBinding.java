/*
 * Declares the typed view holder for activity_tablet_collection: a ConstraintLayout Guideline and
 * a title-bar block wrapped in TitleBarHolder. The ViewDataBinding runtime builds concrete
 * bindings from the layout's resource id, which every inflate and bind overload here passes along.
 * The overloads without a component add the default one and call the deprecated forms. The
 * protected constructor sets the two final fields once, and TitleBarHolder looks up the back icon
 * and the two text views inside the title bar at that same point.
 */
package com.welderex.collection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for activity_tablet_collection: the views the code uses. */
public abstract class ActivityTabletCollectionBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final com.welderex.collection.databinding.ActivityTabletCollectionBinding.TitleBarHolder titleBar;

    /**
     * The order guideline, titleBar follows the field names sorted alphabetically; a subclass
     * passes them by position and must keep that order. Both values are stored unchanged.
     */
    protected ActivityTabletCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Guideline guideline, com.welderex.collection.databinding.ActivityTabletCollectionBinding.TitleBarHolder titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityTabletCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTabletCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The binding is looked up by the activity_tablet_collection layout id, so view should be the
     * root of a tree inflated from that layout.
     */
    public static ActivityTabletCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTabletCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTabletCollectionBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_tablet_collection, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityTabletCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTabletCollectionBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_tablet_collection, null, false, component);
    }

    @Deprecated
    public static ActivityTabletCollectionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTabletCollectionBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_tablet_collection);
    }

    /** Views of the titleBar block, looked up inside it. */
    public static final class TitleBarHolder {
        @NonNull
        public final View root;
        public final android.widget.ImageView ivBack;
        public final android.widget.TextView tvTitle;
        public final android.widget.TextView tvRight;

        public TitleBarHolder(@NonNull View root) {
            this.root = root;
            this.ivBack = root.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_back);
            this.tvTitle = root.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_title);
            this.tvRight = root.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_right);
        }

        @NonNull
        public View getRoot() {
            return root;
        }
    }
}
