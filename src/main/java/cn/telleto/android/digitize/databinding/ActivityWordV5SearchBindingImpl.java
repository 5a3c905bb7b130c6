/*
 * Binds the word-search screen to a SearchViewModel and a click proxy, keeping a bit mask of what
 * has changed and redrawing only those parts. Setters and LiveData change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the mask under the
 * object's lock, reads the model's four LiveData fields, and updates toolbar icons, tints,
 * clickability, visibility, padding, fonts and the title text. The two detail image buttons get
 * forwarders whose clicks come back into _internalCallbackOnClick. That method moves the search
 * word one step back or forward through the model's history and posts false to both button states.
 */
package cn.telleto.android.digitize.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.telleto.android.digitize.module.dict.ui.WordSearchV5Activity;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.ClickForwarder;
import welderex.hub.FontHelper;
import welderex.hub.SearchViewModel;
import welderex.hub.ViewVisibilityUtils;

import java.util.Collection;

public class ActivityWordV5SearchBindingImpl extends ActivityWordV5SearchBinding implements ClickForwarder.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the search toolbar row gets a fixed slot by id (slot 11); mapBindings fills the
        // other slots of the 12-element bindings array from the layout's tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_search_toobar, 11);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final LayoutDividerBinding mboundView01;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView7;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback19;
    /**
     * mCallback19 and mCallback20 serve the left and right detail image buttons; executeBindings
     * attaches them, and their clicks reach _internalCallbackOnClick with source id 1 or 2.
     */
    @Nullable
    private final View.OnClickListener mCallback20;

    /**
     * mapBindings walks the root's view tree into a 12-slot array, and the private constructor
     * unpacks that array by index.
     */
    public ActivityWordV5SearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityWordV5SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, matching ids 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (FrameLayout) bindings[8]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[9]
            , (LinearLayout) bindings[11]
            , (EditText) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views; setRootTag below then ties
        // the root to this binding.
        this.container.setTag(null);
        this.ivBackHome.setTag(null);
        this.ivDetailLeft.setTag(null);
        this.ivDetailRight.setTag(null);
        this.ivInputDel.setTag(null);
        this.keyboardContent.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 10 holds an included divider layout, which is bound only when that view exists, so
        // mboundView01 may be null.
        this.mboundView01 = bindings[10] != null ? LayoutDividerBinding.bind((View) bindings[10]) : null;
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.searchView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new ClickForwarder(this, 1);
        // Source ids 1 and 2 must match the cases in _internalCallbackOnClick: 1 steps back and 2
        // steps forward.
        mCallback20 = new ClickForwarder(this, 2);
        // Marks everything dirty so the first executeBindings pass draws all views, fonts
        // included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit: every section mask in executeBindings contains it,
                // and the font step tests it alone, so this single bit forces every update.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock the setters use, so a bit set on another thread is
        // seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than vm or click returns false, telling the caller the variable was not
        // handled.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((SearchViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((WordSearchV5Activity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SearchViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is part of all four LiveData section masks, so a new model makes
            // executeBindings reread and re-register every field of it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable WordSearchV5Activity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x20 appears in no mask in executeBindings, because the proxy is read from
            // mClick only when a click arrives.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 left state, 1 index
        // toolbar state, 2 title, 3 right state. Any other id changes nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLeftBtnState((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeVmIndexToolbarState((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeVmToolbarTitleData((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeVmRightBtnState((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLeftBtnState(MutableLiveData<Boolean> VmLeftBtnState, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1, which drives the left-button section
        // (mask 0x51); returning true tells the base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIndexToolbarState(MutableLiveData<Boolean> VmIndexToolbarState, int fieldId) {
        // Bit 0x2 drives the 0x52 section: back icon, bottom padding and visibility of the search
        // views.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmToolbarTitleData(MutableLiveData<String> VmToolbarTitleData, int fieldId) {
        // Bit 0x4 drives only the title text step (mask 0x54).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRightBtnState(MutableLiveData<Boolean> VmRightBtnState, int fieldId) {
        // Bit 0x8 drives the right-button tint and clickability (mask 0x58).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change that lands while views
            // are being updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel vm = mVm;
        boolean leftBtnEnabled = false;
        LiveData<Boolean> vmLeftBtnState = null;
        int vmLeftBtnStateColor = 0;
        float containerPaddingBottom = 0;
        String vmToolbarTitleDataGet = null;
        LiveData<Boolean> vmIndexToolbarState = null;
        boolean indexToolbarShown = false;
        boolean indexToolbarHidden = false;
        int vmRightBtnStateColor = 0;
        boolean rightBtnEnabled = false;
        LiveData<String> vmToolbarTitleData = null;
        LiveData<Boolean> vmRightBtnState = null;
        Drawable backHomeDrawable = null;

        // 0x5f is the union of the four section masks 0x51, 0x52, 0x54 and 0x58; each one is a
        // field bit plus 0x10 (new model) and 0x40 (full refresh). Example: a leftBtnState change
        // sets only 0x1, so only the 0x51 reads and view updates run.
        if ((dirtyFlags & 0x5fL) != 0) {

            if ((dirtyFlags & 0x51L) != 0) {
                    if (vm != null) {
                        // read vm.leftBtnState
                        vmLeftBtnState = vm.leftBtnState;
                    }
                    // Registration runs even when vm is null, so the observer for local id 0
                    // follows whichever LiveData the current model holds.
                    updateLiveDataRegistration(0, vmLeftBtnState);

                    // safeUnbox turns a null Boolean into false, so an unset state reads as
                    // disabled.
                    if (vmLeftBtnState != null) {
                        // read vm.leftBtnState.getValue()
                        leftBtnEnabled = ViewDataBinding.safeUnbox(vmLeftBtnState.getValue());
                    }
                if((dirtyFlags & 0x51L) != 0) {
                    if(leftBtnEnabled) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // When enabled, the left icon is tinted base_white; otherwise it is tinted
                    // btn_disabled. The same boolean later sets whether the button is clickable.
                    vmLeftBtnStateColor = leftBtnEnabled
                        ? getColorFromResource(ivDetailLeft, R.color.base_white)
                        : getColorFromResource(ivDetailLeft, R.color.btn_disabled);
            }
            if ((dirtyFlags & 0x52L) != 0) {
                    if (vm != null) {
                        // read vm.indexToolbarState
                        vmIndexToolbarState = vm.indexToolbarState;
                    }
                    updateLiveDataRegistration(1, vmIndexToolbarState);

                    if (vmIndexToolbarState != null) {
                        // read vm.indexToolbarState.getValue()
                        indexToolbarShown = ViewDataBinding.safeUnbox(vmIndexToolbarState.getValue());
                    }
                if((dirtyFlags & 0x52L) != 0) {
                    if(indexToolbarShown) {
                            dirtyFlags |= 0x500L;
                    }
                    else {
                            dirtyFlags |= 0x280L;
                    }
                }

                    // True picks the home icon and false picks the back icon.
                    backHomeDrawable = AppCompatResources.getDrawable(ivBackHome.getContext(), indexToolbarShown ? R.drawable.ic_home_white_24dp : R.drawable.ic_back_24dp);
                    // Bottom padding takes the search_bottom_input_range dimension only while the
                    // state is true; otherwise it stays 0, so the update below resets the padding
                    // to zero.
                    if (indexToolbarShown) {
                        containerPaddingBottom = container.getResources().getDimension(R.dimen.search_bottom_input_range);
                    }
                    // The title view is driven by this inverse, while the other views in the
                    // section use the flag itself.
                    indexToolbarHidden = !indexToolbarShown;
            }
            if ((dirtyFlags & 0x54L) != 0) {
                    if (vm != null) {
                        // read vm.toolbarTitleData
                        vmToolbarTitleData = vm.toolbarTitleData;
                    }
                    updateLiveDataRegistration(2, vmToolbarTitleData);

                    // A null LiveData or a null value leaves the title null, and that null is what
                    // setTextSafely receives.
                    if (vmToolbarTitleData != null) {
                        // read vm.toolbarTitleData.getValue()
                        vmToolbarTitleDataGet = vmToolbarTitleData.getValue();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                    if (vm != null) {
                        // read vm.rightBtnState
                        vmRightBtnState = vm.rightBtnState;
                    }
                    updateLiveDataRegistration(3, vmRightBtnState);

                    if (vmRightBtnState != null) {
                        // read vm.rightBtnState.getValue()
                        rightBtnEnabled = ViewDataBinding.safeUnbox(vmRightBtnState.getValue());
                    }
                if((dirtyFlags & 0x58L) != 0) {
                    if(rightBtnEnabled) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    vmRightBtnStateColor = rightBtnEnabled
                        ? getColorFromResource(ivDetailRight, R.color.base_white)
                        : getColorFromResource(ivDetailRight, R.color.btn_disabled);
            }
        }
        // Views are written only for sections whose bits were set, so a title change alone leaves
        // padding and visibility untouched.
        if ((dirtyFlags & 0x52L) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.container, containerPaddingBottom);
            ImageViewBindingAdapter.setImageDrawable(this.ivBackHome, backHomeDrawable);
            ViewVisibilityUtils.setVisibilityVisible(this.ivInputDel, indexToolbarShown);
            ViewVisibilityUtils.setVisibilityGone(this.keyboardContent, indexToolbarShown);
            ViewVisibilityUtils.setVisibilityVisibleElseGone(this.mboundView2, indexToolbarShown);
            ViewVisibilityUtils.setVisibilityVisible(this.mboundView7, indexToolbarHidden);
            ViewVisibilityUtils.setVisibilityVisible(this.searchView, indexToolbarShown);
        }
        // On builds below API 21 the tint is skipped, and only the listener and clickability are
        // updated.
        if ((dirtyFlags & 0x51L) != 0) {
            // image tint needs api 21
            if (getBuildSdkInt() >= 21) {
                this.ivDetailLeft.setImageTintList(Converters.convertColorToColorStateList(vmLeftBtnStateColor));
            }
            // setOnClick attaches mCallback19 and sets the view's clickable flag from the left
            // state, so a false state leaves the button unclickable.
            ViewBindingAdapter.setOnClick(this.ivDetailLeft, mCallback19, leftBtnEnabled);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // image tint needs api 21
            if (getBuildSdkInt() >= 21) {
                this.ivDetailRight.setImageTintList(Converters.convertColorToColorStateList(vmRightBtnStateColor));
            }
            ViewBindingAdapter.setOnClick(this.ivDetailRight, mCallback20, rightBtnEnabled);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Fonts are applied only when the full-refresh bit 0x40 is set, so data changes alone
            // never reload them.
            FontHelper.applyFont(this.mboundView7, "font/wys_lwddgjyycd.ttf");
            FontHelper.applyFont(this.searchView, "font/wys_lwddgjyycd.ttf");
        }
        if ((dirtyFlags & 0x54L) != 0) {
            FontHelper.setTextSafely(this.mboundView7, vmToolbarTitleDataGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The proxy is read at click time; when none is set, both cases do nothing.
        WordSearchV5Activity.ClickProxy click = mClick;

        switch(sourceId) {
            case 1: {
                if (click != null) {
                    // step back to the previous word in the list
                    WordSearchV5Activity activity = click.getActivity();
                    MutableLiveData<String> searchWord = activity.getDictViewModel().getSearchWord();
                    SearchViewModel searchVm = activity.getSearchViewModel();
                    Collection<String> words = searchVm.getHistory();
                    int index;
                    String word;
                    // Steps back only when the history is non-empty and the index is at least 1;
                    // index is assigned only if the first two checks pass. Example: history [a, b,
                    // c] with index 2 gives b; index 0 gives an empty string.
                    if (words != null && !words.isEmpty() && (index = searchVm.getIndex()) >= 1) {
                        searchVm.setNavigationAction(1);
                        word = searchVm.getHistory().get(index - 1);
                    } else {
                        word = "";
                    }
                    // A null history entry is posted as an empty string; postValue hands the value
                    // to the main thread later, so observers see it after this method returns.
                    searchWord.postValue(word != null ? word : "");
                    MutableLiveData<Boolean> leftBtnState = activity.getSearchViewModel().leftBtnState;
                    Boolean disabled = Boolean.FALSE;
                    // Both button states are posted false whichever branch ran, so if this
                    // SearchViewModel is the bound one, the next rebind tints both buttons
                    // btn_disabled and makes them unclickable.
                    leftBtnState.postValue(disabled);
                    activity.getSearchViewModel().rightBtnState.postValue(disabled);
                }
                break;
            }
            case 2: {
                if (click != null) {
                    // step forward to the next word in the list
                    WordSearchV5Activity activity = click.getActivity();
                    MutableLiveData<String> searchWord = activity.getDictViewModel().getSearchWord();
                    SearchViewModel searchVm = activity.getSearchViewModel();
                    Collection<String> words = searchVm.getHistory();
                    String word;
                    // Steps forward only while the index is below the last position. Example:
                    // history [a, b, c] with index 1 gives c; index 2 gives an empty string.
                    if (words != null && !words.isEmpty() && searchVm.getIndex() < searchVm.getHistory().size() - 1) {
                        searchVm.setNavigationAction(2);
                        // Unlike the back case, the index is read again after
                        // setNavigationAction(2), so the entry taken depends on what getIndex
                        // returns at this point.
                        word = searchVm.getHistory().get(searchVm.getIndex() + 1);
                    } else {
                        word = "";
                    }
                    searchWord.postValue(word != null ? word : "");
                    MutableLiveData<Boolean> leftBtnState = activity.getSearchViewModel().leftBtnState;
                    Boolean disabled = Boolean.FALSE;
                    // As in the back case, both states are posted false.
                    leftBtnState.postValue(disabled);
                    activity.getSearchViewModel().rightBtnState.postValue(disabled);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
