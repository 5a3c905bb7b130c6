/*
 * Runs one of two fixed actions on its payload, chosen by the type given at construction.
 */
package welderex.hub;

import androidx.room.RoomTrackingLiveData;

import com.welderex.account.repo.network.pojo.AccountLoginBean;
import com.welderex.framework.api.WelderexAppUiApi;
import com.welderex.framework.repo.network.pojo.AppBaseRequestBean;

public final class RunnableTask implements Runnable {
    public final Object payload;
    public final int type;

    public RunnableTask(Object obj, int i) {
        this.type = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.payload;
        // Type 0 expects a RoomTrackingLiveData; every other value, for example 1 or -1, treats
        // the payload as an AccountLoginBean and toasts its getMsg text, so a mismatched payload
        // throws ClassCastException.
        switch (i) {
            case 0:
                RoomTrackingLiveData.a((RoomTrackingLiveData) obj);
                return;
            default:
                AppBaseRequestBean accountLoginBean = (AccountLoginBean) obj;
                vk2.g(accountLoginBean, "$loginRequestBean");
                WelderexAppUiApi.Companion_2.showToast(accountLoginBean.getMsg());
                return;
        }
    }
}
