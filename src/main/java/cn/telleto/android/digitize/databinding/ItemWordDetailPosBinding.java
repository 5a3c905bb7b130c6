/*
 * Wraps the item_word_detail_pos layout in a typed binding that exposes its tvWordPos text view
 * for callers to fill directly; it has no bindable variables. The static inflate and bind forms go
 * through the deprecated overloads, which hand this layout's id to ViewDataBinding. The library
 * then builds the concrete binding and passes the found TextView to the constructor.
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

/** Binding for item_word_detail_pos: the views the code uses. */
public abstract class ItemWordDetailPosBinding extends ViewDataBinding {

    /**
     * Non-null once constructed. With no variable here, its text is whatever the caller sets.
     */
    @NonNull
    public final android.widget.TextView tvWordPos;

    protected ItemWordDetailPosBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvWordPos) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned once to a final field, so the same TextView serves for the binding's whole
        // life.
        this.tvWordPos = tvWordPos;
    }

    @NonNull
    public static ItemWordDetailPosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the views to root. False, with a non-null root, only borrows
        // root's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWordDetailPosBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row's layout_ attributes wait until the caller adds it to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemWordDetailPosBinding bind(@NonNull View view) {
        // The view must be the root of an item_word_detail_pos layout. The result is cast to this
        // type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWordDetailPosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemWordDetailPosBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_word_detail_pos, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemWordDetailPosBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemWordDetailPosBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_word_detail_pos, null, false, component);
    }

    @Deprecated
    public static ItemWordDetailPosBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemWordDetailPosBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_word_detail_pos);
    }
}
