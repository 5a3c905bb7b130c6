/*
 * Declares the public fields and static entry points for the fragment_content_page_web_bg layout.
 * The fields are a daily timestamp text, a reload text and a FrameLayout named webviewContent,
 * plus one bindable variable of type FuluWebViewModel. getVm reads the stored model, while setVm
 * is left abstract for the concrete binding. The bind and inflate overloads default to
 * DataBindingUtil's component and cast what the ViewDataBinding helpers build for this layout id.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.module.fulu.vm.FuluWebViewModel;

public abstract class FragmentContentPageWebBgBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvDailyTimeStamp;
    @NonNull
    public final TextView tvReload;
    @NonNull
    public final FrameLayout webviewContent;
    @Bindable
    protected FuluWebViewModel mVm;
    /**
     * Stores only the views; mVm starts null.
     */
    public FragmentContentPageWebBgBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDailyTimeStamp, TextView tvReload, FrameLayout webviewContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDailyTimeStamp = tvDailyTimeStamp;
        this.tvReload = tvReload;
        this.webviewContent = webviewContent;
    }

    public static FragmentContentPageWebBgBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentContentPageWebBgBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentContentPageWebBgBinding)bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_content_page_web_bg);
    }

    @NonNull
    public static FragmentContentPageWebBgBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentContentPageWebBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentContentPageWebBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; the layout id picks the binding class.
        return (FragmentContentPageWebBgBinding)inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_content_page_web_bg, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentContentPageWebBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached tree with no parent.
        return (FragmentContentPageWebBgBinding)inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_content_page_web_bg, null, false, component);
    }

    /**
     * 
     * @return The data binding ViewModel.
     */
    @Nullable
    public FuluWebViewModel getVm() {
        // Returns whatever was last stored, which can be null.
        return mVm;
    }

    /**
     * 
     * @param Vm The data binding ViewModel.
     */
    public abstract void setVm(@Nullable FuluWebViewModel Vm);

}
