/*
 * Declares typed handles to the seven views of item_layout_translation_word_en: two LinearLayouts
 * and five TextViews. Overloads without a component argument add DataBindingUtil's default
 * component and delegate to deprecated overloads. Those overloads inflate or bind through
 * ViewDataBinding using this layout's id. The fields are final and are set once by the subclass
 * constructor.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for item_layout_translation_word_en: the views the code uses. */
public abstract class ItemLayoutTranslationWordEnBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentItemView;

    @NonNull
    public final LinearLayout llParentWord;

    @NonNull
    public final TextView tvParentWord;

    @NonNull
    public final TextView tvWordDef;

    @NonNull
    public final TextView tvWordDefSub;

    @NonNull
    public final TextView tvWordKey;

    @NonNull
    public final TextView tvWordPos;

    /**
     * Views are stored in argument order. The subclass passes them in a different slot order, so
     * the parameter position decides which field each view reaches.
     */
    protected ItemLayoutTranslationWordEnBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentItemView, LinearLayout llParentWord, TextView tvParentWord, TextView tvWordDef, TextView tvWordDefSub, TextView tvWordKey, TextView tvWordPos) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentItemView = contentItemView;
        this.llParentWord = llParentWord;
        this.tvParentWord = tvParentWord;
        this.tvWordDef = tvWordDef;
        this.tvWordDefSub = tvWordDefSub;
        this.tvWordKey = tvWordKey;
        this.tvWordPos = tvWordPos;
    }

    @NonNull
    public static ItemLayoutTranslationWordEnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null when DataBindingUtil has none set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLayoutTranslationWordEnBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in an inflation with no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLayoutTranslationWordEnBinding bind(@NonNull View view) {
        // The lookup is keyed by this layout's id, so view is expected to be the root of that
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLayoutTranslationWordEnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new hierarchy to root; false leaves it detached, with root
        // used only for layout parameters.
        return ViewDataBinding.<ItemLayoutTranslationWordEnBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_layout_translation_word_en, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemLayoutTranslationWordEnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false returns a detached root with no parent layout parameters.
        return ViewDataBinding.<ItemLayoutTranslationWordEnBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_layout_translation_word_en, null, false, component);
    }

    @Deprecated
    public static ItemLayoutTranslationWordEnBinding bind(@NonNull View view, @Nullable Object component) {
        // The library builds the binding for this layout id, hence the cast to this type.
        return (ItemLayoutTranslationWordEnBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_layout_translation_word_en);
    }
}
