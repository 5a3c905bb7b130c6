/*
 * Holds direct references to the views of the user-product layout, whose root is a LinearLayout.
 * inflate builds the tree without attaching it, adds it to the parent only when asked, then passes
 * it to bind. bind looks up each required child by id in a fixed order and either builds the
 * holder or throws NullPointerException naming the first id it could not find. The references are
 * final and set once in the private constructor.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class ActivityUserProductBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final LinearLayout llAuthNeedLogin;

	@NonNull
	public final LinearLayout llHasLogin;

	@NonNull
	public final LinearLayout llNoLogin;

	@NonNull
	public final RecyclerView recycleView;

	@NonNull
	public final TextView tvActivateHistoryAccount;

	/**
	 * The constructor is private, so instances come only from bind, which passes a non-null view
	 * for every argument.
	 */
	private ActivityUserProductBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAuthNeedLogin,
			@NonNull LinearLayout llHasLogin, @NonNull LinearLayout llNoLogin, @NonNull RecyclerView recycleView,
			@NonNull TextView tvActivateHistoryAccount) {
		this.rootView = rootView;
		this.llAuthNeedLogin = llAuthNeedLogin;
		this.llHasLogin = llHasLogin;
		this.llNoLogin = llNoLogin;
		this.recycleView = recycleView;
		this.tvActivateHistoryAccount = tvActivateHistoryAccount;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		// Returns the view that was inflated or given to bind. The cast in bind requires that view
		// to be a LinearLayout.
		return rootView;
	}

	@NonNull
	public static ActivityUserProductBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent and no attaching, the caller must add the returned root to a hierarchy.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityUserProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflating with attachToRoot false still lets a non-null parent supply layout parameters.
		// Attaching separately keeps the layout's own root as the returned view rather than the
		// parent.
		View root = inflater.inflate(R.layout.activity_user_product, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityUserProductBinding bind(@NonNull View rootView) {
		int id;
		// Each step stores its id before the lookup, so a break leaves id holding the missing
		// view's id for the error message after the block.
		missingId: {
			id = R.id.ll_auth_need_login;
			LinearLayout llAuthNeedLogin = ViewBindings.findChildViewById(rootView, id);
			if (llAuthNeedLogin == null) {
				break missingId;
			}

			id = R.id.ll_has_login;
			LinearLayout llHasLogin = ViewBindings.findChildViewById(rootView, id);
			if (llHasLogin == null) {
				break missingId;
			}

			id = R.id.ll_no_login;
			LinearLayout llNoLogin = ViewBindings.findChildViewById(rootView, id);
			if (llNoLogin == null) {
				break missingId;
			}

			id = R.id.recycle_view;
			RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
			if (recycleView == null) {
				break missingId;
			}

			id = R.id.tv_activate_history_account;
			TextView tvActivateHistoryAccount = ViewBindings.findChildViewById(rootView, id);
			if (tvActivateHistoryAccount == null) {
				break missingId;
			}

			// Reached only when all five lookups succeed. The root cast throws ClassCastException
			// if the view is not a LinearLayout.
			return new ActivityUserProductBinding((LinearLayout) rootView, llAuthNeedLogin, llHasLogin, llNoLogin,
					recycleView, tvActivateHistoryAccount);
		}
		// getResourceName returns the full name in package:id/entry form, so the message shows
		// which layout id was absent.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
