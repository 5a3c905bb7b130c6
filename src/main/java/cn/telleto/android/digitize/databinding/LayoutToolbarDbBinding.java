/*
 * Binding type for layout_toolbar_db, which exposes no view handles of its own. Callers wrap an
 * existing view with bind or inflate the layout with inflate, and each path casts what the data
 * binding runtime returns for this layout's id. Each overload without a component argument
 * forwards to its deprecated twin with DataBindingUtil's default component.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public abstract class LayoutToolbarDbBinding extends ViewDataBinding {

	/**
	 * Declares no view fields, so it only forwards the component, root and local field count to
	 * ViewDataBinding.
	 */
	public LayoutToolbarDbBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public static LayoutToolbarDbBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * @deprecated Use {@link DataBindingUtil#getDefaultComponent()}
	 */
	@Deprecated
	public static LayoutToolbarDbBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast relies on the runtime returning this type for layout_toolbar_db. A view from
		// another layout throws ClassCastException here.
		return (LayoutToolbarDbBinding) bind(component, view, R.layout.layout_toolbar_db);
	}

	@NonNull
	public static LayoutToolbarDbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
		boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * @deprecated Use {@link DataBindingUtil#getDefaultComponent()}
	 */
	@Deprecated
	@NonNull
	public static LayoutToolbarDbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
		boolean attachToRoot, @Nullable Object component) {
		return (LayoutToolbarDbBinding) inflateInternal(inflater, R.layout.layout_toolbar_db, root, attachToRoot,
			component);
	}

	@NonNull
	public static LayoutToolbarDbBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * @deprecated Use {@link DataBindingUtil#getDefaultComponent()}
	 */
	@Deprecated
	@NonNull
	public static LayoutToolbarDbBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// With a null parent and attachToRoot false, the root's layout_* attributes produce no
		// layout params. The caller must set them when adding the view.
		return (LayoutToolbarDbBinding) inflateInternal(inflater, R.layout.layout_toolbar_db, null, false, component);
	}
}
