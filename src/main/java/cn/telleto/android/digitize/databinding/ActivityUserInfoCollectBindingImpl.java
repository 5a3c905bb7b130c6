/*
 * Connects the user-info-collect layout to a UserInfoCollectViewModel and four adapters, and
 * redraws only what changed by tracking a bit mask. Each setter and each LiveData change callback
 * ORs a bit into mDirtyFlags under the instance lock and requests a rebind. Later, executeBindings
 * takes and clears the mask, re-reads and re-registers the view model's LiveData, and pushes
 * adapters, list contents, visibility and the button's enabled state into the views. The vm bit
 * 0x20 is part of every view-model mask because a new view model brings new LiveData objects. Bit
 * 0x200 from invalidateAll is in every mask tested, so it forces a full pass.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import welderex.hub.BaseListAdapter;
import welderex.hub.BindingListAdapter2;
import welderex.hub.DataBindingAdapters;
import cn.telleto.android.digitize.module.init.vm.UserInfoCollectViewModel;
import welderex.hub.ViewVisibilityUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityUserInfoCollectBindingImpl extends ActivityUserInfoCollectBinding  {

	/**
	 * There are no included layouts. sViewsWithIds places the three views found by id alone at
	 * slots 9, 10 and 11 of the bindings array.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.iv_info_close, 9);
		sViewsWithIds.put(R.id.textView, 10);
		sViewsWithIds.put(R.id.sv_user_role_root, 11);
	}
	// views
	@NonNull
	private final ConstraintLayout mboundView0;
	/**
	 * This role list has no field in the base class. It receives roleAdapter and the view model's
	 * role options.
	 */
	@NonNull
	private final RecyclerView mboundView1;
	/**
	 * This child-role list receives childAdapter and the child-role LiveData contents.
	 */
	@NonNull
	private final RecyclerView mboundView3;

	public ActivityUserInfoCollectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings fills a 12-element array from the view tree, holding each view at the index
		// that the constructor below casts it from.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}
	private ActivityUserInfoCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 4 is the number of LiveData slots (0 to 3) that updateLiveDataRegistration and
		// onFieldChange use. The array indices pick each base-class field; for example, index 7
		// becomes rvUserRoleMajor and index 5 becomes rvUserRoleThird.
		super(bindingComponent, root, 4
			, (android.widget.ImageView) bindings[9]
			, (com.google.android.material.button.MaterialButton) bindings[8]
			, (androidx.recyclerview.widget.RecyclerView) bindings[7]
			, (androidx.recyclerview.widget.RecyclerView) bindings[5]
			, (androidx.core.widget.NestedScrollView) bindings[11]
			, (android.widget.TextView) bindings[10]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[4]
			);
		// Clears the view tags that mapBindings read to locate these views. The three views found
		// by id keep their tags as they were.
		this.materialButton.setTag(null);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
		this.mboundView3.setTag(null);
		this.rvUserRoleMajor.setTag(null);
		this.rvUserRoleThird.setTag(null);
		this.tvChildRoleTitle.setTag(null);
		this.tvUserMajorSubhint.setTag(null);
		this.tvUserRoleSubhint.setTag(null);
		// Links the root view to this binding so that a later bind on the same view can find it.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Setting 0x200 alone triggers every branch of executeBindings, because each
				// tested mask contains it. The assignment replaces any pending bits instead of
				// ORing them.
				mDirtyFlags = 0x200L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// Reads the mask under the same lock the setters use, so a bit set from another thread is
		// seen here.
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (BR.roleAdapter == variableId) {
			setRoleAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
		}
		else if (BR.vm == variableId) {
			setVm((UserInfoCollectViewModel) variable);
		}
		else if (BR.majorAdapter == variableId) {
			setMajorAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
		}
		else if (BR.gradeAdapter == variableId) {
			setGradeAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
		}
		else if (BR.childAdapter == variableId) {
			setChildAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setRoleAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter RoleAdapter) {
		this.mRoleAdapter = RoleAdapter;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(BR.roleAdapter);
		super.requestRebind();
	}
	@Override
	public void setVm(@Nullable UserInfoCollectViewModel Vm) {
		this.mVm = Vm;
		synchronized(this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(BR.vm);
		super.requestRebind();
	}
	@Override
	public void setMajorAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter MajorAdapter) {
		this.mMajorAdapter = MajorAdapter;
		synchronized(this) {
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(BR.majorAdapter);
		super.requestRebind();
	}
	@Override
	public void setGradeAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter GradeAdapter) {
		this.mGradeAdapter = GradeAdapter;
		synchronized(this) {
			mDirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(BR.gradeAdapter);
		super.requestRebind();
	}
	@Override
	public void setChildAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter ChildAdapter) {
		this.mChildAdapter = ChildAdapter;
		synchronized(this) {
			mDirtyFlags |= 0x100L;
		}
		notifyPropertyChanged(BR.childAdapter);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeVmChildRoleData((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
			case 1 :
				return onChangeVmMajorRoleData((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
			case 2 :
				return onChangeVmButtonEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
			case 3 :
				return onChangeVmGradeRoleData((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeVmChildRoleData(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> VmChildRoleData, int fieldId) {
		// LiveData changes arrive with fieldId BR._all, and any other id is ignored. Bit 0x1 feeds
		// only the child-list branches.
		if (fieldId == BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeVmGradeRoleData(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> VmGradeRoleData, int fieldId) {
		// Bit 0x8 affects only the grade list and its hint text (mask 0x228).
		if (fieldId == BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeVmMajorRoleData(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> VmMajorRoleData, int fieldId) {
		// Bit 0x2 affects only the major list and its hint text (mask 0x222).
		if (fieldId == BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeVmButtonEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmButtonEnable, int fieldId) {
		// Bit 0x4 affects only the button's enabled state (mask 0x224).
		if (fieldId == BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		// Takes and clears the mask in one locked step. A change that arrives while the views are
		// updating sets new bits and causes another pass, so it is not lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Copies the fields once so the whole pass works from a single set of values.
		RecyclerView.Adapter roleAdapter = mRoleAdapter;
		UserInfoCollectViewModel vm = mVm;
		RecyclerView.Adapter majorAdapter = mMajorAdapter;
		RecyclerView.Adapter gradeAdapter = mGradeAdapter;
		RecyclerView.Adapter childAdapter = mChildAdapter;
		// These defaults apply when a branch is skipped or vm is null. With no view model, every
		// list is refreshed with null and hidden, and the button ends up disabled.
		ArrayList<String> vmRoleData = null;
		List<String> vmChildRoleData = null;
		boolean vmChildRoleDataNotNull = false;
		boolean vmChildRoleDataNotEmpty = false;
		List<String> vmMajorRoleData = null;
		boolean vmMajorRoleDataNotNull = false;
		boolean vmMajorRoleDataNotEmpty = false;
		boolean vmButtonEnableGetValueUnboxed = false;
		List<String> vmGradeRoleData = null;
		boolean vmGradeRoleDataNotNull = false;
		boolean vmGradeRoleDataNotEmpty = false;

		// 0x22f combines vm (0x20), the four LiveData bits (0xf) and full invalidate (0x200). No
		// view-model reads happen unless one of those bits is set.
		if ((dirtyFlags & 0x22fL) != 0) {

			if ((dirtyFlags & 0x221L) != 0) {
				MutableLiveData<List<String>> vmChildRoleDataLive = null;
				if (vm != null) {
					// read vm.childRoleData
					vmChildRoleDataLive = vm.getChildRoleData();
				}
				// Registration runs even with null, so the observer on a previous view model's
				// LiveData is dropped when vm changes or becomes null.
				updateLiveDataRegistration(0, vmChildRoleDataLive);
				if (vmChildRoleDataLive != null) {
					vmChildRoleData = vmChildRoleDataLive.getValue();
				}
				vmChildRoleDataNotNull = vmChildRoleData != null;
				// The two flags differ for an empty list. With [] the title stays visible because
				// the value is not null, while the list is hidden because its size is 0.
				vmChildRoleDataNotEmpty = vmChildRoleData != null && vmChildRoleData.size() > 0;
			}
			if ((dirtyFlags & 0x222L) != 0) {
				MutableLiveData<List<String>> vmMajorRoleDataLive = null;
				if (vm != null) {
					// read vm.majorRoleData
					vmMajorRoleDataLive = vm.getMajorRoleData();
				}
				updateLiveDataRegistration(1, vmMajorRoleDataLive);
				if (vmMajorRoleDataLive != null) {
					vmMajorRoleData = vmMajorRoleDataLive.getValue();
				}
				int vmMajorRoleDataSize = vmMajorRoleData != null ? vmMajorRoleData.size() : 0;
				vmMajorRoleDataNotNull = vmMajorRoleData != null;
				vmMajorRoleDataNotEmpty = vmMajorRoleDataSize > 0;
			}
			// getRoleOptions returns a plain ArrayList and is never registered. It is re-read only
			// when vm changes or on a full invalidate, so edits to that list alone do not reach
			// the view.
			if ((dirtyFlags & 0x220L) != 0 && vm != null) {
				// read vm.roleData
				vmRoleData = vm.getRoleOptions();
			}
			if ((dirtyFlags & 0x224L) != 0) {
				MutableLiveData<Boolean> vmButtonEnable = null;
				if (vm != null) {
					// read vm.buttonEnable
					vmButtonEnable = vm.getButtonEnable();
				}
				updateLiveDataRegistration(2, vmButtonEnable);
				Boolean vmButtonEnableGetValue = null;
				if (vmButtonEnable != null) {
					vmButtonEnableGetValue = vmButtonEnable.getValue();
				}
				// safeUnbox turns a null Boolean into false, so the button stays disabled until
				// the LiveData holds true.
				vmButtonEnableGetValueUnboxed = ViewDataBinding.safeUnbox(vmButtonEnableGetValue);
			}
			if ((dirtyFlags & 0x228L) != 0) {
				MutableLiveData<List<String>> vmGradeRoleDataLive = null;
				if (vm != null) {
					// read vm.gradeRoleData
					vmGradeRoleDataLive = vm.getGradeRoleData();
				}
				updateLiveDataRegistration(3, vmGradeRoleDataLive);
				if (vmGradeRoleDataLive != null) {
					vmGradeRoleData = vmGradeRoleDataLive.getValue();
				}
				int vmGradeRoleDataSize = vmGradeRoleData != null ? vmGradeRoleData.size() : 0;
				vmGradeRoleDataNotNull = vmGradeRoleData != null;
				vmGradeRoleDataNotEmpty = vmGradeRoleDataSize > 0;
			}
		}

		if ((dirtyFlags & 0x224L) != 0) {
			this.materialButton.setEnabled(vmButtonEnableGetValueUnboxed);
		}
		// The adapter is installed before the role-data branch below reads
		// mboundView1.getAdapter(), so an adapter set in the same pass is the one that receives
		// the items.
		if ((dirtyFlags & 0x210L) != 0) {
			DataBindingAdapters.setRecyclerAdapter(this.mboundView1, roleAdapter);
		}
		if ((dirtyFlags & 0x220L) != 0) {
			// push vm.roleData into whatever adapter kind the list currently has
			if (this.mboundView1 != null && vmRoleData != null) {
				RecyclerView.Adapter adapterRaw = this.mboundView1.getAdapter();
				// The first matching kind wins. An adapter that is both a BindingListAdapter2 and
				// a BaseListAdapter takes only this branch.
				if (adapterRaw instanceof BindingListAdapter2) {
					BindingListAdapter2 adapter = (adapterRaw instanceof BindingListAdapter2) ? (BindingListAdapter2) adapterRaw : null;
					if (adapter != null) {
						adapter.setItems(vmRoleData);
						adapter.notifyDataSetChanged();
					}
				} else if (adapterRaw instanceof BaseListAdapter) {
					BaseListAdapter adapter = (adapterRaw instanceof BaseListAdapter) ? (BaseListAdapter) adapterRaw : null;
					if (adapter != null) {
						adapter.setItems(vmRoleData);
					}
				} else if (adapterRaw instanceof BaseQuickAdapter) {
					BaseQuickAdapter quickAdapter = (adapterRaw instanceof BaseQuickAdapter) ? (BaseQuickAdapter) adapterRaw : null;
					if (quickAdapter != null) {
						quickAdapter.setNewData(vmRoleData);
					}

					// The adapter is fetched from the view again after setNewData, and expandAll
					// runs only if it is still a BaseQuickAdapter.
					adapterRaw = this.mboundView1.getAdapter();
					BaseQuickAdapter adapter = (adapterRaw instanceof BaseQuickAdapter) ? (BaseQuickAdapter) adapterRaw : null;
					if (adapter != null) {
						adapter.expandAll();
					}
				}
				// This notify and the layout animation run for any adapter, including one that
				// matches none of the three kinds.
				RecyclerView.Adapter currentAdapter = this.mboundView1.getAdapter();
				if (currentAdapter != null) {
					currentAdapter.notifyDataSetChanged();
				}
				this.mboundView1.scheduleLayoutAnimation();
			}
		}
		// Mask 0x300 is childAdapter (0x100) plus full invalidate, so changing the view model does
		// not reinstall this adapter.
		if ((dirtyFlags & 0x300L) != 0) {
			DataBindingAdapters.setRecyclerAdapter(this.mboundView3, childAdapter);
		}
		// Runs on a child-data emission, a vm change or a full invalidate. The major and grade
		// lists below repeat the same refresh-then-visibility steps with their own bits.
		if ((dirtyFlags & 0x221L) != 0) {
			DataBindingAdapters.refreshRecyclerList(this.mboundView3, vmChildRoleData);
			ViewVisibilityUtils.setVisible(this.mboundView3, vmChildRoleDataNotEmpty);
			ViewVisibilityUtils.setVisible(this.tvChildRoleTitle, vmChildRoleDataNotNull);
		}
		if ((dirtyFlags & 0x240L) != 0) {
			DataBindingAdapters.setRecyclerAdapter(this.rvUserRoleMajor, majorAdapter);
		}
		if ((dirtyFlags & 0x222L) != 0) {
			DataBindingAdapters.refreshRecyclerList(this.rvUserRoleMajor, vmMajorRoleData);
			ViewVisibilityUtils.setVisible(this.rvUserRoleMajor, vmMajorRoleDataNotEmpty);
			ViewVisibilityUtils.setVisible(this.tvUserMajorSubhint, vmMajorRoleDataNotNull);
		}
		if ((dirtyFlags & 0x280L) != 0) {
			DataBindingAdapters.setRecyclerAdapter(this.rvUserRoleThird, gradeAdapter);
		}
		if ((dirtyFlags & 0x228L) != 0) {
			DataBindingAdapters.refreshRecyclerList(this.rvUserRoleThird, vmGradeRoleData);
			ViewVisibilityUtils.setVisible(this.rvUserRoleThird, vmGradeRoleDataNotEmpty);
			ViewVisibilityUtils.setVisible(this.tvUserRoleSubhint, vmGradeRoleDataNotNull);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): vm.childRoleData
		flag 1 (0x2L): vm.majorRoleData
		flag 2 (0x4L): vm.buttonEnable
		flag 3 (0x8L): vm.gradeRoleData
		flag 4 (0x10L): roleAdapter
		flag 5 (0x20L): vm
		flag 6 (0x40L): majorAdapter
		flag 7 (0x80L): gradeAdapter
		flag 8 (0x100L): childAdapter
		flag 9 (0x200L): null
	flag mapping end*/
}
