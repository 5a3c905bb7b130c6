/*
 * Declares the header layout's three views and its expand value as an abstract binding that
 * callers obtain through the static factories. Each inflate ends in inflateInternal and each bind
 * in ViewDataBinding.bind, both with this layout's resource and the default component unless one
 * is given. A concrete subclass supplies setExpand and applies the value to the views.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for layout_translation_recommend_word_header: the views the code uses. */
public abstract class LayoutTranslationRecommendWordHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivExpand;

    @NonNull
    public final TextView tvHotWordHeader;

    @NonNull
    public final TextView tvHotWordNumber;

    /**
     * Holds the last value passed to setExpand and stays null until the first call, so getExpand
     * can return null.
     */
    @Bindable
    protected Boolean mExpand;

    /**
     * The views arrive already located by the subclass; _localFieldCount is handed to
     * ViewDataBinding as the number of observed fields.
     */
    protected LayoutTranslationRecommendWordHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivExpand, TextView tvHotWordHeader, TextView tvHotWordNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivExpand = ivExpand;
        this.tvHotWordHeader = tvHotWordHeader;
        this.tvHotWordNumber = tvHotWordNumber;
    }

    /** Whether the group is open (its arrow turned up). */
    public abstract void setExpand(@Nullable Boolean expand);

    @Nullable
    public Boolean getExpand() {
        return mExpand;
    }

    /**
     * With a non-null root and attachToRoot false, root only supplies layout params and the caller
     * must add the returned root view itself.
     */
    @NonNull
    public static LayoutTranslationRecommendWordHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the root view gets no parent layout params
     * until it is added somewhere.
     */
    @NonNull
    public static LayoutTranslationRecommendWordHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that was already inflated from this layout instead of inflating a new one.
     */
    public static LayoutTranslationRecommendWordHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument inflate, but with an explicit binding component in place of the
     * default one.
     */
    @Deprecated
    @NonNull
    public static LayoutTranslationRecommendWordHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutTranslationRecommendWordHeaderBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_translation_recommend_word_header, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and attachToRoot false, passing the given component through.
     */
    @Deprecated
    @NonNull
    public static LayoutTranslationRecommendWordHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutTranslationRecommendWordHeaderBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_translation_recommend_word_header, null, false, component);
    }

    /**
     * Casts the library's result to this type, so the view should be the root of this layout.
     */
    @Deprecated
    public static LayoutTranslationRecommendWordHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutTranslationRecommendWordHeaderBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_translation_recommend_word_header);
    }
}
