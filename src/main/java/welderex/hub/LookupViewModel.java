/*
 * ViewModel that holds the lookup screen's state as MutableLiveData fields, together with a
 * ViewHolderCache. Each field is created empty in the constructor, so observers get no value until
 * other code sets one.
 */
package welderex.hub;

import androidx.lifecycle.MutableLiveData;

import cn.telleto.android.digitize.module.base.BaseViewModel;

public final class LookupViewModel extends BaseViewModel {

    public final MutableLiveData resultState;
    public final MutableLiveData settingsState;
    public final MutableLiveData historyState;
    public final MutableLiveData suggestions;
    public final MutableLiveData selectedWord;
    public final MutableLiveData progressState;
    public final MutableLiveData errorState;
    public final MutableLiveData loadingState;
    public final MutableLiveData contentState;
    public final MutableLiveData emptyState;
    public final ViewHolderCache repository;

    public LookupViewModel() {
        MutableLiveData lookupLoadingState = new MutableLiveData();
        this.loadingState = lookupLoadingState;
        MutableLiveData lookupErrorState = new MutableLiveData();
        this.errorState = lookupErrorState;
        MutableLiveData emptyState = new MutableLiveData();
        // Follow the field each instance is assigned to, not the name of its local: this one
        // becomes contentState, and the next becomes progressState.
        this.contentState = emptyState;
        MutableLiveData selectedWord = new MutableLiveData();
        this.progressState = selectedWord;
        MutableLiveData emptyContent = new MutableLiveData();
        this.emptyState = emptyContent;
        new MutableLiveData();
        MutableLiveData selectWords = new MutableLiveData();
        this.selectedWord = selectWords;
        MutableLiveData suggestions = new MutableLiveData();
        this.suggestions = suggestions;
        // The cache is created once and lasts as long as this view model.
        this.repository = new ViewHolderCache();
        MutableLiveData pointDetails = new MutableLiveData();
        this.historyState = pointDetails;
        new MutableLiveData();
        MutableLiveData settingsState = new MutableLiveData();
        this.settingsState = settingsState;
        MutableLiveData resultState = new MutableLiveData();
        this.resultState = resultState;
        MutableLiveData apiKeyState = new MutableLiveData();
    }
}
