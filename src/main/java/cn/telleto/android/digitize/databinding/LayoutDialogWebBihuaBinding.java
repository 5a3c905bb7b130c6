/*
 * Declares the binding type for layout_dialog_web_bihua, exposing five views to callers: fabClose,
 * the rvBihuaTexts list, the svLoading scroll view, tvReload and the webviewContent frame. The
 * protected constructor stores the views passed to it. The static factories inflate this layout or
 * bind an inflated one, and the short forms fill in the default binding component.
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

/** Binding for layout_dialog_web_bihua: the views the code uses. */
public abstract class LayoutDialogWebBihuaBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabClose;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBihuaTexts;
    @NonNull
    public final androidx.core.widget.NestedScrollView svLoading;
    @NonNull
    public final android.widget.TextView tvReload;
    @NonNull
    public final android.widget.FrameLayout webviewContent;

    protected LayoutDialogWebBihuaBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.floatingactionbutton.FloatingActionButton fabClose, androidx.recyclerview.widget.RecyclerView rvBihuaTexts, androidx.core.widget.NestedScrollView svLoading, android.widget.TextView tvReload, android.widget.FrameLayout webviewContent) {
        // _localFieldCount counts the observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.fabClose = fabClose;
        this.rvBihuaTexts = rvBihuaTexts;
        this.svLoading = svLoading;
        this.tvReload = tvReload;
        this.webviewContent = webviewContent;
    }

    @NonNull
    public static LayoutDialogWebBihuaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDialogWebBihuaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutDialogWebBihuaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutDialogWebBihuaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<LayoutDialogWebBihuaBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_dialog_web_bihua, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutDialogWebBihuaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is returned unattached.
        return ViewDataBinding.<LayoutDialogWebBihuaBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_dialog_web_bihua, null, false, component);
    }

    @Deprecated
    public static LayoutDialogWebBihuaBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding through the layout id. The cast assumes view is the root of
        // layout_dialog_web_bihua.
        return (LayoutDialogWebBihuaBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_dialog_web_bihua);
    }
}
