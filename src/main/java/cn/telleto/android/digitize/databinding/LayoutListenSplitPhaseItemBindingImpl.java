/*
 * Binds one ExamPhaseInfo item to a row layout. setData and invalidateAll each mark a bit in
 * mDirtyFlags and schedule a rebind; executeBindings later reads those bits to decide what to
 * update. Bit 0x1 means the data changed and bit 0x2 means a full refresh. The title, subtitle,
 * passed and finished values drive two texts, two background colours, a text colour and the
 * visibility of three views. A null data object behaves as null texts with passed and finished
 * both false.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public class LayoutListenSplitPhaseItemBindingImpl extends LayoutListenSplitPhaseItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The circle image has an id but no binding expression, so it is found by id and stored in
        // slot 8. With slots 0 to 7 holding the bound views, this is why mapBindings is asked for
        // 9 views.
        sViewsWithIds.put(R.id.iv_item_circle, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView7;

    public LayoutListenSplitPhaseItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns the views in slot order; the
        // private constructor then casts them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutListenSplitPhaseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is watched, which is why onFieldChange
        // never reports a change. Slots 8, 2 and 6 become the public circle image, phase-name text
        // and finish-tag text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker the layout put on each bound view once that view has
        // been located.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvPhaseName.setTag(null);
        this.tvTaskFinishTag.setTag(null);
        setRootTag(root);
        // Starting with a full refresh makes the first executeBindings fill every view, including
        // the constant locked-task text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: any pending data bit is replaced by the
                // full-refresh bit, and the mask 0x3 used below still matches it.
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
        // Only the data variable is known here; any other id returns false, so the caller can tell
        // that the value was not applied.
        if (BR.data == variableId) {
            setData((cn.telleto.android.digitize.pojo.ExamPhaseInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable cn.telleto.android.digitize.pojo.ExamPhaseInfo Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is ORed in under the lock. A concurrent executeBindings therefore either
            // sees it or has already cleared its snapshot before it was set.
            mDirtyFlags |= 0x1L;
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
            // The flags are copied and cleared in one locked step. A setter that runs during the
            // rest of this method sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.telleto.android.digitize.pojo.ExamPhaseInfo data = mData;
        java.lang.String dataSubtitle = null;
        int dataTitleTvTaskFinishTagAndroidColorBaseWhiteDataTvTaskFinishTagAndroidColorFontColorMain = 0;
        int dataTitleMboundView4AndroidColorListenPhaseBgMboundView4AndroidColorBaseWhiteDataTvTaskFinishTag = 0;
        java.lang.String dataTitle = null;
        boolean dataPassed = false;
        int dataTitleMboundView1AndroidColorListenPhaseBgMboundView1AndroidColorExamPhaseBgElse = 0;
        boolean dataFinished = false;
        boolean notPassed = false;
        boolean notFinished = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every read keeps its default: passed and finished are false, so
                // notPassed and notFinished below are both true.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.passed
                    dataPassed = data.getPassed();
                    // read data.finished
                    dataFinished = data.getFinished();
                    // read data.subtitle
                    dataSubtitle = data.getSubtitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataFinished) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4L;
                }
            }


                // read !data.passed
                notPassed = !dataPassed;
                // read data.finished ? @color/listen_phase_bg : @color/base_white
                dataTitleMboundView4AndroidColorListenPhaseBgMboundView4AndroidColorBaseWhiteDataTvTaskFinishTag = ((dataFinished) ? (getColorFromResource(mboundView4, R.color.listen_phase_bg)) : (getColorFromResource(mboundView4, R.color.base_white)));
                // read data.finished ? @color/listen_phase_bg : @color/exam_phase_bg_else
                dataTitleMboundView1AndroidColorListenPhaseBgMboundView1AndroidColorExamPhaseBgElse = ((dataFinished) ? (getColorFromResource(mboundView1, R.color.listen_phase_bg)) : (getColorFromResource(mboundView1, R.color.exam_phase_bg_else)));
                // read !data.finished
                notFinished = !dataFinished;
                // read !data.finished ? @color/font_color_main : @color/base_white
                dataTitleTvTaskFinishTagAndroidColorBaseWhiteDataTvTaskFinishTagAndroidColorFontColorMain = getColorFromResource(mboundView5, (notFinished) ? (R.color.font_color_main) : (R.color.base_white));
            if((dirtyFlags & 0x3L) != 0) {
                if(notPassed) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // read !data.passed && !data.finished
        boolean notPassedAndNotFinished = ((dirtyFlags & 0x3L) != 0) ? ((notPassed) ? (notFinished) : (false)) : (false);

        // Example with finished=true: both backgrounds use listen_phase_bg and the subtitle turns
        // base_white. The view in slot 7 is shown, while the finish tag and the slot-3 image are
        // hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(dataTitleMboundView1AndroidColorListenPhaseBgMboundView1AndroidColorExamPhaseBgElse));
            welderex.hub.ViewVisibilityUtils.setVisible(this.mboundView3, notPassedAndNotFinished);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(dataTitleMboundView4AndroidColorListenPhaseBgMboundView4AndroidColorBaseWhiteDataTvTaskFinishTag));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataSubtitle);
            this.mboundView5.setTextColor(dataTitleTvTaskFinishTagAndroidColorBaseWhiteDataTvTaskFinishTagAndroidColorFontColorMain);
            welderex.hub.ViewVisibilityUtils.setVisible(this.mboundView7, dataFinished);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhaseName, dataTitle);
            welderex.hub.ViewVisibilityUtils.setVisible(this.tvTaskFinishTag, notFinished);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // This text never depends on data. It is set only on a full refresh (bit 0x2), not
            // when setData alone marks bit 0x1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskFinishTag, tvTaskFinishTag.getResources().getString(R.string.listen_task_locked));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
