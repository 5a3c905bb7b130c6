/*
 * View model built on BaseViewModel whose constructor creates one MutableLiveData set to false and
 * another with no value.
 */
package welderex.hub;

import androidx.lifecycle.MutableLiveData;

import cn.telleto.android.digitize.module.base.BaseViewModel;

public final class LiveDataViewModel extends BaseViewModel {

    public LiveDataViewModel() {
        new MutableLiveData(Boolean.FALSE);
        new MutableLiveData();
    }
}
