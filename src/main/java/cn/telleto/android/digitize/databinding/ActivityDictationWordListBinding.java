/*
 * Exposes activity_dictation_word_list as a binding type holding the btnAddWord TextView, the
 * rvCourse RecyclerView and two bindable variables: vm, a ToolbarWordViewModel, and adapter, a
 * DictationSimpleWordAdapter. The getters read the protected fields directly, while the setters
 * are abstract, so a concrete subclass decides how setting either variable marks the binding
 * dirty. The overloads without a component add DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads, which inflate or bind against the activity_dictation_word_list
 * layout id.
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

/** Binding for activity_dictation_word_list: the views the code uses and the variables vm, adapter. */
public abstract class ActivityDictationWordListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView btnAddWord;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCourse;
    @Bindable
    protected welderex.hub.ToolbarWordViewModel mVm;
    /**
     * Null until setAdapter is called; getAdapter returns whatever the subclass last stored here.
     */
    @Bindable
    protected cn.telleto.android.digitize.module.common.dictation.adapter.DictationSimpleWordAdapter mAdapter;

    /**
     * Only the two views are taken here; the variables start unset and are supplied later through
     * the setters.
     */
    protected ActivityDictationWordListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnAddWord, androidx.recyclerview.widget.RecyclerView rvCourse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddWord = btnAddWord;
        this.rvCourse = rvCourse;
    }

    @Nullable
    public welderex.hub.ToolbarWordViewModel getVm() {
        return mVm;
    }

    /**
     * A subclass must store the value in mVm and arrange a rebind, because this class never writes
     * mVm itself.
     */
    public abstract void setVm(@Nullable welderex.hub.ToolbarWordViewModel vm);

    @Nullable
    public cn.telleto.android.digitize.module.common.dictation.adapter.DictationSimpleWordAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Same contract as setVm: the subclass stores the value in mAdapter and requests a rebind.
     */
    public abstract void setAdapter(@Nullable cn.telleto.android.digitize.module.common.dictation.adapter.DictationSimpleWordAdapter adapter);

    @NonNull
    public static ActivityDictationWordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDictationWordListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDictationWordListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDictationWordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDictationWordListBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_dictation_word_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityDictationWordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must place the returned root view.
        return ViewDataBinding.<ActivityDictationWordListBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_dictation_word_list, null, false, component);
    }

    @Deprecated
    public static ActivityDictationWordListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree that already exists rather than inflating a new one.
        return (ActivityDictationWordListBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_dictation_word_list);
    }
}
