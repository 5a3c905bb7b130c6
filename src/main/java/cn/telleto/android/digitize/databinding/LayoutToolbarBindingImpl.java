/*
 * Concrete binding for layout_toolbar. The public constructor maps the inflated tree into a
 * 14-slot array, and the private one casts each slot into the parent's fields, tags the root and
 * marks itself dirty. It binds no variables or observed fields. A rebind only clears the dirty
 * flag and forwards to the word menu stub's binding once the stub has inflated.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public class LayoutToolbarBindingImpl extends LayoutToolbarBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Maps each view id to its slot. Slot 0 is the root toolbar, so these 13 ids plus the root
		// fill the 14 slots passed to mapBindings.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.iv_back, 1);
		sViewsWithIds.put(R.id.tv_toolbar_left1, 2);
		sViewsWithIds.put(R.id.ll_toolbar_title, 3);
		sViewsWithIds.put(R.id.tv_toolbar_title, 4);
		sViewsWithIds.put(R.id.progress_toolbar, 5);
		sViewsWithIds.put(R.id.tv_toolbar_right1, 6);
		sViewsWithIds.put(R.id.tv_toolbar_right2, 7);
		sViewsWithIds.put(R.id.tv_toolbar_right3, 8);
		sViewsWithIds.put(R.id.iv_toolbar_right1, 9);
		sViewsWithIds.put(R.id.iv_toolbar_right2, 10);
		sViewsWithIds.put(R.id.tv_toolbar_right4, 11);
		sViewsWithIds.put(R.id.wordMenuViewStub, 12);
		sViewsWithIds.put(R.id.toolbar_mask, 13);
	}

	/**
	 * Begins at -1 with all bits set, so hasPendingBindings reports true until the first
	 * executeBindings clears it.
	 */
	private long mDirtyFlags = -1L;

	public LayoutToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root,
			mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
	}

	private LayoutToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// bindings[0] is the root toolbar. Other slots do not follow argument order; for example,
		// slot 13 feeds toolbarMask ahead of slot 2's tvToolbarLeft1.
		super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1]
			, (android.widget.ImageView) bindings[9]
			, (android.widget.ImageView) bindings[10]
			, (android.widget.LinearLayout) bindings[3]
			, (cn.telleto.android.digitize.widgets.CircleProgressBar) bindings[5]
			, (androidx.appcompat.widget.Toolbar) bindings[0]
			, (android.view.View) bindings[13]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[7]
			, (android.widget.TextView) bindings[8]
			, (android.widget.TextView) bindings[11]
			, (android.widget.TextView) bindings[4]
			, new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[12]));
		// Removes the mapping tag from the root. setRootTag then stores this binding there so it
		// can be looked up from the view.
		toolBar.setTag(null);
		// Gives the proxy this binding so the stub's layout can be bound when it inflates;
		// executeBindings depends on that.
		wordMenuViewStub.setContainingBinding(this);
		setRootTag(root);
		// Kept last because it requests a rebind that expects every field to be set.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Stores nothing and reports every variable id as accepted.
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// With 0 local fields registered, no field change can ever request a rebind.
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
		if (this.wordMenuViewStub.getBinding() != null) {
			// getBinding is null until the stub inflates. Once it is non-null, the nested binding
			// executes in this same pass.
			executeBindingsOn(wordMenuViewStub.getBinding());
		}
	}
}
