/*
 * Holds the web bihua pager dialog's views and offers static ways to get a binding for them. It
 * can inflate a fresh view tree or wrap a tree that is already inflated. Each short overload adds
 * DataBindingUtil's default component and forwards to the overload that takes a component. That
 * overload passes this layout resource to ViewDataBinding, which builds the matching subclass. The
 * subclass constructor then supplies the three views it found by id.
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

/** Binding for layout_dialog_web_bihua_pager: the views the code uses. */
public abstract class LayoutDialogWebBihuaPagerBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabClose;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabBihuaKeys;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpBihuaPages;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The three views
     * are stored once in final fields.
     */
    protected LayoutDialogWebBihuaPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.floatingactionbutton.FloatingActionButton fabClose, com.google.android.material.tabs.TabLayout tabBihuaKeys, androidx.viewpager2.widget.ViewPager2 vpBihuaPages) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabClose = fabClose;
        this.tabBihuaKeys = tabBihuaKeys;
        this.vpBihuaPages = vpBihuaPages;
    }

    @NonNull
    public static LayoutDialogWebBihuaPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDialogWebBihuaPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of this layout, already inflated. The method wraps it and does not
     * create a new tree.
     */
    public static LayoutDialogWebBihuaPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutDialogWebBihuaPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout resource and returns its binding as this type.
        return ViewDataBinding.<LayoutDialogWebBihuaPagerBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_dialog_web_bihua_pager, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutDialogWebBihuaPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutDialogWebBihuaPagerBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_dialog_web_bihua_pager, null, false, component);
    }

    @Deprecated
    public static LayoutDialogWebBihuaPagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic bind returns a ViewDataBinding, which is narrowed to this class because the
        // layout id here is fixed.
        return (LayoutDialogWebBihuaPagerBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_dialog_web_bihua_pager);
    }
}
