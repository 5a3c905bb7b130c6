/*
 * Connects the explorer layout's views to the whMode variable. The constructor locates twelve
 * views, clears the tags on five of them and requests a first full rebind. setWhMode, called
 * directly or through setVariable, records the value, sets a dirty bit and schedules a rebind.
 * executeBindings then reads the flags once, derives one boolean and applies it to four views.
 * mDirtyFlags holds the state these steps share and is only read or written while holding the
 * object lock.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.ViewVisibilityUtils;

public class HomeStudyColumnsItemDailyExplorerLayoutBindingImpl extends HomeStudyColumnsItemDailyExplorerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views known only by id take slots 5 to 11. Slots 0 to 4 belong to the root and four
        // other views, which mapBindings finds by their binding tags.
        sViewsWithIds.put(R.id.tv_module_name, 5);
        sViewsWithIds.put(R.id.word_refresh_iv, 6);
        sViewsWithIds.put(R.id.word_ll, 7);
        sViewsWithIds.put(R.id.word_tv, 8);
        sViewsWithIds.put(R.id.word_pronounce_rv, 9);
        sViewsWithIds.put(R.id.card_word_building, 10);
        sViewsWithIds.put(R.id.tv_word_build_content, 11);
    }

    public HomeStudyColumnsItemDailyExplorerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 12 covers slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HomeStudyColumnsItemDailyExplorerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (cn.welderex.lib.welderex_lib_common_base.widgets.AutoWrapTextView) bindings[8]
            );
        // These five views were located through binding tags; clearing the tags removes the lookup
        // markers now that the views have been captured.
        this.btnWhStart.setTag(null);
        this.cvDailyWordRoot.setTag(null);
        this.seeMore.setTag(null);
        this.wordDefTv.setTag(null);
        this.wordListIv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 means invalidate all. It passes the 0x3 mask in executeBindings, so all
                // four views are refreshed even if whMode was never set.
                mDirtyFlags = 0x2L;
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
        // Only whMode is handled. The Object is cast to Boolean, so a value of another type throws
        // ClassCastException. Any other id returns false.
        if (BR.whMode == variableId) {
            setWhMode((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWhMode(@Nullable Boolean WhMode) {
        this.mWhMode = WhMode;
        synchronized(this) {
            // OR-ing keeps an invalidate-all bit that may already be pending.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.whMode are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.whMode);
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
            // The flags are copied and reset under the lock, so a setWhMode call made while the
            // rest of this method runs sets a fresh bit and triggers its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean WhMode = mWhMode;
        boolean wordDefTvSingleLine = false;
        boolean viewVisibleWhModeViewGoneViewVisible = false;
        boolean seeMoreViewVisibleWhModeViewGoneViewVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns null into false. With whMode null: btnWhStart and wordListIv
                // receive false, seeMore receives true, and wordDefTv may wrap over several lines.
                // With whMode true, each visibility flag is reversed and wordDefTv becomes
                // single-line.
                viewVisibleWhModeViewGoneViewVisible = ViewDataBinding.safeUnbox(WhMode);
                dirtyFlags |= viewVisibleWhModeViewGoneViewVisible ? 0x8L : 0x4L;
                seeMoreViewVisibleWhModeViewGoneViewVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewVisibleWhModeViewGoneViewVisible));
                wordDefTvSingleLine = viewVisibleWhModeViewGoneViewVisible;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewVisibilityUtils.setViewVisible(this.btnWhStart, viewVisibleWhModeViewGoneViewVisible);
            ViewVisibilityUtils.setViewVisible(this.seeMore, seeMoreViewVisibleWhModeViewGoneViewVisible);
            // Single-line mode follows the same boolean that shows btnWhStart.
            this.wordDefTv.setSingleLine(wordDefTvSingleLine);
            ViewVisibilityUtils.setViewVisible(this.wordListIv, viewVisibleWhModeViewGoneViewVisible);
        }
    }
    // bit 0: whMode changed, bit 1: invalidate all, bits 2-3: whMode false/true
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
