/*
 * Declares typed view handles and a vm variable slot for the fragment_autoplay_word_page layout,
 * along with the static entry points that inflate or bind it. The inflate and bind overloads that
 * take no component fill in DataBindingUtil's default component. They then forward to a deprecated
 * overload, which hands the layout resource to ViewDataBinding so the concrete binding is built
 * and cast back to this type. The constructor only stores the views it is given; the subclass
 * picks them out of the inflated tree. The vm value lives in a protected field that getVm reads,
 * while storing it and scheduling a rebind is left to the subclass's setVm.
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

/** Binding for fragment_autoplay_word_page: the views the code uses and the variables vm. */
public abstract class FragmentAutoplayWordPageBinding extends ViewDataBinding {

    /**
     * Final view handles, each set once by the constructor from the view the subclass found for it
     * in the inflated tree.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvReviewCardProns;
    @NonNull
    public final com.welderex.widget.AppAudioPlayView sivWordSound;
    @NonNull
    public final androidx.cardview.widget.CardView cvAutoplayWordRoot;
    @NonNull
    public final android.widget.LinearLayout llWordExamContent;
    @NonNull
    public final android.widget.TextView tvWordKey;
    @NonNull
    public final android.widget.TextView tvWordSymbol;
    @NonNull
    public final android.widget.TextView tvWordDef;
    /**
     * Held as a plain Object here, but the subclass's executeBindings casts it to the view model
     * type it reads, so any value stored through setVm has to be of that type or null.
     */
    @Bindable
    protected java.lang.Object mVm;

    /**
     * _localFieldCount sizes ViewDataBinding's table of observed fields; the subclass passes 1,
     * for the current-word LiveData.
     */
    protected FragmentAutoplayWordPageBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvReviewCardProns, com.welderex.widget.AppAudioPlayView sivWordSound, androidx.cardview.widget.CardView cvAutoplayWordRoot, android.widget.LinearLayout llWordExamContent, android.widget.TextView tvWordKey, android.widget.TextView tvWordSymbol, android.widget.TextView tvWordDef) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvReviewCardProns = rvReviewCardProns;
        this.sivWordSound = sivWordSound;
        this.cvAutoplayWordRoot = cvAutoplayWordRoot;
        this.llWordExamContent = llWordExamContent;
        this.tvWordKey = tvWordKey;
        this.tvWordSymbol = tvWordSymbol;
        this.tvWordDef = tvWordDef;
    }

    @Nullable
    public java.lang.Object getVm() {
        return mVm;
    }

    /**
     * Abstract: the concrete binding decides how the value is stored and when views are refreshed.
     */
    public abstract void setVm(@Nullable java.lang.Object vm);

    @NonNull
    public static FragmentAutoplayWordPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated root is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAutoplayWordPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view inflated from fragment_autoplay_word_page, since the binding is looked up by
     * that layout's resource id.
     */
    public static FragmentAutoplayWordPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAutoplayWordPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and builds its binding; the cast to this
        // type relies on that resource mapping to this binding.
        return ViewDataBinding.<FragmentAutoplayWordPageBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_autoplay_word_page, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentAutoplayWordPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAutoplayWordPageBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_autoplay_word_page, null, false, component);
    }

    @Deprecated
    public static FragmentAutoplayWordPageBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAutoplayWordPageBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_autoplay_word_page);
    }
}
