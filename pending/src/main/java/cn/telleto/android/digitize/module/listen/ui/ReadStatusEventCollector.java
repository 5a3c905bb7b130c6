/*
 * Collects read status events for the listen training screen and acts on each event's name.
 * event_dismiss closes the training tasks dialog if one exists. event_check_result sends the
 * current progress to updateReadProgress with a true flag, but only when progress is present.
 * event_finish closes the dialog and then calls requireLogin with a follow-up action. Any other
 * name is ignored. emit always returns the unit value without suspending.
 */
package cn.telleto.android.digitize.module.listen.ui;

import androidx.fragment.app.DialogFragment;

import cn.telleto.android.digitize.module.listen.vm.ListenTrainViewModel;
import cn.telleto.android.digitize.pojo.ReadMaterialInfo;
import cn.telleto.android.digitize.pojo.ReadStatusEvent;

import welderex.hub.SuspendContinuation;
import welderex.hub.UnitValue;

import kotlinx.coroutines.flow.FlowCollector;

public final class ReadStatusEventCollector implements FlowCollector {
    public final ListenTrainingActivity activity;

    public ReadStatusEventCollector(ListenTrainingActivity listenTrainingActivity) {
        ListenTrainingActivity listenTrainingActivity2 = listenTrainingActivity;
        this.activity = listenTrainingActivity2;
    }

    @Override
    public final Object emit(Object obj, SuspendContinuation continuation) {
        ListenTrainingActivity listenTrainingActivity;
        // A null name would throw NullPointerException at the hashCode call below.
        String name = ((ReadStatusEvent) obj).getName();
        // String switch on the event name, compiled to hash codes
        int hashCode = name.hashCode();
        // The hash only narrows the choice. equals then confirms the name, so another string with
        // the same hash matches no branch.
        if (hashCode != 677631448) {
            if (hashCode != 884287673) {
                if (hashCode == 2056425957 && name.equals("event_dismiss")) {
                    listenTrainingActivity = activity;
                    // The tasks dialog is null when none was created, and then nothing is
                    // dismissed.
                    DialogFragment dialogFragment = listenTrainingActivity.getTrainTasksDialog();
                    if (dialogFragment != null) {
                        dialogFragment.dismiss();
                    }
                }
            } else if (name.equals("event_check_result")) {
                // progressLiveData holds nothing until a value has been set. A null value skips
                // the update.
                ReadMaterialInfo readMaterialInfo = (ReadMaterialInfo) ((ListenTrainViewModel) activity.getViewModel()).progressLiveData.getValue();
                if (readMaterialInfo != null) {
                    ((ListenTrainViewModel) activity.getViewModel()).updateReadProgress(readMaterialInfo, Boolean.TRUE);
                }
            }
        } else if (name.equals("event_finish")) {
            // The finish branch closes the dialog before requireLogin runs, so the dialog is gone
            // whatever requireLogin does next.
            listenTrainingActivity = activity;
            DialogFragment dialogFragment2 = listenTrainingActivity.getTrainTasksDialog();
            if (dialogFragment2 != null) {
                dialogFragment2.dismiss();
            }
            listenTrainingActivity.requireLogin(new ListenTrainingActivity$createObserver$6$1$1$1(listenTrainingActivity));
        }
        return UnitValue.INSTANCE;
    }
}
