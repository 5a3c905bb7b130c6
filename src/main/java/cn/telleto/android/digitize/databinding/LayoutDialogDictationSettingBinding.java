/*
 * Declares the binding type for layout_dialog_dictation_setting, giving callers thirteen views of
 * the dialog: ivClose, three play-count views, tvPlayDefineShow and tvPlayDefineHide, two
 * play-order views, tvSure and four time-interval views. The protected constructor stores the
 * views handed in by the subclass. The static factories inflate the layout or bind to an inflated
 * one, and the short forms fill in the default binding component. No variables are declared, so
 * nothing in this type writes to the views.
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

/** Binding for layout_dialog_dictation_setting: the views the code uses. */
public abstract class LayoutDialogDictationSettingBinding extends ViewDataBinding {

    /**
     * Final and set once in the constructor, so each field refers to the same view for the
     * binding's lifetime.
     */
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.TextView tvPlayCount1;
    @NonNull
    public final android.widget.TextView tvPlayCount2;
    @NonNull
    public final android.widget.TextView tvPlayCount3;
    @NonNull
    public final android.widget.TextView tvPlayDefineHide;
    @NonNull
    public final android.widget.TextView tvPlayDefineShow;
    @NonNull
    public final android.widget.TextView tvPlayOrderOrderly;
    @NonNull
    public final android.widget.TextView tvPlayOrderRandom;
    @NonNull
    public final android.widget.TextView tvSure;
    @NonNull
    public final android.widget.TextView tvTimeInterval10;
    @NonNull
    public final android.widget.TextView tvTimeInterval15;
    @NonNull
    public final android.widget.TextView tvTimeInterval3;
    @NonNull
    public final android.widget.TextView tvTimeInterval5;

    /**
     * Parameters follow the id-name order, in which tvTimeInterval10 and tvTimeInterval15 come
     * before tvTimeInterval3 and tvTimeInterval5. A caller passing views by position must match
     * that order, because every one after ivClose is a TextView and a swap still compiles.
     */
    protected LayoutDialogDictationSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, android.widget.TextView tvPlayCount1, android.widget.TextView tvPlayCount2, android.widget.TextView tvPlayCount3, android.widget.TextView tvPlayDefineHide, android.widget.TextView tvPlayDefineShow, android.widget.TextView tvPlayOrderOrderly, android.widget.TextView tvPlayOrderRandom, android.widget.TextView tvSure, android.widget.TextView tvTimeInterval10, android.widget.TextView tvTimeInterval15, android.widget.TextView tvTimeInterval3, android.widget.TextView tvTimeInterval5) {
        // _localFieldCount counts the observable fields the subclass watches; the implementation
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvPlayCount1 = tvPlayCount1;
        this.tvPlayCount2 = tvPlayCount2;
        this.tvPlayCount3 = tvPlayCount3;
        this.tvPlayDefineHide = tvPlayDefineHide;
        this.tvPlayDefineShow = tvPlayDefineShow;
        this.tvPlayOrderOrderly = tvPlayOrderOrderly;
        this.tvPlayOrderRandom = tvPlayOrderRandom;
        this.tvSure = tvSure;
        this.tvTimeInterval10 = tvTimeInterval10;
        this.tvTimeInterval15 = tvTimeInterval15;
        this.tvTimeInterval3 = tvTimeInterval3;
        this.tvTimeInterval5 = tvTimeInterval5;
    }

    @NonNull
    public static LayoutDialogDictationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDialogDictationSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutDialogDictationSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutDialogDictationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters, and the new view is added to it only when attachToRoot
        // is true.
        return ViewDataBinding.<LayoutDialogDictationSettingBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_dialog_dictation_setting, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutDialogDictationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is returned unattached.
        return ViewDataBinding.<LayoutDialogDictationSettingBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_dialog_dictation_setting, null, false, component);
    }

    @Deprecated
    public static LayoutDialogDictationSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of layout_dialog_dictation_setting.
        return (LayoutDialogDictationSettingBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_dialog_dictation_setting);
    }
}
