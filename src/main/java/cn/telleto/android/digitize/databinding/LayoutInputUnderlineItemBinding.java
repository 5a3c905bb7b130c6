/*
 * Typed handle for one item in an underlined input row. It exposes the item's text view and five
 * untyped variables: click, isLast, pos, underLine and word. The getters return the stored fields,
 * and the abstract setters are left to the subclass, which records a dirty bit and schedules a
 * rebind. Callers obtain instances by inflating layout_input_underline_item or by binding a tree
 * already built from it. The short overloads supply the default binding component.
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

/** Binding for layout_input_underline_item: the views the code uses and the variables click, isLast, pos, underLine, word. */
public abstract class LayoutInputUnderlineItemBinding extends ViewDataBinding {

    /**
     * Found by id in binding slot 1. The subclass writes word into it.
     */
    @NonNull
    public final android.widget.TextView tvInputText;
    /**
     * All five variables are typed Object, so the compiler checks nothing. The subclass decides
     * how each one is read; for example, underLine counts only when it is Boolean.TRUE.
     */
    @Bindable
    protected java.lang.Object mClick;
    @Bindable
    protected java.lang.Object mIsLast;
    @Bindable
    protected java.lang.Object mPos;
    @Bindable
    protected java.lang.Object mUnderLine;
    /**
     * Shown through toString, so a number such as 3 appears as the text 3.
     */
    @Bindable
    protected java.lang.Object mWord;

    /**
     * Receives the text view from slot 1 of the bindings array.
     */
    protected LayoutInputUnderlineItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvInputText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvInputText = tvInputText;
    }

    @Nullable
    public java.lang.Object getClick() {
        return mClick;
    }

    /**
     * In the subclass, this sets bit 0x1 and requests a rebind.
     */
    public abstract void setClick(@Nullable java.lang.Object click);

    @Nullable
    public java.lang.Object getIsLast() {
        return mIsLast;
    }

    public abstract void setIsLast(@Nullable java.lang.Object isLast);

    @Nullable
    public java.lang.Object getPos() {
        return mPos;
    }

    public abstract void setPos(@Nullable java.lang.Object pos);

    @Nullable
    public java.lang.Object getUnderLine() {
        return mUnderLine;
    }

    public abstract void setUnderLine(@Nullable java.lang.Object underLine);

    @Nullable
    public java.lang.Object getWord() {
        return mWord;
    }

    public abstract void setWord(@Nullable java.lang.Object word);

    @NonNull
    public static LayoutInputUnderlineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root. With false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutInputUnderlineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutInputUnderlineItemBinding bind(@NonNull View view) {
        // Expects a view built from layout_input_underline_item, because the result is cast to
        // this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutInputUnderlineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutInputUnderlineItemBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_input_underline_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutInputUnderlineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutInputUnderlineItemBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_input_underline_item, null, false, component);
    }

    @Deprecated
    public static LayoutInputUnderlineItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutInputUnderlineItemBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_input_underline_item);
    }
}
