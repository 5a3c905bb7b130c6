/*
 * Concrete binding for layout_toolbar_db, a root LinearLayout that includes the plain toolbar
 * layout. Construction maps two slots: the root and the included toolbar's own binding, which it
 * registers as a child. Invalidation, pending checks, rebinds and the lifecycle owner are all
 * forwarded to that child, so the include's stub-driven rebinds run through this binding.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public class LayoutToolbarDbBindingImpl extends LayoutToolbarDbBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Two slots: the view at index 0 holds one include, tagged layout_toolbar, whose binding
		// goes in slot 1 and is built from layout_toolbar.
		sIncludes = new ViewDataBinding.IncludedLayouts(2);
		sIncludes.setIncludes(0,
			new String[] {"layout_toolbar"},
			new int[] {1},
			new int[] {R.layout.layout_toolbar});
		// No views are bound by id alone; the include is reached only through sIncludes.
		sViewsWithIds = null;
	}

	@Nullable
	private final LayoutToolbarBinding mboundView1;
	@NonNull
	private final LinearLayout mboundView0;
	private long mDirtyFlags = -1L;

	public LayoutToolbarDbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root,
			mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private LayoutToolbarDbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0);
		// Slot 1 holds a binding, not a view, because mapBindings creates the include's
		// LayoutToolbarBinding itself.
		this.mboundView1 = (cn.telleto.android.digitize.databinding.LayoutToolbarBinding) bindings[1];
		// Registers the include as a child, so that rebinds started by the child are handled
		// through this binding.
		setContainedBinding(this.mboundView1);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Must follow the assignment of mboundView1, since invalidateAll dereferences it.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1;
		}
		// The child is invalidated before this binding asks for a rebind, so the coming pass finds
		// it dirty too.
		mboundView1.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Reports pending work when either this binding or the included toolbar is dirty.
		if (mboundView1.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
		// The child's executeBindings runs even though this binding has nothing of its own to set.
		executeBindingsOn(mboundView1);
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Forwarded so the included toolbar observes with the same lifecycle owner as this
		// binding.
		mboundView1.setLifecycleOwner(lifecycleOwner);
	}
}
