/*
 * Declares the typed view holder for activity_my_lib_collection: a TabLayout, a ViewPager and a
 * title-bar block wrapped in TitleBarHolder. The static inflate and bind helpers pass the layout's
 * resource id to the ViewDataBinding runtime, which builds the concrete binding and fills these
 * final fields through the protected constructor. The overloads without a component only add
 * DataBindingUtil's default component, so every route ends in the deprecated overloads that take
 * an explicit one. TitleBarHolder looks up the back icon, the title and the right-hand text inside
 * the title-bar view once, when it is constructed.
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

/** Binding for activity_my_lib_collection: the views the code uses. */
public abstract class ActivityMyLibCollectionBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final com.welderex.collection.databinding.ActivityMyLibCollectionBinding.TitleBarHolder titleBar;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * The parameters follow the field names in alphabetical order and are stored unchanged; a
     * subclass passes them by position, so it must keep that order. _localFieldCount is the number
     * of observable fields the subclass tracks.
     */
    protected ActivityMyLibCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tabLayout, com.welderex.collection.databinding.ActivityMyLibCollectionBinding.TitleBarHolder titleBar, androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityMyLibCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it; with true, the inflated view is attached to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyLibCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The binding is looked up by the activity_my_lib_collection layout id, so view should be the
     * root of a view tree inflated from that layout.
     */
    public static ActivityMyLibCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyLibCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyLibCollectionBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_my_lib_collection, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMyLibCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout_* attributes on the XML root are not applied, and the caller
        // must add the view to a container itself.
        return ViewDataBinding.<ActivityMyLibCollectionBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_my_lib_collection, null, false, component);
    }

    @Deprecated
    public static ActivityMyLibCollectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The runtime returns a ViewDataBinding; the cast relies on this layout id resolving to a
        // subclass of this type.
        return (ActivityMyLibCollectionBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_my_lib_collection);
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
