/*
 * Gives typed access to the activity_common_dictation_finish tree: a constraint container, six
 * text views and a RecyclerView. The subclass constructor sets each of these once, as a final
 * field. The static inflate and bind methods send this layout resource to ViewDataBinding, which
 * builds the concrete binding. The short forms add DataBindingUtil's default component, while the
 * forms that take a component are marked deprecated.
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

/** Binding for activity_common_dictation_finish: the views the code uses. */
public abstract class ActivityCommonDictationFinishBinding extends ViewDataBinding {

    /**
     * Constraint container taken from the layout; like every field here it is non-null and fixed
     * once the binding is constructed.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDictationFinish;
    /**
     * The text views are exposed as plain references; this class sets no text or listeners on
     * them.
     */
    @NonNull
    public final android.widget.TextView tvDictationEnd;
    @NonNull
    public final android.widget.TextView tvDictationRestart;
    @NonNull
    public final android.widget.TextView tvDictationShare;
    @NonNull
    public final android.widget.TextView tvDictationSharePyq;
    @NonNull
    public final android.widget.TextView tvDictationTotalCount;
    @NonNull
    public final android.widget.TextView tvFinishCorrect;
    /**
     * RecyclerView from the layout; it shows no rows until an adapter and a layout manager are set
     * on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCourse;

    /**
     * Subclasses pass views already looked up from the inflated tree in this parameter order;
     * swapping two views of the same type would compile but bind the wrong view to a field.
     */
    protected ActivityCommonDictationFinishBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clDictationFinish, android.widget.TextView tvDictationEnd, android.widget.TextView tvDictationRestart, android.widget.TextView tvDictationShare, android.widget.TextView tvDictationSharePyq, android.widget.TextView tvDictationTotalCount, android.widget.TextView tvFinishCorrect, androidx.recyclerview.widget.RecyclerView rvCourse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clDictationFinish = clDictationFinish;
        this.tvDictationEnd = tvDictationEnd;
        this.tvDictationRestart = tvDictationRestart;
        this.tvDictationShare = tvDictationShare;
        this.tvDictationSharePyq = tvDictationSharePyq;
        this.tvDictationTotalCount = tvDictationTotalCount;
        this.tvFinishCorrect = tvFinishCorrect;
        this.rvCourse = rvCourse;
    }

    @NonNull
    public static ActivityCommonDictationFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommonDictationFinishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout; the long form casts the result, so the view
     * must come from this layout.
     */
    public static ActivityCommonDictationFinishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCommonDictationFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // ViewDataBinding inflates the resource and returns the binding registered for it, cast to
        // this type.
        return ViewDataBinding.<ActivityCommonDictationFinishBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_common_dictation_finish, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCommonDictationFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false, so nothing is attached.
        return ViewDataBinding.<ActivityCommonDictationFinishBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_common_dictation_finish, null, false, component);
    }

    @Deprecated
    public static ActivityCommonDictationFinishBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout resource on the given view and casts it to this
        // type.
        return (ActivityCommonDictationFinishBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_common_dictation_finish);
    }
}
