/*
 * Implements the type-one binding. setAdapter marks bit 0x1, setData marks 0x2 and invalidateAll
 * sets 0x4; each then schedules a rebind. executeBindings snapshots and clears the bits. On data
 * or full-refresh changes it updates the image-container visibility and tip text. On any change it
 * hands the option list and adapter to the answer list. A null data object leaves the image list,
 * option list and tip text null, which hides the image container.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public class LayoutListenTaskTypeOneBindingImpl extends LayoutListenTaskTypeOneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The question image has an id but no binding expression, so it is found by id into slot
        // 4. That makes five slots in all.
        sViewsWithIds.put(R.id.iv_question_img_1, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutListenTaskTypeOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutListenTaskTypeOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 4 is the question image, 2 the image container, 3 the answer list, 1 the tip
        // text and 0 the root.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The slot-4 image is not listed here because it carries no binding.
        this.llImageContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvTaskAnswer.setTag(null);
        this.tvTaskTip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks used below (0x6 and 0x7), so a full refresh updates
                // every bound view.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false, so the caller knows the value was not applied.
        if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.data == variableId) {
            setData((cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadQuestion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadQuestion Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadQuestion data = mData;
        boolean booleanImgVISIBLEGONE = false;
        java.util.List<java.lang.String> img = null;
        java.util.List option = null;
        java.lang.String dataShowingContent = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // Mask 0x6 means data or full refresh. The image list and tip text are read
                // together, and img null or empty makes the container hidden.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (data != null) {
                            // read data.img
                            img = data.getImg();
                            // read data.showingContent
                            dataShowingContent = data.getShowingContent();
                        }


                        // read data.img != null && data.img.size() > 0
                        booleanImgVISIBLEGONE = (img != null) && (img.size() > 0);
                }

            // Any bit, including an adapter-only change, rereads the option list, because
            // setListData needs the list and the adapter together.
            if ((dirtyFlags & 0x7L) != 0) {

                    if (data != null) {
                        // read data.option
                        option = data.getOption();
                    }
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            welderex.hub.ViewVisibilityUtils.setVisible(this.llImageContent, booleanImgVISIBLEGONE);
            welderex.hub.FontHelper.setTextWithFont(this.tvTaskTip, dataShowingContent);
        }
        // Example: after only setAdapter the flags are 0x1. The tip text and visibility are left
        // untouched, and the answer list is rebound with the current option list and the new
        // adapter.
        if ((dirtyFlags & 0x7L) != 0) {
            welderex.hub.DataBindingAdapters.setListData(this.rvTaskAnswer, option, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
