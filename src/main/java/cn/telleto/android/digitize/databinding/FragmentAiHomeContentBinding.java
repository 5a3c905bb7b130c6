/*
 * Abstract binding type for fragment_ai_home_content, exposing two ImageViews found by id. The
 * subclass constructor supplies both views, and this class keeps them in public final fields.
 * Static inflate overloads build the layout from its resource id, and bind overloads wrap a view
 * already inflated from it. Overloads without a component use DataBindingUtil's default one and
 * call the deprecated overloads, which do the work through ViewDataBinding.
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

/** Binding for fragment_ai_home_content: the views the code uses. */
public abstract class FragmentAiHomeContentBinding extends ViewDataBinding {

    /**
     * View with id iv_home_setting, assigned once by the constructor.
     */
    @NonNull
    public final android.widget.ImageView ivHomeSetting;
    /**
     * View with id iv_home_vip, assigned once by the constructor.
     */
    @NonNull
    public final android.widget.ImageView ivHomeVip;

    /**
     * The two ImageViews are stored in the fields with the same names, in the order the subclass
     * passes them.
     */
    protected FragmentAiHomeContentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivHomeSetting, android.widget.ImageView ivHomeVip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHomeSetting = ivHomeSetting;
        this.ivHomeVip = ivHomeVip;
    }

    @NonNull
    public static FragmentAiHomeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAiHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the inflated view stays unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAiHomeContentBinding bind(@NonNull View view) {
        // Expects a view that is the root of fragment_ai_home_content and uses the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAiHomeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates by resource id and returns the matching binding, typed by the
        // explicit type argument.
        return ViewDataBinding.<FragmentAiHomeContentBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_ai_home_content, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentAiHomeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false make this the unattached inflation.
        return ViewDataBinding.<FragmentAiHomeContentBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_ai_home_content, null, false, component);
    }

    @Deprecated
    public static FragmentAiHomeContentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast gives the result of bind this type so ivHomeSetting and ivHomeVip can be used.
        return (FragmentAiHomeContentBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_ai_home_content);
    }
}
