/*
 * Renders a BaseToolbarConfig into the toolbar: title, back icon, two text buttons and one icon
 * button. setConfig sets bit 0x10 and schedules a rebind. executeBindings then reads the config
 * and registers four local fields. Slots 0 and 1 are the title and icon visibility as observables;
 * slots 2 and 3 are the icon and its click as LiveData. It then writes the views. When one of
 * those members changes, onFieldChange sets just its bit, so the next pass rewrites only the views
 * that depend on it. The other config values are read only on passes with bit 0x10 or 0x20.
 */
package cn.telleto.android.digitize.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import cn.telleto.android.digitize.pojo.BaseToolbarConfig;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.ActionClickListener3;

/**
 * Binds layout_binding_toolbar: config (its title, back action, the two text buttons and the icon
 * button). Dirty bits: 0x1 config.title, 0x2 config.drawableBtnOneVisible, 0x4 config.drawableBtnOne
 * value, 0x8 config.drawableBtnOneClick value, 0x10 config, 0x20 everything.
 */
public class LayoutBindingToolbarBindingImpl extends LayoutBindingToolbarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the toolbar's views by id to slots 1 to 5 of the view array, which is how
        // mapBindings finds them. Slot 3 becomes the public tvToolbarRight1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_toolbar_title, 2);
        sViewsWithIds.put(R.id.tv_toolbar_right1, 3);
        sViewsWithIds.put(R.id.tv_toolbar_right2, 4);
        sViewsWithIds.put(R.id.iv_toolbar_right1, 5);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    /** The back icon's click where the config gives none: back in the screen that shows it. */
    private final View.OnClickListener mCallback0 = new ActionClickListener3(0);
    /**
     * All ones only until the constructor's invalidateAll sets it to 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutBindingToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 view slots: the root at 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutBindingToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields, one per observable member the config exposes, numbered as onFieldChange
        // and executeBindings use them.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        setRootTag(root);
        // The first pass takes every branch, so the back icon gets a click handler even with no
        // config.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only config is declared, so other ids return false.
        if (BR.config == variableId) {
            setConfig((cn.telleto.android.digitize.pojo.BaseToolbarConfig) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setConfig(@Nullable cn.telleto.android.digitize.pojo.BaseToolbarConfig Config) {
        this.mConfig = Config;
        synchronized(this) {
            // 0x10 is in every mask that executeBindings tests, so a new config refreshes every
            // view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }

    /** localFieldId 0 to 3 are the config's title, icon visibility, icon and icon click. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications (BR._all) count; ObservableField, ObservableBoolean and
        // LiveData changes arrive as these. A property-specific id or a slot outside 0..3 returns
        // false, and no rebind is requested.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized(this) {
            // Slot n becomes bit 1 << n. Slot 2, the icon, gives 0x4, which only the 0x34 tests
            // match, so only the icon image is read again and reset.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one config even if setConfig runs
        // meanwhile.
        BaseToolbarConfig config = mConfig;
        String configTitle = null;
        boolean configDrawableBtnOneVisible = false;
        Drawable configDrawableBtnOne = null;
        View.OnClickListener configDrawableBtnOneClick = null;

        // 0x31 means title, config or everything. updateRegistration moves the slot-0 listener to
        // this ObservableField and drops the one on any previous config. A null field only drops
        // it, and the title stays null.
        if ((dirtyFlags & 0x31L) != 0) {
            ObservableField<String> title = config != null ? config.getTitle() : null;
            updateRegistration(0, title);
            if (title != null) {
                configTitle = title.get();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ObservableBoolean visible = config != null ? config.getDrawableBtnOneVisible() : null;
            // A missing ObservableBoolean counts as hidden.
            updateRegistration(1, visible);
            configDrawableBtnOneVisible = visible != null && visible.get();
        }
        if ((dirtyFlags & 0x34L) != 0) {
            MutableLiveData<Drawable> drawable = config != null ? config.getDrawableBtnOne() : null;
            // LiveData is observed only once the binding has a LifecycleOwner. Without one,
            // getValue still reads the current value on each pass, but changes do not start a
            // pass.
            updateLiveDataRegistration(2, drawable);
            // getValue is null before the LiveData is first set, which clears the image.
            configDrawableBtnOne = drawable != null ? drawable.getValue() : null;
        }
        if ((dirtyFlags & 0x38L) != 0) {
            MutableLiveData<View.OnClickListener> click = config != null ? config.getDrawableBtnOneClick() : null;
            updateLiveDataRegistration(3, click);
            configDrawableBtnOneClick = click != null ? click.getValue() : null;
        }

        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, configTitle);
        }
        // The text buttons are plain fields: they are read when the config is set.
        if ((dirtyFlags & 0x30L) != 0) {
            String textBtnOne = config != null ? config.getTextBtnOne() : null;
            String textBtnTwo = config != null ? config.getTextBtnTwo() : null;
            View.OnClickListener backClick = config != null ? config.getBackClickListener() : null;
            // A config with no back listener, or no config at all, falls back to mCallback0. So
            // after any pass with 0x10 or 0x20 the back icon has a non-null click listener.
            this.mboundView1.setOnClickListener(backClick != null ? backClick : mCallback0);
            TextViewBindingAdapter.setText(this.tvToolbarRight1, textBtnOne);
            // Null or empty text hides the button with GONE, so it takes no space. For example, ""
            // gives GONE and "Save" gives VISIBLE.
            this.tvToolbarRight1.setVisibility(TextUtils.isEmpty(textBtnOne) ? View.GONE : View.VISIBLE);
            // A null listener, as with no config, clears any earlier click handler on the button.
            this.tvToolbarRight1.setOnClickListener(config != null ? config.getTextBtnOneClick() : null);
            TextViewBindingAdapter.setText(this.mboundView4, textBtnTwo);
            this.mboundView4.setVisibility(TextUtils.isEmpty(textBtnTwo) ? View.GONE : View.VISIBLE);
            this.mboundView4.setOnClickListener(config != null ? config.getTextBtnTwoClick() : null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Visible only when the ObservableBoolean exists and holds true; otherwise GONE.
            this.mboundView5.setVisibility(configDrawableBtnOneVisible ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView5, configDrawableBtnOne);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Replaced on each change, so a null LiveData value removes the icon's click handler.
            this.mboundView5.setOnClickListener(configDrawableBtnOneClick);
        }
    }
}
