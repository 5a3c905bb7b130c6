/*
 * Implements the scene image screen's binding. It caches the views of the inflated tree, including
 * an included loading layout, and updates them from the view model, the adapter and the click
 * holder. Setters and LiveData changes set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and reruns only the view updates whose masks
 * they hit. Two ClickForwarder listeners route taps into _internalCallbackOnClick, which reads the
 * click holder at tap time. The included binding follows this one for invalidation, pending
 * checks, lifecycle owner and execution.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageShowActivity;
import cn.telleto.android.digitize.module.sceneimage.vm.SceneImageViewModel;
import cn.telleto.android.digitize.pojo.SceneImageRectInfo;

import com.mobile.auth.R;

import welderex.hub.ClickForwarder;
import welderex.hub.DataBindingAdapters;
import welderex.hub.FontHelper;
import welderex.hub.SceneWordBindingAdapter;
import welderex.hub.ViewVisibilityUtils;

import java.util.List;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

public class ActivitySceneImageShowBindingImpl extends ActivitySceneImageShowBinding implements ClickForwarder.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots are used. Slot 0 is the root, whose included layout_loading goes to
        // slot 6, and the views with ids below take slots 7 to 10. Slots 1 to 5 are cast to the
        // remaining bound views in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {6},
            new int[] {R.layout.layout_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.image_content, 7);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_reload, 8);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_close, 9);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_list, 10);
    }
    /**
     * Each bit marks pending work: 0x1 showGuideLiveData value changed, 0x2 searchingWord value
     * changed, 0x4 vm replaced, 0x8 adapter replaced, 0x10 click replaced, 0x20 full rebind. It
     * starts with all bits set until invalidateAll in the constructor narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final cn.telleto.android.digitize.databinding.LayoutLoadingBinding mboundView01;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private final View.OnClickListener mCallback24;

    public ActivitySceneImageShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySceneImageShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2: slot 0 observes vm.showGuideLiveData and slot 1 observes
        // vm.searchingWord. These are the same ids used in updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.welderex.image.zoom.ui.WelderexZoomImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each bound view's tag is cleared, and setRootTag below records this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView01 = (cn.telleto.android.digitize.databinding.LayoutLoadingBinding) bindings[6];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new ClickForwarder(this, 1);
        mCallback24 = new ClickForwarder(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough, because every update mask in executeBindings (0x25, 0x26,
                // 0x28, 0x20) contains it.
                mDirtyFlags = 0x20L;
        }
        // The included loading binding is invalidated too, so a full rebind also reaches it.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts whether it comes from this binding's own bits or from the
            // included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, and a value of the wrong type for vm, adapter or click
        // fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((SceneImageViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((SceneWordBindingAdapter) variable);
        }
        else if (BR.click == variableId) {
            setClick((cn.telleto.android.digitize.module.sceneimage.ui.SceneImageShowActivity.BindingExtras) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SceneImageViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 hits masks 0x25 and 0x26, so both vm blocks rerun and re-register their LiveData
            // observers against the new vm.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable SceneWordBindingAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x8 hits only mask 0x28, so only the RecyclerView adapter is reassigned.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable cn.telleto.android.digitize.module.sceneimage.ui.SceneImageShowActivity.BindingExtras Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask in executeBindings contains 0x10; a new holder takes effect because the
            // click callbacks read mClick at tap time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included layout observe its LiveData under the same
        // lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and a true result asks
        // for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowGuideLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmSearchingWord((androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.SceneImageRectInfo.SceneImageDataInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShowGuideLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowGuideLiveData, int fieldId) {
        // Only a whole-object change (BR._all) marks the value dirty; any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSearchingWord(androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.SceneImageRectInfo.SceneImageDataInfo> VmSearchingWord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmShowGuideLiveDataGetValue = false;
        androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.SceneImageRectInfo.SceneImageDataInfo> vmSearchingWord = null;
        boolean vmViewVisibility = false;
        cn.telleto.android.digitize.pojo.SceneImageRectInfo.SceneImageDataInfo vmSearchingWordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShowGuideLiveData = null;
        welderex.hub.SceneWordBindingAdapter adapter = mAdapter;
        java.lang.String vmSearchingWordGetValueDef = null;
        SceneImageViewModel vm = mVm;
        java.util.List<cn.telleto.android.digitize.pojo.SceneImageRectInfo.WordSubItem> vmSearchingWordGetValueList = null;

        // 0x25 covers a full rebind, a vm replacement or a guide value change. For example,
        // setAdapter alone leaves dirtyFlags at 0x8, which skips this block and both 0x26 blocks
        // and hits only 0x28.
        if ((dirtyFlags & 0x25L) != 0) {



                if (vm != null) {
                    // read vm.showGuideLiveData
                    vmShowGuideLiveData = vm.getShowGuideLiveData();
                }
                // Registering a null LiveData drops the observer from slot 0. safeUnbox then turns
                // a missing vm, LiveData or value into false, which hides the guide.
                updateLiveDataRegistration(0, vmShowGuideLiveData);


                // read vm.showGuideLiveData.getValue()
                vmShowGuideLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(
                        vmShowGuideLiveData != null ? vmShowGuideLiveData.getValue() : null);
        }
        // 0x26 covers a full rebind, a vm replacement or a searchingWord value change.
        if ((dirtyFlags & 0x26L) != 0) {



                if (vm != null) {
                    // read vm.searchingWord
                    vmSearchingWord = vm.getSearchingWord();
                }
                updateLiveDataRegistration(1, vmSearchingWord);


                if (vmSearchingWord != null) {
                    // read vm.searchingWord.getValue()
                    vmSearchingWordGetValue = vmSearchingWord.getValue();
                }


                // The text shown is the def of the list's first item; a null or empty list, or a
                // null first item, yields null text.
                if (vmSearchingWordGetValue != null) {
                    // read vm.searchingWord.getValue().list
                    vmSearchingWordGetValueList = vmSearchingWordGetValue.getList();
                    // read vm.searchingWord.getValue().list[0].def (the box's first word)
                    vmSearchingWordGetValueDef = vmSearchingWordGetValueList != null && !vmSearchingWordGetValueList.isEmpty()
                            && vmSearchingWordGetValueList.get(0) != null ? vmSearchingWordGetValueList.get(0).getDef() : null;
                }


                // Panel mboundView1 is visible exactly when searchingWord holds a value, even if
                // that value's list is empty.
                if (vmSearchingWordGetValue != null) {
                    // read vm.searchingWord.getValue() != null
                    vmViewVisibility = true;
                }
        }
            // Visibility, list and text are refreshed together, so all three come from the same
            // searchingWord value.
            if ((dirtyFlags & 0x26L) != 0) {
                ViewVisibilityUtils.setVisible(this.mboundView1, vmViewVisibility);
                DataBindingAdapters.refreshRecyclerList(this.mboundView3, vmSearchingWordGetValueList);
                    FontHelper.setText(this.mboundView4, vmSearchingWordGetValueDef);
            }
            // Listeners and the font are set only on a full rebind, which runs once from the
            // constructor and again on any later invalidateAll.
            if ((dirtyFlags & 0x20L) != 0) {
                this.mboundView2.setOnClickListener(mCallback23);
            FontHelper.setFont(this.mboundView4, "font/wys_lwddgjyycd.ttf");
                this.mboundView5.setOnClickListener(mCallback24);
            }
            if ((dirtyFlags & 0x28L) != 0) {
                DataBindingAdapters.setRecyclerAdapter(this.mboundView3, adapter);
            }
            // Guide view mboundView5 follows the unboxed showGuideLiveData value, so posting false
            // from the second click hides it.
            if ((dirtyFlags & 0x25L) != 0) {
                ViewVisibilityUtils.setVisible(this.mboundView5, vmShowGuideLiveDataGetValue);
            }
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Both branches do nothing while mClick is null.
        switch(sourceId) {
            case 1: {
                SceneImageShowActivity.BindingExtras click = mClick;

                if (click != null) {

                    SceneImageShowActivity activity = click.getActivity();

                    // Opens the first sub-item of the current word. A null or empty list or a null
                    // first item passes a null uwid.
                    if (activity.getBinding().getSearchingWord().getValue() != null) {
                        cn.telleto.android.digitize.pojo.SceneImageRectInfo.SceneImageDataInfo getValue = activity.getBinding().getSearchingWord().getValue();
                        List<SceneImageRectInfo.WordSubItem> getList = getValue != null ? getValue.getList() : null;
                        SceneImageRectInfo.WordSubItem get0PWordChildUWID = getList != null && !getList.isEmpty() ? getList.get(0) : null;
                        String getStringPWordChildUWID = get0PWordChildUWID != null ? get0PWordChildUWID.getUwid() : null;

                        activity.openWordByUwid(getStringPWordChildUWID, false);
                    }
                }
                break;
            }
            case 2: {
                SceneImageShowActivity.BindingExtras click = mClick;

                if (click != null) {

                    SceneImageShowActivity activity = click.getActivity();


                    // Hides the guide; the 0x1 bit then hides mboundView5.
                    activity.getBinding().getShowGuideLiveData().postValue(false);
                }
                break;
            }
        }
    }
}
