/*
 * Draws one exam phase from an ExamPhaseInfo: a top and a bottom colour band, stars text, the
 * title, a subtitle line, a progress line, a lock icon and a done icon. setData sets bit 0x1 and
 * requests a rebind. executeBindings reads the phase once and turns passed and subtitle into extra
 * bits in its local copy of the flags. Those bits decide which strings to format, and the pass
 * then writes every view in one block.
 */
package cn.telleto.android.digitize.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.telleto.android.digitize.pojo.ExamPhaseInfo;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.ViewVisibilityUtils;

public class LayoutExamSplitPhaseItemBindingImpl extends LayoutExamSplitPhaseItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only ivItemCircle is found by id, in slot 9; slots 0 to 8 hold the root, tvPhaseName and
        // seven inner views.
        sViewsWithIds.put(R.id.iv_item_circle, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Roles of the slot views as bound below: 1 is the top band, 3 the stars text, 4 the lock
     * icon, 5 the bottom band, 6 the subtitle or count, 7 the progress or locked text, and 8 the
     * done icon.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;

    public LayoutExamSplitPhaseItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 to 8 for bound views and 9 for the circle image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutExamSplitPhaseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvPhaseName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit lies inside mask 0x5, so it alone repaints every view.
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
        // Accepts BR.data and BR.alldone; any other id returns false.
        if (BR.data == variableId) {
            setData((cn.telleto.android.digitize.pojo.ExamPhaseInfo) variable);
        }
        else if (BR.alldone == variableId) {
            setAlldone((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlldone(@Nullable Boolean Alldone) {
        this.mAlldone = Alldone;
    }

    @Override
    public void setData(@Nullable ExamPhaseInfo Data) {
        // Replacing data, even with null, sets bit 0x1, so the next pass rereads every field.
        this.mData = Data;
        synchronized(this) {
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
            // Taking and zeroing the flags together keeps bits that setData sets during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExamPhaseInfo data = mData;
        String dataTitle = null;
        String dataPassedStars = null;
        boolean dataPassed = false;
        String dataSubtitle = null;
        boolean dataFinished = false;
        boolean notPassed = false;
        int subtitleColor = 0;
        int bottomColor = 0;
        int topColor = 0;
        boolean notFinished = false;
        boolean hasSubtitle = false;

        // Runs for a data change or a full rebind. With data null, every read keeps its default:
        // no title, not passed and not finished.
        if ((dirtyFlags & 0x5L) != 0) {
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.passedStars
                    dataPassedStars = data.getPassedStars();
                    // read data.passed
                    dataPassed = data.getPassed();
                    // read data.finished
                    dataFinished = data.getFinished();
                    // read data.subtitle
                    dataSubtitle = data.getSubtitle();
                }
                // From here the method ORs outcome bits into its local flags: 0x4000 for passed,
                // 0x2000 for not passed, 0x8 for no subtitle and 0x10 for a subtitle. The
                // string-building branches below test 0x8 and 0x4000.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (dataPassed) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= dataFinished ? 0x1440L : 0xa20L;
                }
                notPassed = !dataPassed;
                // Each colour depends on finished alone: a finished phase uses the *_finish
                // resources, otherwise font_color_main and the *_init bands are used.
                subtitleColor = dataFinished ? ViewDataBinding.getColorFromResource(this.mboundView6, R.color.exam_font_color_bottom_finish)
                        : ViewDataBinding.getColorFromResource(this.mboundView6, R.color.font_color_main);
                bottomColor = ViewDataBinding.getColorFromResource(this.mboundView5,
                        dataFinished ? R.color.exam_phase_bottom_finish : R.color.exam_phase_bottom_init);
                topColor = dataFinished ? ViewDataBinding.getColorFromResource(this.mboundView1, R.color.exam_phase_top_finish)
                        : ViewDataBinding.getColorFromResource(this.mboundView1, R.color.exam_phase_top_init);
                notFinished = !dataFinished;
                // A null or empty subtitle counts as absent, so the item falls back to the word
                // count.
                boolean subtitleEmpty = TextUtils.isEmpty(dataSubtitle);
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= notPassed ? 0x100L : 0x80L;
                }
                hasSubtitle = !subtitleEmpty;
                if ((dirtyFlags & 0x5L) != 0) {
                    if (hasSubtitle) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        // the lock icon shows only while the phase is neither passed nor finished
        boolean showLock = ((dirtyFlags & 0x5L) != 0 && notPassed) ? notFinished : false;
        String countText = null;
        // Built only when there is no subtitle. For example, a count of 20 is formatted with
        // exam_word_count_format, and null data formats 0.
        if ((dirtyFlags & 0x8L) != 0) {
                int dataCount = data != null ? data.getCount() : 0;
                countText = this.mboundView6.getResources().getString(R.string.exam_word_count_format, dataCount);
        }
        String progressText = null;
        // Built only for a passed phase. For example, a progress of 60 goes into
        // exam_word_progress_format.
        if ((dirtyFlags & 0x4000L) != 0) {
                int dataProgress = data != null ? data.getProgress() : 0;
                progressText = this.mboundView7.getResources().getString(R.string.exam_word_progress_format, dataProgress);
        }
        String subtitleText = null;
        if ((dirtyFlags & 0x5L) != 0) {
                subtitleText = hasSubtitle ? dataSubtitle : countText;
                // Replaces progressText for every phase that is not passed, even a finished one; a
                // finished phase hides that text view anyway.
                if (!dataPassed) {
                    progressText = this.mboundView7.getResources().getString(R.string.review_task_locked);
                }
        }
        else {
                progressText = null;
        }
        // Worked case: passed false, finished false, no subtitle, count 20. Both bands use the
        // init colours, mboundView6 shows the count text for 20, mboundView7 shows the locked
        // string, the lock icon is visible and the done icon is hidden.
        if ((dirtyFlags & 0x5L) != 0) {

                ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(topColor));
                TextViewBindingAdapter.setText(this.mboundView3, dataPassedStars);
                // showLock is true only when the phase is neither passed nor finished.
                ViewVisibilityUtils.setVisible(this.mboundView4, showLock);
                ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(bottomColor));
                TextViewBindingAdapter.setText(this.mboundView6, subtitleText);
                this.mboundView6.setTextColor(subtitleColor);
                // The progress text shows only while the phase is unfinished; once it is finished,
                // the done icon mboundView8 is shown instead.
                ViewVisibilityUtils.setVisible(this.mboundView7, notFinished);
                TextViewBindingAdapter.setText(this.mboundView7, progressText);
                ViewVisibilityUtils.setVisible(this.mboundView8, dataFinished);
                TextViewBindingAdapter.setText(this.tvPhaseName, dataTitle);
        }
    }
    // bit 0 (0x1L): data changed, bit 2 (0x4L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
