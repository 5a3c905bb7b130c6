/*
 * Concrete binding for fragment_tab_mine that finds every view once at construction and binds no
 * values, since the layout declares no variables or observed fields. A static table maps view ids
 * to slots, and mapBindings walks the inflated tree into a 25-slot array. The private constructor
 * then casts each slot into the matching superclass field or private field. A single dirty-flag
 * word, guarded by synchronizing on the instance, tracks whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public class FragmentTabMineBindingImpl extends FragmentTabMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must agree with the indexes the private constructor reads; for
        // example, R.id.tv_about is slot 21 and becomes tvAbout. Slots 0, 1, 3 and 4 have no id
        // entry. The constructor treats them as the root FrameLayout, a LinearLayout and two
        // divider includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.share_divider, 2);
        sViewsWithIds.put(R.id.cl_upgrade_hint, 5);
        sViewsWithIds.put(R.id.tv_upgrade_six, 6);
        sViewsWithIds.put(R.id.upgrade_icon, 7);
        sViewsWithIds.put(R.id.member_centre_ll, 8);
        sViewsWithIds.put(R.id.buy_hint_image, 9);
        sViewsWithIds.put(R.id.tv_member_centre, 10);
        sViewsWithIds.put(R.id.tv_member_centre_hint, 11);
        sViewsWithIds.put(R.id.fl_choose_role, 12);
        sViewsWithIds.put(R.id.tv_choose_role, 13);
        sViewsWithIds.put(R.id.tv_choose_role_current, 14);
        sViewsWithIds.put(R.id.tv_share_to_other, 15);
        sViewsWithIds.put(R.id.tv_grade, 16);
        sViewsWithIds.put(R.id.tv_setting, 17);
        sViewsWithIds.put(R.id.ic_setting_alert, 18);
        sViewsWithIds.put(R.id.tv_feedback, 19);
        sViewsWithIds.put(R.id.ic_feedback_alert, 20);
        sViewsWithIds.put(R.id.tv_about, 21);
        sViewsWithIds.put(R.id.iv_app_promotion_container, 22);
        sViewsWithIds.put(R.id.iv_banner_promotion_container, 23);
        sViewsWithIds.put(R.id.copyright, 24);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final cn.telleto.android.digitize.databinding.LayoutDividerBinding mboundView11;
    @Nullable
    private final cn.telleto.android.digitize.databinding.LayoutDividerBinding mboundView12;

    public FragmentTabMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentTabMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, matching onFieldChange, which never reacts to a field.
        // Slot 2 is wrapped in LayoutDividerBinding.bind only when mapBindings found a view there;
        // otherwise null is passed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[8]
            , (bindings[2] != null) ? cn.telleto.android.digitize.databinding.LayoutDividerBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (bindings[3] != null) ? cn.telleto.android.digitize.databinding.LayoutDividerBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView12 = (bindings[4] != null) ? cn.telleto.android.digitize.databinding.LayoutDividerBinding.bind((android.view.View) bindings[4]) : null;
        // Associates this binding with the root view so the library can return it for that view
        // later.
        setRootTag(root);
        // Requests the first binding pass right after all views are captured.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing in this layout changes independently. This
                // narrower flag replaces the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use to write, so
            // the check agrees with the latest write from any thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a pass only marks the binding clean. hasPendingBindings
            // then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
