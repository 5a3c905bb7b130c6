package cn.telleto.android.digitize.module.reader.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when the task-two result dialog closes: tells the training screen to check the result.
 */
public final class TaskTwoCommitAction implements Function0<Unit> {
    private final ReadTrainTaskTwoFragment fragment;

    public TaskTwoCommitAction(ReadTrainTaskTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        fragment.getParentViewModel().emitStatus("event_check_result");
        return Unit.INSTANCE;
    }
}
