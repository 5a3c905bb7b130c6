/*
 * Binds a multiple-choice exam question screen to an ExamQuestionViewModel, a RecyclerView adapter
 * and a SelectionClickProxy. Setters and change callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, reads just
 * the view-model values whose bits are set, derives visibility flags from them, and writes them
 * into the views. Bits 0x1 to 0x400 stand for the eleven observed fields, 0x800, 0x1000 and 0x2000
 * for the three variables, and 0x4000 for a full refresh; higher bits are only ever set in the
 * local copy during one pass.
 */
package cn.telleto.android.digitize.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.module.exam.fragment.SelectionClickProxy;
import cn.telleto.android.digitize.module.exam.vm.ExamQuestionViewModel;
import cn.telleto.android.digitize.pojo.ExamExampleEntity;
import cn.telleto.android.digitize.pojo.ExamOptionEntity;
import cn.telleto.android.digitize.pojo.ExamQuestionEntity;
import cn.telleto.android.digitize.widgets.NoChildAutoScrollView;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.welderex.widget.AppAudioPlayView;

import me.hgj.jetpackmvvm.callback.databind.BooleanObservableField;

import welderex.hub.ClickForwarder;
import welderex.hub.DataBindingAdapters;
import welderex.hub.FontHelper;
import welderex.hub.ImageBindingAdapter;
import welderex.hub.ViewVisibilityUtils;

import java.util.List;

/**
 * Implements ClickForwarder.Callback so the two listeners built in the constructor can call back
 * into _internalCallbackOnClick with their source id.
 */
