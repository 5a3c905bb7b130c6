/*
 * Binds a word index item that shows a word, its parent word and pos, a bookmark icon and a marked
 * point, with one click listener on the item and one on the mark area. Setters and the observed
 * marked flag OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits, then updates only the view groups whose masks they hit. info's marked
 * ObservableBoolean is registered as local field 0, so toggling it re-enters through onFieldChange
 * and refreshes the icon and point without rewriting the word texts. Fonts are applied only on a
 * full rebind.
 */
package cn.telleto.android.digitize.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.telleto.android.digitize.pojo.DictWord;
import cn.telleto.android.digitize.pojo.WordIndexV5Info;
import cn.telleto.android.digitize.widgets.SwipeMenuLayout;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.FontHelper;

public class ItemWordIndexV5BindingImpl extends ItemWordIndexV5Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only iv_point is found by id, into slot 8; the other bound views are found through
        // binding tags.
        sViewsWithIds.put(R.id.iv_point, 8);
    }
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final ImageView mboundView7;

    public ItemWordIndexV5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots: the SwipeMenuLayout root at 0, tag-bound views at 1 to 7 and
        // iv_point at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemWordIndexV5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for the marked observable.
        super(bindingComponent, root, 1
            , (ImageView) bindings[8]
            , (SwipeMenuLayout) bindings[0]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            );
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.swipeIndexItem.setTag(null);
        this.tvKey.setTag(null);
        this.tvParentKey.setTag(null);
        this.tvPos.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask executeBindings tests, so a full invalidation
                // refreshes all views and applies the fonts.
                mDirtyFlags = 0x10L;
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
        if (BR.info == variableId) {
            setInfo((WordIndexV5Info) variable);
        }
        else if (BR.markClick == variableId) {
            setMarkClick((View.OnClickListener) variable);
        }
        else if (BR.itemClick == variableId) {
            setItemClick((View.OnClickListener) variable);
        }
        else {
            // Unknown ids return false so the caller knows this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable WordIndexV5Info Info) {
        this.mInfo = Info;
        synchronized(this) {
            // 0x2 falls in both the marked mask 0x13 and the word mask 0x12, since a new info can
            // change both.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Override
    public void setMarkClick(@Nullable View.OnClickListener MarkClick) {
        this.mMarkClick = MarkClick;
        synchronized(this) {
            // 0x4 only hits mask 0x14, the mark-area listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.markClick);
        super.requestRebind();
    }
    @Override
    public void setItemClick(@Nullable View.OnClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            // 0x8 only hits mask 0x18, the item listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.itemClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the slot passed to updateRegistration for info.marked.
                return onChangeInfoMarked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfoMarked(ObservableBoolean InfoMarked, int fieldId) {
        // ObservableBoolean.set notifies with BR._all, which sets bit 0x1 here; returning true
        // lets the base class schedule the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change made during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WordIndexV5Info info = mInfo;
        View.OnClickListener markClick = mMarkClick;
        View.OnClickListener itemClick = mItemClick;
        String dictWordWord = null;
        String dictWordPos = null;
        String dictWordParentWord = null;
        boolean infoMarkedValue = false;
        Drawable markDrawable = null;
        int pointVisibility = 0;
        DictWord dictWord = null;
        ObservableBoolean infoMarked = null;
        int parentKeyVisibility = 0;

        // This block runs when marked changed (0x1), info was replaced (0x2) or on a full rebind
        // (0x10).
        if ((dirtyFlags & 0x13L) != 0) {
                if (info != null) {
                    // read info.marked
                    infoMarked = info.getMarked();
                }
                // Re-registers slot 0 on the current flag; passing null drops the old listener, so
                // a replaced info's flag no longer triggers rebinds.
                updateRegistration(0, infoMarked);

                // A null info or flag leaves infoMarkedValue false, so the item shows as unmarked.
                if (infoMarked != null) {
                    // read info.marked.get()
                    infoMarkedValue = infoMarked.get();
                }
            if((dirtyFlags & 0x13L) != 0) {
                if(!infoMarkedValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x13L) != 0) {
                if(infoMarkedValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // unmarked entries offer "add", marked ones offer "delete"
                markDrawable = (!infoMarkedValue) ? (AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.ic_add_bookmark)) : (AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.ic_delete_bookmark));

                // The point shows only for marked entries; GONE also frees its space in the
                // layout.
                pointVisibility = (infoMarkedValue) ? (View.VISIBLE) : (View.GONE);
        }

        // A marked change alone (0x1) skips this block, so the word views are left as they are.
        if ((dirtyFlags & 0x12L) != 0) {
                if (info != null) {
                // read info.dictWord
                dictWord = info.getDictWord();
                }

                // With no info or DictWord, all three strings stay null.
                if (dictWord != null) {
                // read info.dictWord.word
                dictWordWord = dictWord.getWord();
                // read info.dictWord.parentWord
                dictWordParentWord = dictWord.getParentWord();
                // read info.dictWord.pos
                dictWordPos = dictWord.getPos();
                }
            if((dirtyFlags & 0x12L) != 0) {
                    if (dictWordParentWord != null) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }

                    // read info.dictWord.parentWord != null ? VISIBLE : GONE
                    parentKeyVisibility = ((dictWordParentWord) != (null)) ? (View.VISIBLE) : (View.GONE);
                }
        if ((dirtyFlags & 0x18L) != 0) {
            // This runs when itemClick changed or on a full rebind; a null listener removes the
            // previous one.
            this.mboundView1.setOnClickListener(itemClick);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.mboundView5.setVisibility(pointVisibility);
            // The icon and the point are applied together because both come from the same marked
            // value.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView7, markDrawable);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView6.setOnClickListener(markClick);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // None of the setters or the marked callback set 0x10, so the fonts are applied only
            // after invalidateAll.
            FontHelper.applyFont(this.tvKey, "font/lang.ttf");
            FontHelper.applyFont(this.tvParentKey, "font/lang.ttf");
            FontHelper.applyFont(this.tvPos, "font/symbol.ttf");
        }
        if ((dirtyFlags & 0x12L) != 0) {
            FontHelper.setWordText(this.tvKey, dictWordWord);
            FontHelper.setWordText(this.tvParentKey, dictWordParentWord);
            // The parent key is GONE whenever no parent word is present, including when info or
            // its DictWord is null.
            this.tvParentKey.setVisibility(parentKeyVisibility);
            TextViewBindingAdapter.setText(this.tvPos, dictWordPos);
        }
    }
    // dirty flag: 0x1 info.marked, 0x2 info, 0x4 markClick, 0x8 itemClick, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
