/*
 * Implements the exam start screen binding. It pushes three LiveData values from
 * ExamIndexViewModel into the stars row, the stars count text, the subtitle visibility and the
 * phase list, installs the RecyclerView adapter, and routes two image-view clicks through
 * _internalCallbackOnClick. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings copies and clears the bits and updates only the views whose
 * masks match. The bits are 0x1 for the getExamPhases LiveData, 0x2 for isFirstLoad, 0x4 for
 * getProgress, 0x8 for vm, 0x10 for adapter, 0x20 for click and 0x40 for full invalidation.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import cn.telleto.android.digitize.module.exam.activity.ExamLoadLauncher;
import cn.telleto.android.digitize.module.exam.activity.ExamStartSplitActivity;
import cn.telleto.android.digitize.module.exam.popup.ExamQuizSettingDialog;
import cn.telleto.android.digitize.module.exam.vm.ExamIndexViewModel;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public class ActivityExamStartSplitBindingImpl extends ActivityExamStartSplitBinding implements welderex.hub.ClickForwarder.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The three app-bar views carry no binding expressions, so
        // they are located by id in slots 7 to 9.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 7);
        sViewsWithIds.put(R.id.toolbar_layout, 8);
        sViewsWithIds.put(R.id.tool_bar, 9);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Created once in the constructor and reused on every bind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityExamStartSplitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the size of the bindings array, slots 0 to 9. Slot 0 is the root, 1 and 2 the
        // clickable images, 3 the stars row, 4 the stars text, 5 the subtitle, 6 the RecyclerView,
        // and 7 to 9 the app-bar views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityExamStartSplitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable local fields, one per LiveData slot registered in executeBindings.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.llTopStars.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.nsvHomeMainContent.setTag(null);
        this.tvSubTitle.setTag(null);
        setRootTag(root);
        // The ids 2 and 1 are the sourceId values handled in _internalCallbackOnClick.
        // executeBindings attaches id 1 to mboundView1 and id 2 to mboundView2.
        mCallback3 = new welderex.hub.ClickForwarder(this, 2);
        mCallback2 = new welderex.hub.ClickForwarder(this, 1);
        // Replaces the all-ones field initializer with bit 0x40, so the first pass updates every
        // view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x40, and the listener block tests 0x40
                // alone, so listeners are attached only on a full invalidation.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (BR.vm == variableId) {
            setVm((cn.telleto.android.digitize.module.exam.vm.ExamIndexViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.click == variableId) {
            setClick((cn.telleto.android.digitize.module.exam.activity.ExamStartSplitActivity.ClickHandler) variable);
        }
        else {
            // Unknown ids return false and store nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable cn.telleto.android.digitize.module.exam.vm.ExamIndexViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in masks 0x49, 0x4a and 0x4c, so a new vm re-reads all three LiveData
            // objects and moves their registrations to it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x10 matches only mask 0x50, so the adapter is reinstalled without touching any
            // LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable cn.telleto.android.digitize.module.exam.activity.ExamStartSplitActivity.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask in executeBindings tests 0x20. The listeners read mClick when a click
            // happens, so a new handler takes effect without any view update.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for phases, 1 for
        // isFirstLoad and 2 for progress. Other values report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmExamPhases((androidx.lifecycle.MutableLiveData<java.util.List<cn.telleto.android.digitize.pojo.ExamPhaseInfo>>) object, fieldId);
            case 1 :
                return onChangeVmShowCheckInCampSubTitle((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmStarsGetAll((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmExamPhases(androidx.lifecycle.MutableLiveData<java.util.List<cn.telleto.android.digitize.pojo.ExamPhaseInfo>> VmExamPhases, int fieldId) {
        // Only BR._all, the id that LiveData changes arrive with, marks the slot dirty and returns
        // true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowCheckInCampSubTitle(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowCheckInCampSubTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStarsGetAll(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmStarsGetAll, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps any change that arrives during the view
            // updates for the next pass.
            mDirtyFlags = 0;
        }
        int vmStarsGetAllGetValueInt = 0;
        java.lang.String vmStarsGetAllGetValueGetValueString = null;
        androidx.lifecycle.LiveData<java.lang.Integer> vmStarsGetAllGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmShowCheckInCampSubTitleGetValue = null;
        java.lang.Boolean vmShowCheckInCampSubTitleGetValue1 = null;
        boolean vmShowCheckInCampSubTitleBoolean = false;
        boolean vmStarsGetAllGetValueBoolean2 = false;
        java.util.List<cn.telleto.android.digitize.pojo.ExamPhaseInfo> vmExamPhasesGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<cn.telleto.android.digitize.pojo.ExamPhaseInfo>> vmExamPhases = null;
        cn.telleto.android.digitize.module.exam.vm.ExamIndexViewModel vm = mVm;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        java.lang.Boolean vmStarsGetAllGetValueBoolean3 = null;
        java.lang.Integer vmStarsGetAllGetValueGetValue = null;

        // 0x4f covers the three LiveData bits, vm and full invalidation. A change to only the
        // adapter or only the click handler skips all LiveData reads.
        if ((dirtyFlags & 0x4fL) != 0) {


            if ((dirtyFlags & 0x49L) != 0) {

                    if (vm != null) {
                        vmExamPhases = vm.getExamPhases();
                    }
                    updateLiveDataRegistration(0, vmExamPhases);


                    if (vmExamPhases != null) {
                        vmExamPhasesGetValue = vmExamPhases.getValue();
                    }
            }
            if ((dirtyFlags & 0x4aL) != 0) {

                    if (vm != null) {
                        vmShowCheckInCampSubTitleGetValue = vm.isFirstLoad();
                    }
                    // Slot 1 follows the LiveData returned by isFirstLoad(), whatever the local
                    // variable names suggest.
                    updateLiveDataRegistration(1, vmShowCheckInCampSubTitleGetValue);


                    if (vmShowCheckInCampSubTitleGetValue != null) {
                        vmShowCheckInCampSubTitleGetValue1 = vmShowCheckInCampSubTitleGetValue.getValue();
                    }


                    // safeUnbox turns a null Boolean into false. A missing vm or value therefore
                    // passes false to setVisible for the subtitle.
                    vmShowCheckInCampSubTitleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmShowCheckInCampSubTitleGetValue1);
            }
            if ((dirtyFlags & 0x4cL) != 0) {

                    if (vm != null) {
                        vmStarsGetAllGetValue = vm.getProgress();
                    }
                    // Example: progress 3 gives the text "3" and true for the stars row. Progress
                    // 0 gives the text "0" but false. A null value gives null text, and safeUnbox
                    // turns it into 0 and then false.
                    updateLiveDataRegistration(2, vmStarsGetAllGetValue);


                    if (vmStarsGetAllGetValue != null) {
                        vmStarsGetAllGetValueGetValue = vmStarsGetAllGetValue.getValue();
                    }


                    if (vmStarsGetAllGetValueGetValue != null) {
                        vmStarsGetAllGetValueGetValueString = vmStarsGetAllGetValueGetValue.toString();
                    }


                    vmStarsGetAllGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(vmStarsGetAllGetValueGetValue);


                    // stars row is shown only when at least one star was earned
                    vmStarsGetAllGetValueBoolean3 = (vmStarsGetAllGetValueInt) > (0);
                    vmStarsGetAllGetValueBoolean2 = androidx.databinding.ViewDataBinding.safeUnbox(vmStarsGetAllGetValueBoolean3);
            }
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            // Row visibility and count text come from the same progress value, so both are updated
            // together under mask 0x4c.
            welderex.hub.ViewVisibilityUtils.setVisible(this.llTopStars, vmStarsGetAllGetValueBoolean2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmStarsGetAllGetValueGetValueString);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Reached only when 0x40 is dirty, which only invalidateAll sets.
            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The adapter is installed before the phase-list refresh below. On a full pass, the
            // list therefore reaches a RecyclerView that already has this adapter.
            welderex.hub.DataBindingAdapters.setRecyclerAdapter(this.nsvHomeMainContent, adapter);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            welderex.hub.DataBindingAdapters.refreshRecyclerList(this.nsvHomeMainContent, vmExamPhasesGetValue);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            welderex.hub.ViewVisibilityUtils.setVisible(this.tvSubTitle, vmShowCheckInCampSubTitleBoolean);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            switch (sourceId) {
                case 2: {
                    // opens the quiz settings dialog for the current book
                    cn.telleto.android.digitize.module.exam.activity.ExamStartSplitActivity.ClickHandler clickVm = mClick;
                    boolean clickVmJavaLangObjectNull = false;
                    ExamStartSplitActivity clickVmToStartSplitPageToStartSplitPageExamStartSplitActivityBinding = null;
                    java.lang.String clickVmToStartSplitPageToStartSplitPageExamStartSplitActivityBindingVmBookId = null;

                    clickVmJavaLangObjectNull = (clickVm) != (null);
                    if (clickVmJavaLangObjectNull) {



                        // The host activity supplies the view model and fragment manager. Its
                        // getVm() is cast to ExamIndexViewModel to read the book id.
                        clickVmToStartSplitPageToStartSplitPageExamStartSplitActivityBinding = hostActivity(getRoot());

                        clickVmToStartSplitPageToStartSplitPageExamStartSplitActivityBindingVmBookId = ((ExamIndexViewModel) clickVmToStartSplitPageToStartSplitPageExamStartSplitActivityBinding.getVm()).getBookId();


                        // A null book id skips the dialog. Example: book id "42" shows the dialog
                        // under the tag "ExamQuizSettingDialog42", so each book gets its own
                        // fragment tag.
                        if (clickVmToStartSplitPageToStartSplitPageExamStartSplitActivityBindingVmBookId != null) {
                            ExamQuizSettingDialog dialog = ExamQuizSettingDialog.Factory.newInstance(clickVmToStartSplitPageToStartSplitPageExamStartSplitActivityBindingVmBookId);
                            FragmentManager supportFragmentManager = clickVmToStartSplitPageToStartSplitPageExamStartSplitActivityBinding.getSupportFragmentManager();
                            dialog.show(supportFragmentManager, "ExamQuizSettingDialog".concat(clickVmToStartSplitPageToStartSplitPageExamStartSplitActivityBindingVmBookId));
                            // The dismiss callback is attached after show and passes the same
                            // activity and book id to ExamLoadLauncher.
                            dialog.setDismissCallback(new ExamLoadLauncher(clickVmToStartSplitPageToStartSplitPageExamStartSplitActivityBinding, clickVmToStartSplitPageToStartSplitPageExamStartSplitActivityBindingVmBookId));
                        }
                    }
                    break;
                }
                case 1: {
                    cn.telleto.android.digitize.module.exam.activity.ExamStartSplitActivity.ClickHandler clickVm = mClick;
                    boolean clickVmJavaLangObjectNull = false;



                    clickVmJavaLangObjectNull = (clickVm) != (null);
                    if (clickVmJavaLangObjectNull) {




                        // Finds the hosting activity again and calls its goBack method.
                        hostActivity(getRoot()).goBack();
                    }
                    break;
                }
            }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    // The click handler is an inner class of the activity; the activity is the context the layout was set on.
    private static ExamStartSplitActivity hostActivity(android.view.View root) {
        // Follows getBaseContext until it reaches an ExamStartSplitActivity. Example: a view
        // inflated through a ContextThemeWrapper around the activity needs one step. If the chain
        // ends at a context that is neither a ContextWrapper nor that activity, the cast throws a
        // ClassCastException.
        android.content.Context context = root.getContext();
        while (!(context instanceof ExamStartSplitActivity) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return (ExamStartSplitActivity) context;
    }
}
