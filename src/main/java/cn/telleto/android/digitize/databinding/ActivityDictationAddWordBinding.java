/*
 * Declares the base binding for the add-word dictation layout. It exposes the query field, the
 * back and clear-input icons, the result list and the tip text as final fields filled by the
 * subclass. No variables are declared here; the subclass holds them. The inflate and bind helpers
 * resolve this layout's resource id and fall back to the default DataBindingComponent.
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

/** Binding for activity_dictation_add_word: the views the code uses. */
public abstract class ActivityDictationAddWordBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText editDictationQuery;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivInputDel;
    /**
     * The subclass puts both the adapter and the suggestion list on this view.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCourse;
    @NonNull
    public final android.widget.TextView tvDictationAddWordTips;

    /**
     * Parameters must follow the subclass's slot order, because each is cast there from a fixed
     * array index; a swap would fail the cast or give a field the wrong view.
     */
    protected ActivityDictationAddWordBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText editDictationQuery, android.widget.ImageView ivBack, android.widget.ImageView ivInputDel, androidx.recyclerview.widget.RecyclerView rvCourse, android.widget.TextView tvDictationAddWordTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editDictationQuery = editDictationQuery;
        this.ivBack = ivBack;
        this.ivInputDel = ivInputDel;
        this.rvCourse = rvCourse;
        this.tvDictationAddWordTips = tvDictationAddWordTips;
    }

    @NonNull
    public static ActivityDictationAddWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether root receives the new
        // view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDictationAddWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDictationAddWordBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDictationAddWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDictationAddWordBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_dictation_add_word, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityDictationAddWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root is returned detached.
        return ViewDataBinding.<ActivityDictationAddWordBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_dictation_add_word, null, false, component);
    }

    @Deprecated
    public static ActivityDictationAddWordBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by this layout's id and casts the result to this type.
        return (ActivityDictationAddWordBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_dictation_add_word);
    }
}
