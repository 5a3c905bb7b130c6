/*
 * Binds a choice row of a listening question to three views: the root LinearLayout, a TextView
 * showing the option text, and an ImageView for the right-or-wrong icon. Each setter stores its
 * value, sets one dirty bit, notifies listeners and asks for a rebind. executeBindings later takes
 * and clears the dirty bits under the instance lock and updates only the views whose inputs
 * changed. Checked picks the background and text colour, answer picks the icon image, and passed
 * drives the icon's visibility.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.ViewVisibilityUtils;

public class LayoutListenQuestionChoiceItemBindingImpl extends LayoutListenQuestionChoiceItemBinding {

    /**
     * Neither included layouts nor id-mapped views are used, so all three views are found through
     * their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public LayoutListenQuestionChoiceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 passed to mapBindings is the slot count, so the bindings array holds indices 0 to
        // 2 and the constructor below reads each one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutListenQuestionChoiceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tag is cleared once the view reference has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marking everything dirty here makes the first executeBindings push all four values,
        // including nulls, into the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit, and every mask tested in executeBindings
                // includes it, so every view is refreshed on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a setter ran, or invalidateAll did, after the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the generated BR id; a value of the wrong type makes the cast throw
        // ClassCastException, and an unknown id returns false with nothing stored.
        boolean variableSet = true;
        if (BR.passed == variableId) {
            setPassed((java.lang.Boolean) variable);
        }
        else if (BR.checked == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (BR.answer == variableId) {
            setAnswer((java.lang.Boolean) variable);
        }
        else if (BR.option == variableId) {
            setOption((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPassed(@Nullable java.lang.Boolean Passed) {
        // Each setter follows this pattern and owns one bit: passed 0x1, checked 0x2, answer 0x4,
        // option 0x8.
        this.mPassed = Passed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.passed);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }
    @Override
    public void setAnswer(@Nullable java.lang.Boolean Answer) {
        this.mAnswer = Answer;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.answer);
        super.requestRebind();
    }
    @Override
    public void setOption(@Nullable java.lang.String Option) {
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed to super is 0), so
        // there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during binding sets a fresh
        // bit for the next pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Passed = mPassed;
        java.lang.Boolean Checked = mChecked;
        java.lang.Boolean Answer = mAnswer;
        java.lang.String Option = mOption;
        boolean passedViewVISIBLEPassedViewGONE = false;
        int colorFromResourceMboundView1AndroidColorCOLOR_THEME_LISTENMboundView1AndroidColorFONT_COLOR_MAIN = 0;
        boolean isChecked = false;
        android.graphics.drawable.Drawable mboundView0AndroidGraphicsDrawableDrawableBgDrawableBtnConorShapeOutlineThinListenAndroidGraphicsDrawableDrawableBtnConorShapeOutlineThinE3e3e3 = null;
        android.graphics.drawable.Drawable mboundView2AndroidGraphicsDrawableDrawableIcQuestionRightMboundView2AndroidGraphicsDrawableDrawableIcQuestionWrong = null;

        if ((dirtyFlags & 0x11L) != 0) {
                // safeUnbox turns a null Passed into false, so the icon's visibility call receives
                // false until passed is set to true.
                passedViewVISIBLEPassedViewGONE = ViewDataBinding.safeUnbox(Passed);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // A null Checked also unboxes to false and takes the unchecked branch.
                isChecked = ViewDataBinding.safeUnbox(Checked);
            if((dirtyFlags & 0x12L) != 0) {
                if(isChecked) {
                        dirtyFlags |= 0x440L;
                }
                else {
                        dirtyFlags |= 0x220L;
                }
            }

                // Example: checked true gives color_theme_listen text and the
                // btn_conor_shape_outline_thin_listen background; false or null gives
                // font_color_main and the btn_conor_shape_outline_thin_e3e3e3 background.
                colorFromResourceMboundView1AndroidColorCOLOR_THEME_LISTENMboundView1AndroidColorFONT_COLOR_MAIN = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView1, isChecked ? R.color.color_theme_listen : R.color.font_color_main);
                mboundView0AndroidGraphicsDrawableDrawableBgDrawableBtnConorShapeOutlineThinListenAndroidGraphicsDrawableDrawableBtnConorShapeOutlineThinE3e3e3 = isChecked ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.btn_conor_shape_outline_thin_listen) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.btn_conor_shape_outline_thin_e3e3e3);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                boolean isAnswer = ViewDataBinding.safeUnbox(Answer);

                if((dirtyFlags & 0x14L) != 0) {
                    if(isAnswer) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // Answer true shows ic_question_right; false or null shows ic_question_wrong,
                // whether or not the icon is visible.
                mboundView2AndroidGraphicsDrawableDrawableIcQuestionRightMboundView2AndroidGraphicsDrawableDrawableIcQuestionWrong = isAnswer ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_question_right) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_question_wrong);
        }
        // Background and text colour are applied together because both come from the single
        // checked value computed above.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, mboundView0AndroidGraphicsDrawableDrawableBgDrawableBtnConorShapeOutlineThinListenAndroidGraphicsDrawableDrawableBtnConorShapeOutlineThinE3e3e3);
            this.mboundView1.setTextColor(colorFromResourceMboundView1AndroidColorCOLOR_THEME_LISTENMboundView1AndroidColorFONT_COLOR_MAIN);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Option is passed through unchanged, so a null option reaches the adapter as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, Option);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewVisibilityUtils.setVisible(this.mboundView2, passedViewVISIBLEPassedViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, mboundView2AndroidGraphicsDrawableDrawableIcQuestionRightMboundView2AndroidGraphicsDrawableDrawableIcQuestionWrong);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Passed
        flag 1 (0x2L): Checked
        flag 2 (0x4L): Answer
        flag 3 (0x8L): Option
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