public class FragmentExamSelectionsBindingImpl extends FragmentExamSelectionsBinding
        implements ClickForwarder.Callback
{

    /**
     * The layout has no included layouts, so mapBindings has nothing of that kind to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding expression go in slots 11 to 24 of the bindings array; slots
     * 0 to 10 hold the tagged views that the expressions write to.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The root FrameLayout and the card around the banner image are not fields of the base class,
     * so they are kept here; the card's visibility follows showMainImageCard.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final CardView mboundView2;
    /**
     * Listener for the hint button, created with source id 2.
     */
    @Nullable
    private final View.OnClickListener mCallback39;
    /**
     * Listener for the mastered label, created with source id 1.
     */
    @Nullable
    private final View.OnClickListener mCallback38;

    static {
        sViewsWithIds.put(R.id.sv_exam_scroller, 11);
        sViewsWithIds.put(R.id.ll_exam_scroll_root, 12);
        sViewsWithIds.put(R.id.rl_exam_selection_root, 13);
        sViewsWithIds.put(R.id.tv_exam_page, 14);
        sViewsWithIds.put(R.id.tv_exam_hint, 15);
        sViewsWithIds.put(R.id.fl_exam_lang, 16);
        sViewsWithIds.put(R.id.cg_exam_selection_language, 17);
        sViewsWithIds.put(R.id.chip_exam_lang_cn, 18);
        sViewsWithIds.put(R.id.chip_exam_lang_en, 19);
        sViewsWithIds.put(R.id.fl_exam_hint_conetnt, 20);
        sViewsWithIds.put(R.id.ll_exam_selection_lastwrong, 21);
        sViewsWithIds.put(R.id.tv_exam_selection_wrongs, 22);
        sViewsWithIds.put(R.id.ll_exam_selection_detail_toparea, 23);
        sViewsWithIds.put(R.id.fl_exam_selection_web, 24);
    }

    public FragmentExamSelectionsBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                             @NonNull View root) {
        // Resolves all 25 view slots from the inflated root before delegating to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private FragmentExamSelectionsBindingImpl(DataBindingComponent bindingComponent,
                                              View root, Object[] bindings) {
        // The 11 passed to the base class is the number of observable slots, matching
        // onFieldChange ids 0 to 10. Each bindings index cast here must match the slot the view
        // was mapped to.
        super(bindingComponent, root, 11
                , (MaterialButton) bindings[6]
                , (ChipGroup) bindings[17]
                , (Chip) bindings[18]
                , (Chip) bindings[19]
                , (FrameLayout) bindings[20]
                , (FrameLayout) bindings[16]
                , (FrameLayout) bindings[24]
                , (AppAudioPlayView) bindings[5]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[13]
                , (RecyclerView) bindings[8]
                , (NoChildAutoScrollView) bindings[11]
                , (TextView) bindings[15]
                , (AppCompatTextView) bindings[4]
                , (TextView) bindings[14]
                , (AppCompatTextView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[22]
        );
        // Clearing the tags of the views that expressions write to leaves the views' own tags free
        // once the bindings have been found.
        this.btnExamSelectionHint.setTag(null);
        this.ivExamInputSound.setTag(null);
        this.ivExamMainBanner.setTag(null);
        this.llExamSelectionDetailArrow.setTag(null);
        this.llExamSelectionDetailBottom.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.rvExamSelectionOption.setTag(null);
        this.tvExamMainWord.setTag(null);
        this.tvExamSelectionExample.setTag(null);
        this.tvExamSelectionMasterish.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new ClickForwarder(this, 2);
        mCallback38 = new ClickForwarder(this, 1);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing. Every mask in executeBindings includes 0x4000 (for example
            // 0x4801, 0x4d80 and 0x5000), so this one bit makes every block run and covers any
            // bits that were pending.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a setter, a field change or invalidateAll has queued work that
            // executeBindings has not yet taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare. A value of the wrong type throws
        // ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((ExamQuestionViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else if (BR.click == variableId) {
            setClick((SelectionClickProxy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable ExamQuestionViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x800 is in every view-model mask, so a new view model rereads all its values
            // and moves every registration to the new instance's fields.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Only the 0x5000 mask checks 0x1000, so a new adapter re-runs setAdapter and leaves
            // every other view alone.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable SelectionClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x2000 is outside the 0x4fff gate and every write mask, so nothing is rebound. The
            // click handler reads mClick at click time, so a new proxy takes effect from the next
            // click.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or updateRegistration in
        // executeBindings. Each case sets bit 1 shifted left by the id: slot 3 gives 0x8 and slot
        // 10 gives 0x400. Any other id returns false and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeVmOptionList((MutableLiveData<List<ExamOptionEntity>>) object, fieldId);
            case 1 :
                return onChangeVmHasMaster((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeVmShowDetail((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeVmQuestionMainImage((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeVmQuestionMainWord((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeVmShowDetailArrow((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeVmShowHint((BooleanObservableField) object, fieldId);
            case 7 :
                return onChangeVmResult((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeVmSupportsMarkAsMastered((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeVmWordData((MutableLiveData<ExamQuestionEntity>) object, fieldId);
            case 10 :
                return onChangeVmPassed((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmOptionList(MutableLiveData<List<ExamOptionEntity>> VmOptionList, int fieldId) {
        // Only BR._all counts as a change here, as for every observed field below; other property
        // ids return false and set no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasMaster(MutableLiveData<Boolean> VmHasMaster, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowDetail(MutableLiveData<Boolean> VmShowDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmQuestionMainImage(MutableLiveData<String> VmQuestionMainImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmQuestionMainWord(MutableLiveData<String> VmQuestionMainWord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowDetailArrow(MutableLiveData<Boolean> VmShowDetailArrow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowHint(BooleanObservableField VmShowHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmResult(MutableLiveData<Boolean> VmResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSupportsMarkAsMastered(MutableLiveData<Boolean> VmSupportsMarkAsMastered, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWordData(MutableLiveData<ExamQuestionEntity> VmWordData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPassed(MutableLiveData<Boolean> VmPassed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into locals so the whole pass uses one view model and one adapter even if a
        // setter runs meanwhile.
        final ExamQuestionViewModel vm = mVm;
        final RecyclerView.Adapter adapter = mAdapter;

        List<ExamExampleEntity> vmWordDataExample = null;
        boolean hasExampleList = false;
        boolean vmPassed = false;
        String masterishText = null;
        boolean vmShowHint = false;
        List vmOptionListValue = null;
        boolean vmShowDetailArrow = false;
        String vmQuestionMainImageValue = null;
        boolean mainWordNotEmpty = false;
        Drawable masterishDrawable = null;
        boolean mainWordEmpty = false;
        String vmQuestionMainWordValue = null;
        boolean hasMainImage = false;
        boolean hintButtonShown = false;
        boolean vmShowDetail = false;

        // 0x4fff covers the eleven field bits, the view-model bit and the full-refresh bit. An
        // adapter or click change alone skips every read in this block.
        if ((dirtyFlags & 0x4fffL) != 0) {
            // Example: a new options list sets 0x1 through onFieldChange case 0, so only this
            // block and the setItems write under 0x4801 run.
            if ((dirtyFlags & 0x4801L) != 0) {
                LiveData vmOptionList = null;
                if (vm != null) {
                    // read vm.options
                    vmOptionList = vm.getOptions();
                }
                // Registers slot 0 on the current LiveData, or on null when there is no view
                // model, so later changes come back through onFieldChange case 0.
                updateLiveDataRegistration(0, vmOptionList);
                if (vmOptionList != null) {
                    // read vm.options.getValue()
                    vmOptionListValue = (List) vmOptionList.getValue();
                }
            }
            if ((dirtyFlags & 0x4802L) != 0) {
                LiveData vmHasMaster = null;
                if (vm != null) {
                    // read vm.hasMaster
                    vmHasMaster = vm.getHasMaster();
                }
                updateLiveDataRegistration(1, vmHasMaster);
                // safeUnbox turns a null LiveData or a null value into false. A missing hasMaster
                // therefore reads as not mastered and picks the mark-as-mastered text and the
                // not-learned circle.
                boolean notMastered = !ViewDataBinding.safeUnbox(vmHasMaster != null ? (Boolean) vmHasMaster.getValue() : null);
                if (notMastered) {
                    dirtyFlags |= 0x10100000L;
                }
                else {
                    dirtyFlags |= 0x8080000L;
                }
                masterishText = tvExamSelectionMasterish.getResources()
                        .getString(notMastered ? R.string.study_mark_master : R.string.study_mark_cancle);
                masterishDrawable = AppCompatResources.getDrawable(tvExamSelectionMasterish.getContext(),
                        notMastered ? R.drawable.drawable_circle_notlearn : R.drawable.drawable_circle_masterd);
            }
            if ((dirtyFlags & 0x4804L) != 0) {
                LiveData vmShowDetailData = null;
                if (vm != null) {
                    // read vm.showDetail
                    vmShowDetailData = vm.getShowDetail();
                }
                updateLiveDataRegistration(2, vmShowDetailData);
                // A missing LiveData or a null value gives false, which hides the bottom detail
                // area.
                vmShowDetail = ViewDataBinding.safeUnbox(vmShowDetailData != null ? (Boolean) vmShowDetailData.getValue() : null);
            }
            if ((dirtyFlags & 0x4808L) != 0) {
                LiveData vmQuestionMainImage = null;
                if (vm != null) {
                    // read vm.imageUrl
                    vmQuestionMainImage = vm.getImageUrl();
                }
                updateLiveDataRegistration(3, vmQuestionMainImage);
                if (vmQuestionMainImage != null) {
                    // read vm.imageUrl.getValue()
                    vmQuestionMainImageValue = (String) vmQuestionMainImage.getValue();
                }
                // Splits null from non-null here; bit 0x1000000 defers the empty-string check
                // until after this block.
                hasMainImage = vmQuestionMainImageValue != null;
                if (hasMainImage) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x4810L) != 0) {
                LiveData vmQuestionMainWord = null;
                if (vm != null) {
                    // read vm.phraseText
                    vmQuestionMainWord = vm.getPhraseText();
                }
                updateLiveDataRegistration(4, vmQuestionMainWord);
                if (vmQuestionMainWord != null) {
                    // read vm.phraseText.getValue()
                    vmQuestionMainWordValue = (String) vmQuestionMainWord.getValue();
                }
                // A null word leaves mainWordEmpty false, so the word view stays visible and the
                // sound view stays hidden; only an empty string swaps them.
                if (vmQuestionMainWordValue != null) {
                    mainWordEmpty = vmQuestionMainWordValue.isEmpty();
                }
                mainWordNotEmpty = !mainWordEmpty;
            }
            if ((dirtyFlags & 0x4820L) != 0) {
                LiveData vmShowDetailArrowData = null;
                if (vm != null) {
                    // read vm.showDetailArrow
                    vmShowDetailArrowData = vm.getShowDetailArrow();
                }
                updateLiveDataRegistration(5, vmShowDetailArrowData);
                vmShowDetailArrow = ViewDataBinding.safeUnbox(vmShowDetailArrowData != null ? (Boolean) vmShowDetailArrowData.getValue() : null);
            }
            if ((dirtyFlags & 0x4840L) != 0) {
                BooleanObservableField vmShowHintField = null;
                if (vm != null) {
                    // read vm.showHint
                    vmShowHintField = vm.getShowHint();
                }
                // showHint is an observable field, not LiveData, so it uses updateRegistration;
                // its changes still arrive as slot 6.
                updateRegistration(6, vmShowHintField);
                vmShowHint = ViewDataBinding.safeUnbox(vmShowHintField != null ? vmShowHintField.get() : null);
                // The hint button shows while the hint is not yet shown. Once showHint is true the
                // button hides and the example text is revealed.
                hintButtonShown = ViewDataBinding.safeUnbox(Boolean.valueOf(!vmShowHint));
            }
            if ((dirtyFlags & 0x4a00L) != 0) {
                LiveData vmWordData = null;
                if (vm != null) {
                    // read vm.currentQuestion
                    vmWordData = vm.getCurrentQuestion();
                }
                updateLiveDataRegistration(9, vmWordData);
                ExamQuestionEntity vmWordDataValue = null;
                if (vmWordData != null) {
                    // read vm.currentQuestion.getValue()
                    vmWordDataValue = (ExamQuestionEntity) vmWordData.getValue();
                }
                if (vmWordDataValue != null) {
                    // read vm.currentQuestion.getValue().getExample()
                    vmWordDataExample = vmWordDataValue.getExample();
                }
                // Only null is checked here. An empty list still sets 0x40000 and is filtered out
                // by the size test further down.
                hasExampleList = vmWordDataExample != null;
                if (hasExampleList) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // Passed, result and the supports-mastered bit share the mask 0x4d80, so a change in
            // any of them recomputes passed and the mastered label's visibility.
            if ((dirtyFlags & 0x4d80L) != 0) {
                LiveData vmPassedData = null;
                if (vm != null) {
                    // read vm.passed
                    vmPassedData = vm.getPassed();
                }
                updateLiveDataRegistration(10, vmPassedData);
                vmPassed = ViewDataBinding.safeUnbox(vmPassedData != null ? (Boolean) vmPassedData.getValue() : null);
                // 0x400000 gates the resultLive read below, so resultLive is read and registered
                // in slot 7 only in a pass where passed is true.
                if (vmPassed) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
        }

        boolean mainImageNotEmpty = false;
        if ((dirtyFlags & 0x1000000L) != 0) {
            // Example: an image value of "" gives hasMainImage true and mainImageNotEmpty false,
            // so the card hides. null takes bit 0x800000, mainImageNotEmpty stays false and the
            // card hides. A non-empty URL shows it.
            boolean mainImageEmpty = vmQuestionMainImageValue != null ? vmQuestionMainImageValue.isEmpty() : false;
            mainImageNotEmpty = !mainImageEmpty;
        }
        boolean showResult = false;
        if ((dirtyFlags & 0x400000L) != 0) {
            LiveData vmResult = null;
            if (vm != null) {
                // read vm.resultLive
                vmResult = vm.getResultLive();
            }
            updateLiveDataRegistration(7, vmResult);
            showResult = ViewDataBinding.safeUnbox(vmResult != null ? (Boolean) vmResult.getValue() : null);
        }
        // Example: examples [e1] set 0x40000 and have size 1, giving true; [] or null give false.
        boolean showExampleWord = (dirtyFlags & 0x40000L) != 0
                && vmWordDataExample != null && vmWordDataExample.size() > 0;
        if ((dirtyFlags & 0x4a00L) != 0) {
            if (!hasExampleList) {
                showExampleWord = false;
            }
            // 0x10000 asks for the first example's word below; 0x8000 leads to the empty-text
            // branch.
            if (showExampleWord) {
                dirtyFlags |= 0x10000L;
            }
            else {
                dirtyFlags |= 0x8000L;
            }
        }
        else {
            showExampleWord = false;
        }
        // Outside this mask showResult is forced false, and then the mastered label's visibility
        // is not written in this pass.
        if ((dirtyFlags & 0x4d80L) != 0) {
            // the result is only shown once the question was passed
            if (!vmPassed) {
                showResult = false;
            }
            if (showResult) {
                dirtyFlags |= 0x4000000L;
            }
            else {
                dirtyFlags |= 0x2000000L;
            }
        }
        else {
            showResult = false;
        }
        // True only when the image block ran in this pass and the URL is non-null and non-empty;
        // when the block did not run, the card is not written either.
        boolean showMainImageCard = (dirtyFlags & 0x4808L) != 0 && hasMainImage && mainImageNotEmpty;
        String exampleWord = null;
        if ((dirtyFlags & 0x10000L) != 0) {
            ExamExampleEntity firstExample = null;
            if (vmWordDataExample != null) {
                // read vm.currentQuestion.getValue().getExample().get(0)
                firstExample = ViewDataBinding.getFromList(vmWordDataExample, 0);
            }
            if (firstExample != null) {
                exampleWord = firstExample.getWord();
            }
        }
        boolean showMasterish = false;
        // 0x4000000 is set only when passed and result are both true: the mark-as-mastered view
        // shows then (the view model has no flag that turns it off).
        if ((dirtyFlags & 0x4000000L) != 0) {
            showMasterish = true;
        }
        // When the example block ran but no example applies, the text becomes "" so text from an
        // earlier question is cleared.
        if ((dirtyFlags & 0x4a00L) != 0) {
            if (!showExampleWord) {
                exampleWord = "";
            }
        }
        else {
            exampleWord = null;
        }
        // Example: passed true and result true set 0x4000000 and show the label. Passed true and
        // result false set 0x2000000 and hide it. Passed false skips resultLive and hides it.
        if ((dirtyFlags & 0x4d80L) == 0 || !showResult) {
            showMasterish = false;
        }
        // batch finished
        if ((dirtyFlags & 0x4840L) != 0) {
            // Both views follow showHint. The button's helper is the visible-or-invisible variant,
            // while the example text uses setRevealed.
            ViewVisibilityUtils.setVisibleOrInvisible(this.btnExamSelectionHint, hintButtonShown);
            ViewVisibilityUtils.setRevealed(this.tvExamSelectionExample, vmShowHint);
        }
        // Runs only on a full refresh: the two listeners and the font stay fixed while this
        // binding lives.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.btnExamSelectionHint.setOnClickListener(mCallback39);
            // The font is given as an asset path and is applied once, before any text is written
            // on a full refresh.
            FontHelper.setFont(this.tvExamMainWord, "font/wys_lwddgjyycd.ttf");
            this.tvExamSelectionMasterish.setOnClickListener(mCallback38);
        }
        if ((dirtyFlags & 0x4810L) != 0) {
            // The sound view and the word view take opposite flags, so exactly one of them is
            // visible.
            ViewVisibilityUtils.setVisible(this.ivExamInputSound, mainWordEmpty);
            FontHelper.setText(this.tvExamMainWord, vmQuestionMainWordValue);
            ViewVisibilityUtils.setVisible(this.tvExamMainWord, mainWordNotEmpty);
        }
        if ((dirtyFlags & 0x4808L) != 0) {
            // The URL is passed to the loader even when null or empty; the card's visibility is
            // set separately from showMainImageCard.
            ImageBindingAdapter.loadImage(this.ivExamMainBanner, vmQuestionMainImageValue, null);
            ViewVisibilityUtils.setVisible(this.mboundView2, showMainImageCard);
        }
        if ((dirtyFlags & 0x4820L) != 0) {
            // Uses the visible-or-invisible variant for the arrow row.
            ViewVisibilityUtils.setVisibleOrInvisible(this.llExamSelectionDetailArrow, vmShowDetailArrow);
        }
        if ((dirtyFlags & 0x4804L) != 0) {
            ViewVisibilityUtils.setVisible(this.llExamSelectionDetailBottom, vmShowDetail);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            // Runs on a full refresh or an adapter change, and in the same pass before setItems.
            DataBindingAdapters.setAdapter(this.rvExamSelectionOption, adapter);
        }
        if ((dirtyFlags & 0x4801L) != 0) {
            // A null list is passed when there is no view model or its options LiveData is missing
            // or empty.
            DataBindingAdapters.setItems(this.rvExamSelectionOption, vmOptionListValue);
        }
        if ((dirtyFlags & 0x4a00L) != 0) {
            // exampleWord is "" when no example applies, so the text is cleared instead of left as
            // it was.
            FontHelper.setText(this.tvExamSelectionExample, exampleWord);
        }
        if ((dirtyFlags & 0x4d80L) != 0) {
            // Written only under 0x4d80, using showMasterish as resolved from passed and result
            // above.
            ViewVisibilityUtils.setVisible(this.tvExamSelectionMasterish, showMasterish);
        }
        if ((dirtyFlags & 0x4802L) != 0) {
            // The drawable and the text always change together, both chosen from the same
            // notMastered value.
            TextViewBindingAdapter.setDrawableLeft(this.tvExamSelectionMasterish, masterishDrawable);
            TextViewBindingAdapter.setText(this.tvExamSelectionMasterish, masterishText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to the ClickForwarder in the constructor: 1 for the mastered
        // label and 2 for the hint button. With a null mClick, either click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                SelectionClickProxy click = mClick;
                if (click != null) {
                    // The masterish toggle goes to the vm held by the fragment, not to the vm
                    // bound here.
                    click.onMasterish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                SelectionClickProxy click = mClick;
                if (click != null) {
                    // The cast requires the fragment's view model to be an ExamQuestionViewModel.
                    // When it is also the view model bound here, setting showHint to TRUE reports
                    // through slot 6, sets bit 0x40, and the rebind hides the hint button and
                    // reveals the example.
                    ExamQuestionViewModel fragmentVm = (ExamQuestionViewModel) click.fragment.getViewModel();
                    fragmentVm.getShowHint().set(Boolean.TRUE);
                }
                break;
            }
        }
    }
}
