/*
 * Typed holder for a fulu index row. The row is made of the included item_fulu_index_layout
 * binding and a lock icon, and is driven by two bindable variables, auth and fulu. Callers set the
 * variables through the abstract setters, and the concrete binding turns them into the lock's
 * visibility and the included layout's texts. The static factories inflate or bind
 * item_fulu_index.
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

/** Binding for item_fulu_index: the views the code uses and the variables auth, fulu. */
public abstract class ItemFuluIndexBinding extends ViewDataBinding {

    /**
     * Binding of the included layout. Its word, pinyin and define views are filled by this
     * binding's pass, not by the include itself.
     */
    @NonNull
    public final cn.telleto.android.digitize.databinding.ItemFuluIndexLayoutBinding includeItemLayout;
    @NonNull
    public final android.widget.ImageView ivLock;

    /**
     * Boxed so it can be null. The concrete binding treats null like false and shows the lock.
     */
    @Bindable
    protected java.lang.Boolean mAuth;
    /**
     * Source of the word, pinyin and definition texts. Null clears all three views.
     */
    @Bindable
    protected cn.telleto.android.digitize.pojo.FuluIndexInfo mFulu;

    protected ItemFuluIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
            cn.telleto.android.digitize.databinding.ItemFuluIndexLayoutBinding includeItemLayout, android.widget.ImageView ivLock) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeItemLayout = includeItemLayout;
        this.ivLock = ivLock;
    }

    @Nullable
    public java.lang.Boolean getAuth() {
        return mAuth;
    }

    /**
     * Implementations mark auth dirty and request a rebind, which updates only the lock.
     */
    public abstract void setAuth(@Nullable java.lang.Boolean auth);

    @Nullable
    public cn.telleto.android.digitize.pojo.FuluIndexInfo getFulu() {
        return mFulu;
    }

    /**
     * Implementations mark fulu dirty and request a rebind, which updates only the included texts.
     */
    public abstract void setFulu(@Nullable cn.telleto.android.digitize.pojo.FuluIndexInfo fulu);

    @NonNull
    public static ItemFuluIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the result still needs auth and fulu set before the row
        // shows content.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFuluIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFuluIndexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFuluIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation also builds the included layout's binding, since item_fulu_index contains it.
        return ViewDataBinding.<ItemFuluIndexBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_fulu_index, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemFuluIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemFuluIndexBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_fulu_index, null, false, component);
    }

    @Deprecated
    public static ItemFuluIndexBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_fulu_index for the cast to hold.
        return (ItemFuluIndexBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_fulu_index);
    }
}
