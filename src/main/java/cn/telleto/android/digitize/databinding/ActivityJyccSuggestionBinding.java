/*
 * Gives typed access to the seven views of activity_jycc_suggestion that the code uses: two frame
 * containers, four image buttons and a text field. The subclass finds the views by id and passes
 * them to the protected constructor, which stores them in final public fields. Callers reach those
 * views through the fields after inflate or bind. The static overloads fill in DataBindingUtil's
 * default component and then inflate or bind by this layout id.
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

/** Binding for activity_jycc_suggestion: the views the code uses. */
public abstract class ActivityJyccSuggestionBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor; the annotation promises it is never null for callers.
     */
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.ImageView ivBackHome;
    @NonNull
    public final android.widget.ImageView ivInputDel;
    @NonNull
    public final android.widget.ImageView ivTabVoice;
    @NonNull
    public final android.widget.ImageView ivTutorial;
    @NonNull
    public final android.widget.FrameLayout keyboardContent;
    /**
     * The only text input here; it is typed as EditText, so callers can read and edit its text
     * directly.
     */
    @NonNull
    public final android.widget.EditText searchView;

    /**
     * The view parameters are stored as given, in this order; ActivityJyccSuggestionBindingImpl
     * passes them from bindings slots 1 to 7 in the same order.
     */
    protected ActivityJyccSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container, android.widget.ImageView ivBackHome, android.widget.ImageView ivInputDel, android.widget.ImageView ivTabVoice, android.widget.ImageView ivTutorial, android.widget.FrameLayout keyboardContent, android.widget.EditText searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivBackHome = ivBackHome;
        this.ivInputDel = ivInputDel;
        this.ivTabVoice = ivTabVoice;
        this.ivTutorial = ivTutorial;
        this.keyboardContent = keyboardContent;
        this.searchView = searchView;
    }

    @NonNull
    public static ActivityJyccSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so the caller need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityJyccSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityJyccSuggestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityJyccSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only provides layout parameters and the inflated view
        // is not added to it.
        return ViewDataBinding.<ActivityJyccSuggestionBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_jycc_suggestion, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityJyccSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no container layout parameters.
        return ViewDataBinding.<ActivityJyccSuggestionBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_jycc_suggestion, null, false, component);
    }

    @Deprecated
    public static ActivityJyccSuggestionBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks the binding up by this layout id, and the cast gives the concrete
        // type with all seven fields filled.
        return (ActivityJyccSuggestionBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_jycc_suggestion);
    }
}
