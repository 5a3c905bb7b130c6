/*
 * Declares the typed handle for layout_reading_result_content: six public final views (a
 * CalendarView, a MotionLayout, two TextViews, an ImageView and a LinearLayout) plus static
 * factories that inflate or bind the layout. Every factory ends in either
 * ViewDataBinding.inflateInternal or the inherited bind with this layout's id. Each passes the
 * default DataBindingComponent when the caller gives none. The concrete subclass supplies the
 * views through the protected constructor.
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

/** Binding for layout_reading_result_content: the views the code uses. */
public abstract class LayoutReadingResultContentBinding extends ViewDataBinding {
    @NonNull
    public final com.haibin.calendarview.CalendarView calendarView;
    @NonNull
    public final androidx.constraintlayout.motion.widget.MotionLayout clReviewShareRoot;
    @NonNull
    public final android.widget.TextView tvReadStars;
    @NonNull
    public final android.widget.TextView tvReviewLocalTime;
    @NonNull
    public final android.widget.ImageView ivReviewQR;
    @NonNull
    public final android.widget.LinearLayout llReviewResultQr;

    /**
     * This is the only place the view fields are set, and the subclass must pass the views in
     * parameter order. Because tvReadStars and tvReviewLocalTime share a type, swapping them would
     * compile and silently mislabel the two.
     */
    protected LayoutReadingResultContentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.haibin.calendarview.CalendarView calendarView, androidx.constraintlayout.motion.widget.MotionLayout clReviewShareRoot, android.widget.TextView tvReadStars, android.widget.TextView tvReviewLocalTime, android.widget.ImageView ivReviewQR, android.widget.LinearLayout llReviewResultQr) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivReviewQR = ivReviewQR;
        this.llReviewResultQr = llReviewResultQr;
        this.calendarView = calendarView;
        this.clReviewShareRoot = clReviewShareRoot;
        this.tvReadStars = tvReadStars;
        this.tvReviewLocalTime = tvReviewLocalTime;
    }

    @NonNull
    public static LayoutReadingResultContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, so the result matches the deprecated four-argument
        // overload called with DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutReadingResultContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutReadingResultContentBinding bind(@NonNull View view) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutReadingResultContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new views are not
        // added to it.
        return ViewDataBinding.<LayoutReadingResultContentBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_reading_result_content, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutReadingResultContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutReadingResultContentBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_reading_result_content, null, false, component);
    }

    @Deprecated
    public static LayoutReadingResultContentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding produced for this layout id is this type or a subclass.
        return (LayoutReadingResultContentBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_reading_result_content);
    }
}
