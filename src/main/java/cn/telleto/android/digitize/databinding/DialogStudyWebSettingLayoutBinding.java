/*
 * Abstract binding type for dialog_study_web_setting_layout. It holds four views found by id: two
 * RecyclerViews and two TextViews. The protected constructor receives those views from a subclass
 * and stores them in public final fields, so callers reach them directly after inflate or bind.
 * The static factories send calls without a component through DataBindingUtil's default component
 * to the deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or bind with
 * this layout's resource id and return the result as this type.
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

/** Binding for dialog_study_web_setting_layout: the views the code uses. */
public abstract class DialogStudyWebSettingLayoutBinding extends ViewDataBinding {

    /**
     * View with id rv_study_web_category, assigned once in the constructor.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvStudyWebCategory;
    /**
     * View with id rv_study_web_setting, assigned once in the constructor.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvStudyWebSetting;
    /**
     * View with id tv_dialog_sure; being final, it keeps the same instance for the binding's
     * lifetime.
     */
    @NonNull
    public final android.widget.TextView tvDialogSure;
    /**
     * View with id tv_study_setting_category, fixed at construction.
     */
    @NonNull
    public final android.widget.TextView tvStudySettingCategory;

    /**
     * The four views arrive in the order the subclass casts them from its bindings array, and each
     * parameter maps to the field with the same name.
     */
    protected DialogStudyWebSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvStudyWebCategory, androidx.recyclerview.widget.RecyclerView rvStudyWebSetting, android.widget.TextView tvDialogSure, android.widget.TextView tvStudySettingCategory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvStudyWebCategory = rvStudyWebCategory;
        this.rvStudyWebSetting = rvStudyWebSetting;
        this.tvDialogSure = tvDialogSure;
        this.tvStudySettingCategory = tvStudySettingCategory;
    }

    @NonNull
    public static DialogStudyWebSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the new view is added to root
        // or only sized for it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogStudyWebSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogStudyWebSettingLayoutBinding bind(@NonNull View view) {
        // Wraps a view already inflated from dialog_study_web_setting_layout, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogStudyWebSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by resource id and returns the binding built for it.
        return ViewDataBinding.<DialogStudyWebSettingLayoutBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.dialog_study_web_setting_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogStudyWebSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false give the unattached inflation used by the one-argument
        // inflate.
        return ViewDataBinding.<DialogStudyWebSettingLayoutBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.dialog_study_web_setting_layout, null, false, component);
    }

    @Deprecated
    public static DialogStudyWebSettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // bind picks the binding by layout id; the cast gives it this class's type so the view
        // fields are reachable.
        return (DialogStudyWebSettingLayoutBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.dialog_study_web_setting_layout);
    }
}
