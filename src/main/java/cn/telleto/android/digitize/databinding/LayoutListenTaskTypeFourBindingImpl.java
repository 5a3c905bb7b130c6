/*
 * Implements the type-four binding. Each setter ORs its own bit into mDirtyFlags (0x1 image
 * adapter, 0x2 answer adapter, 0x4 data, 0x8 full refresh) and schedules a rebind. executeBindings
 * snapshots the bits and updates only the views whose inputs changed. The image-container
 * visibility and tip text depend on data, the answer list on data plus its adapter, and the image
 * list on data plus the image adapter.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

public class LayoutListenTaskTypeFourBindingImpl extends LayoutListenTaskTypeFourBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone; every view in the five slots carries a binding.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutListenTaskTypeFourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutListenTaskTypeFourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 2 is the image container, 4 the answer list, 3 the image list, 1 the tip
        // text and 0 the root.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.llImageContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvTaskAnswer.setTag(null);
        this.rvTaskImgs.setTag(null);
        this.tvTaskTip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of all three masks below (0xc, 0xd, 0xe), so a full refresh rebinds
                // every view.
                mDirtyFlags = 0x8L;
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
        // Unknown ids fall through and return false, so the caller knows the value was not
        // applied.
        if (BR.imgAdapter == variableId) {
            setImgAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.adapter == variableId) {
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadQuestion Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setImgAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter ImgAdapter) {
        this.mImgAdapter = ImgAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imgAdapter);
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
        androidx.recyclerview.widget.RecyclerView.Adapter imgAdapter = mImgAdapter;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadQuestion data = mData;
        boolean booleanImgVISIBLEGONE = false;
        java.util.List<java.lang.String> img = null;
        java.util.List option = null;
        java.lang.String dataShowingContent = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // Mask 0xd matches data, image adapter or full refresh. img is read even when only
                // the image adapter changed, because setListData needs the list and the adapter
                // together.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (data != null) {
                            // read data.img
                            img = data.getImg();
                        }
                        // Example: if only setImgAdapter ran, the flags are 0x1. Then 0xd matches
                        // and img is read, but 0xc does not, so visibility is not recomputed. A
                        // null or empty image list gives false.
                        if ((dirtyFlags & 0xcL) != 0) {
                            // read data.img != null && data.img.size() > 0
                            booleanImgVISIBLEGONE = (img != null) && (img.size() > 0);
                        }
                }
                // With null data the tip text stays null and is passed on as null.
                if ((dirtyFlags & 0xcL) != 0 && data != null) {
                    // read data.showingContent
                    dataShowingContent = data.getShowingContent();
                }
                // The option list is reloaded when data or the answer adapter changes, so the list
                // and its adapter always reach setListData together.
                if ((dirtyFlags & 0xeL) != 0 && data != null) {
                    // read data.option
                    option = data.getOption();
                }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            welderex.hub.ViewVisibilityUtils.setVisible(this.llImageContent, booleanImgVISIBLEGONE);
            welderex.hub.FontHelper.setTextWithFont(this.tvTaskTip, dataShowingContent);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Either argument may be null if data or the adapter has not been set yet.
            welderex.hub.DataBindingAdapters.setListData(this.rvTaskAnswer, option, adapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            welderex.hub.DataBindingAdapters.setListData(this.rvTaskImgs, img, imgAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
