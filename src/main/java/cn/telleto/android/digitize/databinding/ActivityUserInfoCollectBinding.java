/*
 * Gives typed access to the user-info-collect layout. It exposes the layout's views as final
 * fields and holds five bindable variables: four RecyclerView adapters and a
 * UserInfoCollectViewModel. The setters for those variables are abstract and left to a concrete
 * subclass, and static inflate and bind methods create the instance. The non-deprecated overloads
 * pass DataBindingUtil's default component to the component-taking overloads, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_user_info_collect. The getters
 * only read the protected fields, so they return whatever a setter last stored, or null before any
 * set.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.button.MaterialButton;

import cn.telleto.android.digitize.module.init.vm.UserInfoCollectViewModel;

public abstract class ActivityUserInfoCollectBinding extends ViewDataBinding {

	@NonNull
	public final ImageView ivInfoClose;

	@NonNull
	public final MaterialButton materialButton;

	@NonNull
	public final RecyclerView rvUserRoleMajor;

	@NonNull
	public final RecyclerView rvUserRoleThird;

	@NonNull
	public final NestedScrollView svUserRoleRoot;

	@NonNull
	public final TextView textView;

	@NonNull
	public final TextView tvChildRoleTitle;

	@NonNull
	public final TextView tvUserMajorSubhint;

	@NonNull
	public final TextView tvUserRoleSubhint;

	/**
	 * The adapter and view-model fields are protected so the implementing setters can store into
	 * them, and the getters below return them unchanged.
	 */
	@Bindable
	protected RecyclerView.Adapter mChildAdapter;

	@Bindable
	protected RecyclerView.Adapter mGradeAdapter;

	@Bindable
	protected RecyclerView.Adapter mMajorAdapter;

	@Bindable
	protected RecyclerView.Adapter mRoleAdapter;

	@Bindable
	protected UserInfoCollectViewModel mVm;

	/**
	 * Receives child views that are already resolved and stores them once. _localFieldCount goes
	 * to ViewDataBinding as the number of observable slots the subclass may register.
	 */
	public ActivityUserInfoCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
													 ImageView ivInfoClose, MaterialButton materialButton, RecyclerView rvUserRoleMajor,
													 RecyclerView rvUserRoleThird, NestedScrollView svUserRoleRoot, TextView textView,
													 TextView tvChildRoleTitle, TextView tvUserMajorSubhint, TextView tvUserRoleSubhint) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ivInfoClose = ivInfoClose;
		this.materialButton = materialButton;
		this.rvUserRoleMajor = rvUserRoleMajor;
		this.rvUserRoleThird = rvUserRoleThird;
		this.svUserRoleRoot = svUserRoleRoot;
		this.textView = textView;
		this.tvChildRoleTitle = tvChildRoleTitle;
		this.tvUserMajorSubhint = tvUserMajorSubhint;
		this.tvUserRoleSubhint = tvUserRoleSubhint;
	}

	/**
	 * The implementing class stores the value, sets its dirty bit under a lock and requests a
	 * rebind, so the views change only on the next bind pass, not inside this call.
	 */
	public abstract void setChildAdapter(@Nullable RecyclerView.Adapter childAdapter);

	public abstract void setGradeAdapter(@Nullable RecyclerView.Adapter gradeAdapter);

	public abstract void setMajorAdapter(@Nullable RecyclerView.Adapter majorAdapter);

	public abstract void setRoleAdapter(@Nullable RecyclerView.Adapter roleAdapter);

	public abstract void setVm(@Nullable UserInfoCollectViewModel vm);

	@Nullable
	public RecyclerView.Adapter getChildAdapter() {
		return mChildAdapter;
	}

	@Nullable
	public RecyclerView.Adapter getGradeAdapter() {
		return mGradeAdapter;
	}

	@Nullable
	public RecyclerView.Adapter getMajorAdapter() {
		return mMajorAdapter;
	}

	@Nullable
	public RecyclerView.Adapter getRoleAdapter() {
		return mRoleAdapter;
	}

	@Nullable
	public UserInfoCollectViewModel getVm() {
		return mVm;
	}

	@NonNull
	public static ActivityUserInfoCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Passing the default component keeps this overload and the deprecated one on a single
		// inflation path.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityUserInfoCollectBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityUserInfoCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates with no parent and attachToRoot false, so the returned binding's root is
		// detached and the caller must add it to a hierarchy.
		return ViewDataBinding.<ActivityUserInfoCollectBinding>inflateInternal(inflater, R.layout.activity_user_info_collect,
		null, false, component);
	}

	@Deprecated
	@NonNull
	public static ActivityUserInfoCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
																 boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ActivityUserInfoCollectBinding>inflateInternal(inflater, R.layout.activity_user_info_collect,
                root, attachToRoot, component);
	}

	/**
	 * Wraps a view that is already inflated from activity_user_info_collect. The cast below
	 * depends on ViewDataBinding.bind returning the binding class registered for that layout.
	 */
	public static ActivityUserInfoCollectBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityUserInfoCollectBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivityUserInfoCollectBinding)bind(component, view, R.layout.activity_user_info_collect);
	}
}
