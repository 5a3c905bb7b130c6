/*
 * Typed view holder for the illustrated-word column layout. A subclass resolves the seven views
 * and hands them to the constructor. The static factories inflate or bind the layout through
 * ViewDataBinding. The short inflate and bind overloads pass the default component to the
 * deprecated ones, which name the layout resource, so inflation yields the concrete binding
 * registered for that layout.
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

/** Binding for home_study_columns_item_illustrate_word_layout: the views the code uses. */
public abstract class HomeStudyColumnsItemIllustrateWordLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout flIllustrateImage;
    @NonNull
    public final android.widget.TextView illustrateWord;
    @NonNull
    public final android.widget.TextView illustrateWordBtn;
    @NonNull
    public final android.widget.TextView illustrateWordDef;
    @NonNull
    public final android.widget.ImageView illustrateWordImage;
    @NonNull
    public final android.widget.ImageView imageIvSetting;
    @NonNull
    public final android.widget.ImageView wordRefreshIv;

    /**
     * _localFieldCount is how many observable fields the subclass watches. The concrete binding
     * passes 0 because it observes nothing.
     */
    protected HomeStudyColumnsItemIllustrateWordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flIllustrateImage, android.widget.TextView illustrateWord, android.widget.TextView illustrateWordBtn, android.widget.TextView illustrateWordDef, android.widget.ImageView illustrateWordImage, android.widget.ImageView imageIvSetting, android.widget.ImageView wordRefreshIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flIllustrateImage = flIllustrateImage;
        this.illustrateWord = illustrateWord;
        this.illustrateWordBtn = illustrateWordBtn;
        this.illustrateWordDef = illustrateWordDef;
        this.illustrateWordImage = illustrateWordImage;
        this.imageIvSetting = imageIvSetting;
        this.wordRefreshIv = wordRefreshIv;
    }

    @NonNull
    public static HomeStudyColumnsItemIllustrateWordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default component, the one set through
        // DataBindingUtil.setDefaultComponent, or null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeStudyColumnsItemIllustrateWordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeStudyColumnsItemIllustrateWordLayoutBinding bind(@NonNull View view) {
        // The view must be the root of this layout, because the layout id passed along decides
        // which binding class is built.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeStudyColumnsItemIllustrateWordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params and the inflated view is
        // not added to it.
        return ViewDataBinding.<HomeStudyColumnsItemIllustrateWordLayoutBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.home_study_columns_item_illustrate_word_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HomeStudyColumnsItemIllustrateWordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent, so the root gets no layout params
        // from a parent.
        return ViewDataBinding.<HomeStudyColumnsItemIllustrateWordLayoutBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.home_study_columns_item_illustrate_word_layout, null, false, component);
    }

    @Deprecated
    public static HomeStudyColumnsItemIllustrateWordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id naming this binding class.
        return (HomeStudyColumnsItemIllustrateWordLayoutBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.home_study_columns_item_illustrate_word_layout);
    }
}
