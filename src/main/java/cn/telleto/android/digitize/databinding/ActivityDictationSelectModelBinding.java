/*
 * Exposes activity_dictation_select_model as a binding type with three TextView fields:
 * tvDictationParents, tvDictationScreen and tvDictationStudents. The protected constructor fills
 * the fields once from views the subclass maps by id, and the layout has no variables. The inflate
 * and bind overloads without a component add DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated overloads, which inflate or bind the activity_dictation_select_model layout id.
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

/** Binding for activity_dictation_select_model: the views the code uses. */
public abstract class ActivityDictationSelectModelBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvDictationParents;
    @NonNull
    public final android.widget.TextView tvDictationScreen;
    @NonNull
    public final android.widget.TextView tvDictationStudents;

    /**
     * All three views share one type, so the subclass must pass them in exactly this order
     * (parents, screen, students) or they land in the wrong fields without any error.
     */
    protected ActivityDictationSelectModelBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvDictationParents, android.widget.TextView tvDictationScreen, android.widget.TextView tvDictationStudents) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDictationParents = tvDictationParents;
        this.tvDictationScreen = tvDictationScreen;
        this.tvDictationStudents = tvDictationStudents;
    }

    @NonNull
    public static ActivityDictationSelectModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDictationSelectModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDictationSelectModelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDictationSelectModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDictationSelectModelBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_dictation_select_model, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityDictationSelectModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned root to a view tree.
        return ViewDataBinding.<ActivityDictationSelectModelBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_dictation_select_model, null, false, component);
    }

    @Deprecated
    public static ActivityDictationSelectModelBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree that already exists instead of inflating one.
        return (ActivityDictationSelectModelBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_dictation_select_model);
    }
}
