/*
 * Holds typed handles for the views of the plain layout_toolbar toolbar, plus the static factories
 * that create them. A caller either wraps an existing view with bind or inflates the layout with
 * inflate. Every factory passes layout_toolbar's id to the data binding runtime and casts the
 * result to this type, whose concrete subclass assigns the final fields once. It carries the same
 * handles as the bdd toolbar binding, minus the select-all row and the plain right-hand text. It
 * is also the type the db toolbar binding holds for its included toolbar.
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
 * Abstract so the runtime can construct the concrete subclass. Handles are assigned only in the
 * constructor.
 */
public abstract class LayoutToolbarBinding extends ViewDataBinding {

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
	 * The stub is replaced in the hierarchy when it inflates, so this proxy stays the handle for
	 * reaching the inflated view and its binding.
	 */
	@NonNull
	public final ViewStubProxy wordMenuViewStub;

	/**
	 * Receives views already cast by the subclass, in this parameter order rather than slot order.
	 * _localFieldCount is the number of observable fields the runtime will track.
	 */
	public LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack,
		ImageView ivToolbarRight1, ImageView ivToolbarRight2, LinearLayout llToolbarTitle,
		CircleProgressBar progressToolbar, Toolbar toolBar, View toolbarMask, TextView tvToolbarLeft1,
		TextView tvToolbarRight1, TextView tvToolbarRight2, TextView tvToolbarRight3, TextView tvToolbarRight4,
		TextView tvToolbarTitle, ViewStubProxy wordMenuViewStub) {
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
	}

	public static LayoutToolbarBinding bind(@NonNull View view) {
		// Reuses a view already inflated from layout_toolbar instead of creating new views.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * @deprecated Use {@link DataBindingUtil#getDefaultComponent()}
	 */
	@Deprecated
	public static LayoutToolbarBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast holds only if the runtime maps layout_toolbar to this type. A view from another
		// layout gets a different binding, and the cast throws ClassCastException.
		return (LayoutToolbarBinding) bind(component, view, R.layout.layout_toolbar);
	}

	@NonNull
	public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
		boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * @deprecated Use {@link DataBindingUtil#getDefaultComponent()}
	 */
	@Deprecated
	@NonNull
	public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
		boolean attachToRoot, @Nullable Object component) {
		// attachToRoot chooses between adding the toolbar to root and only borrowing root's layout
		// params.
		return (LayoutToolbarBinding) inflateInternal(inflater, R.layout.layout_toolbar, root, attachToRoot, component);
	}

	@NonNull
	public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * @deprecated Use {@link DataBindingUtil#getDefaultComponent()}
	 */
	@Deprecated
	@NonNull
	public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// With a null parent and attachToRoot false, the root element's layout_* attributes yield
		// no layout params. The caller must set them when adding the view.
		return (LayoutToolbarBinding) inflateInternal(inflater, R.layout.layout_toolbar, null, false, component);
	}
}
