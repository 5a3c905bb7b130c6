/*
 * Declares typed handles for the views of the layout_toolbar_bdd toolbar, plus the static
 * factories that create them. A caller either wraps an already inflated view with bind or inflates
 * the layout with inflate. Both paths hand this layout's id to the data binding runtime and cast
 * the binding it returns to this type. The concrete subclass assigns the final fields once, at
 * construction. Each overload without a component argument forwards to its deprecated twin,
 * passing DataBindingUtil's default component.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import cn.telleto.android.digitize.widgets.CircleProgressBar;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * Abstract so the runtime can construct the concrete subclass. Every handle is assigned once, so
 * it stays tied to the view found when the binding was made.
 */
public abstract class LayoutToolbarBddBinding extends ViewDataBinding {

	@NonNull
	public final ImageView ivBack;

	@NonNull
	public final ImageView ivToolbarRight1;

	@NonNull
	public final ImageView ivToolbarRight2;

	@NonNull
	public final LinearLayout llToolbarTitle;

	@NonNull
	public final CircleProgressBar progressToolbar;

	@NonNull
	public final Toolbar toolBar;

	@NonNull
	public final View toolbarMask;

	@NonNull
	public final TextView tvToolbarLeft1;

	@NonNull
	public final TextView tvToolbarRight1;

	@NonNull
	public final TextView tvToolbarRight2;

	@NonNull
	public final TextView tvToolbarRight3;

	@NonNull
	public final TextView tvToolbarRight4;

	@NonNull
	public final TextView tvToolbarTitle;

	/**
	 * This is a proxy rather than a view because the stub is swapped out of the hierarchy when it
	 * inflates. The proxy is the stable way to reach the inflated content and its binding
	 * afterwards.
	 */
	@NonNull
	public final ViewStubProxy wordMenuViewStub;

	/** The select-all row and the plain right-hand text that some pages hide. */
	@NonNull
	public final LinearLayout llSelectAll;

	@NonNull
	public final TextView tvToolbarRight;

	/**
	 * Takes views the subclass has already located, in this parameter order, which is not the
	 * order of the slots they were mapped into. _localFieldCount tells the runtime how many
	 * observable fields to track.
	 */
	public LayoutToolbarBddBinding(Object _bindingComponent, View _root, int _localFieldCount,
		ImageView ivBack, ImageView ivToolbarRight1, ImageView ivToolbarRight2, LinearLayout llToolbarTitle,
		CircleProgressBar progressToolbar, Toolbar toolBar, View toolbarMask, TextView tvToolbarLeft1,
		TextView tvToolbarRight1, TextView tvToolbarRight2, TextView tvToolbarRight3, TextView tvToolbarRight4,
		TextView tvToolbarTitle, ViewStubProxy wordMenuViewStub, LinearLayout llSelectAll, TextView tvToolbarRight) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ivBack = ivBack;
		this.ivToolbarRight1 = ivToolbarRight1;
		this.ivToolbarRight2 = ivToolbarRight2;
		this.llToolbarTitle = llToolbarTitle;
		this.progressToolbar = progressToolbar;
		this.toolBar = toolBar;
		this.toolbarMask = toolbarMask;
		this.tvToolbarLeft1 = tvToolbarLeft1;
		this.tvToolbarRight1 = tvToolbarRight1;
		this.tvToolbarRight2 = tvToolbarRight2;
		this.tvToolbarRight3 = tvToolbarRight3;
		this.tvToolbarRight4 = tvToolbarRight4;
		this.tvToolbarTitle = tvToolbarTitle;
		this.wordMenuViewStub = wordMenuViewStub;
		this.llSelectAll = llSelectAll;
		this.tvToolbarRight = tvToolbarRight;
	}

	public static LayoutToolbarBddBinding bind(@NonNull View view) {
		// Wraps a view that already holds this layout's content instead of inflating new views.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * @deprecated Use {@link DataBindingUtil#getDefaultComponent()}
	 */
	@Deprecated
	public static LayoutToolbarBddBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast assumes the runtime returns a binding of this type for layout_toolbar_bdd. A
		// view of another layout yields a different binding, and the cast then throws
		// ClassCastException.
		return (LayoutToolbarBddBinding) bind(component, view, R.layout.layout_toolbar_bdd);
	}

	@NonNull
	public static LayoutToolbarBddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
		boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * @deprecated Use {@link DataBindingUtil#getDefaultComponent()}
	 */
	@Deprecated
	@NonNull
	public static LayoutToolbarBddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
		boolean attachToRoot, @Nullable Object component) {
		// attachToRoot decides whether the inflated toolbar is added to root or only takes its
		// layout params from it.
		return (LayoutToolbarBddBinding) inflateInternal(inflater, R.layout.layout_toolbar_bdd, root, attachToRoot,
			component);
	}

	@NonNull
	public static LayoutToolbarBddBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * @deprecated Use {@link DataBindingUtil#getDefaultComponent()}
	 */
	@Deprecated
	@NonNull
	public static LayoutToolbarBddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// With a null parent, the root element's layout_* attributes produce no layout params. The
		// caller must supply them when adding the view.
		return (LayoutToolbarBddBinding) inflateInternal(inflater, R.layout.layout_toolbar_bdd, null, false,
			component);
	}
}
