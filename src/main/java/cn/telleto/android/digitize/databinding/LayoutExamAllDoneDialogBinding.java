/*
 * Exposes the exam-complete dialog's two buttons and animated image, plus one bindable variable,
 * stars, typed as Object. A caller sets stars through the abstract setStars, and the subclass
 * writes it into a text view on the next rebind. Instances come from the static factories. The
 * short factories add DataBindingUtil's default component and forward to the factories that take a
 * component. Those pass this layout resource to ViewDataBinding.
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

/** Binding for layout_exam_all_done_dialog: the views the code uses and the variables stars. */
public abstract class LayoutExamAllDoneDialogBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnResultNext;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnResultShare;
    @NonNull
    public final android.widget.ImageView ivExamGifRush;
    /**
     * Written by the subclass's setStars and read back by getStars. The subclass's executeBindings
     * reads it as an Integer.
     */
    @Bindable
    protected java.lang.Object mStars;

    /**
     * Only the three views with ids are passed in. The star text view stays private to the
     * subclass.
     */
    protected LayoutExamAllDoneDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton btnResultNext, com.google.android.material.button.MaterialButton btnResultShare, android.widget.ImageView ivExamGifRush) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnResultNext = btnResultNext;
        this.btnResultShare = btnResultShare;
        this.ivExamGifRush = ivExamGifRush;
    }

    @Nullable
    public java.lang.Object getStars() {
        return mStars;
    }

    /**
     * Setting this value marks stars as dirty and schedules a rebind.
     */
    public abstract void setStars(@Nullable java.lang.Object stars);

    @NonNull
    public static LayoutExamAllDoneDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutExamAllDoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of this layout.
     */
    public static LayoutExamAllDoneDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutExamAllDoneDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout resource and returns its binding subclass.
        return ViewDataBinding.<LayoutExamAllDoneDialogBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_exam_all_done_dialog, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutExamAllDoneDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutExamAllDoneDialogBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_exam_all_done_dialog, null, false, component);
    }

    @Deprecated
    public static LayoutExamAllDoneDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic bind returns the base type, so it is cast to this class.
        return (LayoutExamAllDoneDialogBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_exam_all_done_dialog);
    }
}
