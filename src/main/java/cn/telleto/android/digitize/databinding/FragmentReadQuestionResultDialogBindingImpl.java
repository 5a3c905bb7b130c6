/*
 * Implements the result dialog binding. It captures the five views of the layout, keeps a bit mask
 * of which inputs changed, and in executeBindings recolours and relabels the dialog from the
 * answer and result values. The answer and result setters store the value, set a dirty bit, notify
 * observers and request a rebind. executeBindings then copies and clears the mask and refreshes
 * only the views whose inputs changed. Every read or write of the mask is synchronized, so a
 * setter and a rebind on different threads see a consistent set of bits.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public class FragmentReadQuestionResultDialogBindingImpl extends FragmentReadQuestionResultDialogBinding {

    /**
     * Both are null: there are no included layouts, and no views are found by plain id, so
     * mapBindings locates all five views through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView4;

    /**
     * mapBindings walks the inflated tree and fills a five-slot array indexed by binding tag.
     * Going by the casts below, slot 0 is the root FrameLayout, 1 the ConstraintLayout, 2
     * tvResultHint, 3 btnContinue and 4 the ImageView.
     */
    public FragmentReadQuestionResultDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentReadQuestionResultDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable objects are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each setTag(null) clears the binding tag that mapBindings used to find the view.
        this.btnContinue.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvResultHint.setTag(null);
        // setRootTag links the root back to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the bit for everything. It falls inside both the 0x13 and 0x12 masks in
                // executeBindings, so the first bind computes text, colours and drawables even
                // before any variable is set. It also replaces the all-ones initial value of
                // mDirtyFlags.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter ran or invalidateAll was called since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a BR id this layout does not declare, so the caller knows the variable
        // was not consumed. A value of the wrong type for a known id fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.answer == variableId) {
            setAnswer((java.lang.String) variable);
        }
        else if (BR.result == variableId) {
            setResult((java.lang.Boolean) variable);
        }
        else if (BR.starsGet == variableId) {
            setStarsGet((java.lang.Boolean) variable);
        }
        else if (BR.stars == variableId) {
            setStars((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnswer(@Nullable java.lang.String Answer) {
        this.mAnswer = Answer;
        synchronized(this) {
            // 0x1 is the answer bit. It is inside 0x13 but not 0x12, so a new answer rebuilds only
            // the hint text, not the colours or drawables.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.answer);
        super.requestRebind();
    }
    @Override
    public void setResult(@Nullable java.lang.Boolean Result) {
        this.mResult = Result;
        synchronized(this) {
            // 0x2 is the result bit. It is in both 0x13 and 0x12, so a new result refreshes text,
            // colours, background and icon.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.result);
        super.requestRebind();
    }
    @Override
    public void setStars(@Nullable java.lang.Integer Stars) {
        this.mStars = Stars;
    }
    @Override
    public void setStarsGet(@Nullable java.lang.Boolean StarsGet) {
        this.mStarsGet = StarsGet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding watches no observable fields.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a setter running during the bind sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String answer = mAnswer;
        java.lang.Boolean result = mResult;
        java.lang.String resultMbooleanVar1TvResultHintAndroidStringDictationCorrectWordAnswerJavaLangObject = null;
        java.lang.String resultMbooleanVar1BooleanTrueTvResultHintAndroidStringDictationCorrectWordAnswerJavaLangObjectTvResultHintAndroidStringDictationCorrectTips = null;
        java.lang.Boolean resultMbooleanVar1 = false;
        android.graphics.drawable.Drawable mboundView1MbooleanVar1MboundView1AppCompatResourcesGetDrawableMboundView1ContextR_drawable_btn_conor_shape_dbffab_top_16dpMboundView1AppCompatResourcesGetDrawableMboundView1ContextR_drawable_btn_conor_shape_ffd7d7_top_16dp = null;
        int mboundView1JavaLangObjectTvResultHint1MboundView1JavaLangObjectTvResultHint2 = 0;
        android.graphics.drawable.Drawable mboundView4AppCompatResourcesGetDrawableMboundView4ContextR_drawable_ic_dictation_correctMboundView4AppCompatResourcesGetDrawableMboundView4ContextR_drawable_ic_dictation_wrong = null;
        int btnContinueAndroidColorColor_ff6634BtnContinueAndroidColorColor_78d300 = 0;

        if ((dirtyFlags & 0x13L) != 0) {
                // A null result leaves resultMbooleanVar1 false, so an unset result takes the
                // wrong-answer branch everywhere below.
                if (result != null) {
                    // read result
                    resultMbooleanVar1 = result;
                }
            if((dirtyFlags & 0x13L) != 0) {
                if(resultMbooleanVar1) {
                        // 0x40 and 0x20 record which text branch applies. Only 0x20, the false
                        // case, triggers formatting the answer into the hint further down.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(resultMbooleanVar1) {
                        dirtyFlags |= 0x5500L;
                }
                else {
                        dirtyFlags |= 0x2a80L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
        // Each ternary picks the correct or wrong variant. True gives ic_dictation_correct,
        // color_78d300 for the text and button tint, and the dbffab top background. False gives
        // ic_dictation_wrong, color_ff6634 and the ffd7d7 background.
        mboundView4AppCompatResourcesGetDrawableMboundView4ContextR_drawable_ic_dictation_correctMboundView4AppCompatResourcesGetDrawableMboundView4ContextR_drawable_ic_dictation_wrong = ((resultMbooleanVar1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ic_dictation_correct)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ic_dictation_wrong)));
                mboundView1JavaLangObjectTvResultHint1MboundView1JavaLangObjectTvResultHint2 = ((resultMbooleanVar1) ? (androidx.databinding.ViewDataBinding.getColorFromResource(tvResultHint, R.color.color_78d300)) : (androidx.databinding.ViewDataBinding.getColorFromResource(tvResultHint, R.color.color_ff6634)));
                btnContinueAndroidColorColor_ff6634BtnContinueAndroidColorColor_78d300 = ((resultMbooleanVar1) ? (androidx.databinding.ViewDataBinding.getColorFromResource(btnContinue, R.color.color_78d300)) : (androidx.databinding.ViewDataBinding.getColorFromResource(btnContinue, R.color.color_ff6634)));
        mboundView1MbooleanVar1MboundView1AppCompatResourcesGetDrawableMboundView1ContextR_drawable_btn_conor_shape_dbffab_top_16dpMboundView1AppCompatResourcesGetDrawableMboundView1ContextR_drawable_btn_conor_shape_ffd7d7_top_16dp = ((resultMbooleanVar1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.btn_conor_shape_dbffab_top_16dp)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.btn_conor_shape_ffd7d7_top_16dp)));
            }
        }
        // the "wrong answer" text is only built when the result is false
        if ((dirtyFlags & 0x20L) != 0) {
        resultMbooleanVar1TvResultHintAndroidStringDictationCorrectWordAnswerJavaLangObject = tvResultHint.getResources().getString(R.string.dictation_correct_word, answer);
        }
        // When answer or result changed, the hint is dictation_correct_tips if true, otherwise the
        // formatted answer. Example: setAnswer("cat") with result already false leaves dirty at
        // 0x1, the false branch adds 0x20, and the hint is rebuilt with "cat". The colours stay
        // untouched because no bit in 0x12 is set.
        if ((dirtyFlags & 0x13L) != 0) {
                if(resultMbooleanVar1) {
                    resultMbooleanVar1BooleanTrueTvResultHintAndroidStringDictationCorrectWordAnswerJavaLangObjectTvResultHintAndroidStringDictationCorrectTips = tvResultHint.getResources().getString(R.string.dictation_correct_tips);
                }
                else {
                    resultMbooleanVar1BooleanTrueTvResultHintAndroidStringDictationCorrectWordAnswerJavaLangObjectTvResultHintAndroidStringDictationCorrectTips = resultMbooleanVar1TvResultHintAndroidStringDictationCorrectWordAnswerJavaLangObject;
                }
        }
        // Colours and drawables are applied only under the same 0x12 mask they were computed
        // under. Otherwise the locals still hold their defaults and are not written to the views.
        if ((dirtyFlags & 0x12L) != 0) {
            if (this.btnContinue != null) {
                // ColorStateList.valueOf wraps the single colour, so the button tint is the same
                // in every state.
                androidx.core.view.ViewCompat.setBackgroundTintList(this.btnContinue, android.content.res.ColorStateList.valueOf(btnContinueAndroidColorColor_ff6634BtnContinueAndroidColorColor_78d300));
            }
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1MbooleanVar1MboundView1AppCompatResourcesGetDrawableMboundView1ContextR_drawable_btn_conor_shape_dbffab_top_16dpMboundView1AppCompatResourcesGetDrawableMboundView1ContextR_drawable_btn_conor_shape_ffd7d7_top_16dp);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, mboundView4AppCompatResourcesGetDrawableMboundView4ContextR_drawable_ic_dictation_correctMboundView4AppCompatResourcesGetDrawableMboundView4ContextR_drawable_ic_dictation_wrong);
            this.tvResultHint.setTextColor(mboundView1JavaLangObjectTvResultHint1MboundView1JavaLangObjectTvResultHint2);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvResultHint, resultMbooleanVar1BooleanTrueTvResultHintAndroidStringDictationCorrectWordAnswerJavaLangObjectTvResultHintAndroidStringDictationCorrectTips);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
