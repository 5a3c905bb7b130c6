/*
 * One click-handler class serves several buttons of a listening-training screen, and the int given
 * at construction picks the action. Type 0 closes the page, and types 1, 2 and 3 post 0, 1 and 2
 * to the view model's countLiveData. Any other value posts false to autoPlayLiveData.
 */
package welderex.hub;

import android.view.View;

import cn.telleto.android.digitize.module.listen.ui.ListenTrainingActivity;
import cn.telleto.android.digitize.module.listen.vm.ListenTrainViewModel;

public final class ListenClickListener implements View.OnClickListener {

    public final int type;
    public final ListenTrainingActivity activity;

    public ListenClickListener(ListenTrainingActivity listenTrainingActivity, int i) {
        this.type = i;
        this.activity = listenTrainingActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        ListenTrainingActivity listenTrainingActivity = this.activity;
        // postValue hands the value to the main thread, so observers see it after onClick returns
        // rather than during it.
        switch (i) {
            case 0: {
                int flags = ListenTrainingActivity.FLAGS;
                listenTrainingActivity.closePage();
                return;
            }
            case 1: {
                int flags = ListenTrainingActivity.FLAGS;
                NullChecks.g(listenTrainingActivity, "this$0");
                ((ListenTrainViewModel) listenTrainingActivity.getViewModel()).countLiveData.postValue(0);
                return;
            }
            case 2: {
                int flags = ListenTrainingActivity.FLAGS;
                NullChecks.g(listenTrainingActivity, "this$0");
                ((ListenTrainViewModel) listenTrainingActivity.getViewModel()).countLiveData.postValue(1);
                return;
            }
            case 3: {
                int flags = ListenTrainingActivity.FLAGS;
                NullChecks.g(listenTrainingActivity, "this$0");
                ((ListenTrainViewModel) listenTrainingActivity.getViewModel()).countLiveData.postValue(2);
                return;
            }
            // Any code outside 0 to 3 reaches this branch and stops auto-play.
            default: {
                int flags = ListenTrainingActivity.FLAGS;
                NullChecks.g(listenTrainingActivity, "this$0");
                ((ListenTrainViewModel) listenTrainingActivity.getViewModel()).autoPlayLiveData.postValue(Boolean.FALSE);
                return;
            }
        }
    }
}
