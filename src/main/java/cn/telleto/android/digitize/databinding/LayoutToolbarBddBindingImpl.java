/*
 * Concrete binding for layout_toolbar_bdd. The public constructor maps the inflated tree into a
 * 16-slot array, and the private one casts each slot into the parent's fields, tags the root and
 * marks itself dirty. It binds no variables or observed fields of its own. A rebind therefore only
 * clears the dirty flag and passes the work on to the word menu stub's binding, once that stub has
 * been inflated.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public class LayoutToolbarBddBindingImpl extends LayoutToolbarBddBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Maps each view id to its slot in the bindings array. Slot 0 is the root toolbar, so 15
		// ids plus the root make the 16 slots given to mapBindings.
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
		sViewsWithIds.put(R.id.ll_select_all, 14);
		sViewsWithIds.put(R.id.tv_toolbar_right, 15);
	}

	/**
	 * Starts at -1 with all bits set, so hasPendingBindings is true from construction until the
	 * first executeBindings. Afterwards only the value 1 is ever set again.
	 */
	private long mDirtyFlags = -1L;

	public LayoutToolbarBddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root,
			mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
	}

	private LayoutToolbarBddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot order differs from argument order. For example, bindings[1] becomes ivBack while
		// bindings[9] feeds ivToolbarRight1. The ViewStub in slot 12 is wrapped in a new proxy
		// before being stored.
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
			, new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[12])
			, (android.widget.LinearLayout) bindings[14]
			, (android.widget.TextView) bindings[15]);
		// Drops the tag the inflated root carried for mapping. setRootTag then stores this binding
		// on the root so it can be found from the view.
		toolBar.setTag(null);
		// Lets the proxy bind the stub's layout against this binding when it inflates, which is
		// what executeBindings later reaches through getBinding.
		wordMenuViewStub.setContainingBinding(this);
		setRootTag(root);
		// Must come after every field is set, since it marks the binding dirty and schedules a
		// rebind.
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
		// Stores nothing and reports every variable id as handled.
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing is observed, because the super call registered 0 local fields, so no change here
		// can trigger a rebind.
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
		// Before the stub inflates there is no binding, so this step is skipped. After inflation,
		// the nested binding's pending work runs in the same pass.
		if (this.wordMenuViewStub.getBinding() != null) {
			executeBindingsOn(wordMenuViewStub.getBinding());
		}
	}
}
