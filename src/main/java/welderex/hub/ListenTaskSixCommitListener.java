package welderex.hub;

import android.view.View;

import cn.telleto.android.digitize.module.listen.fragment.FragmentListenTaskSix;

/** Commit button of listening task six: opens the training when it is ready. */
public final class ListenTaskSixCommitListener implements View.OnClickListener {
   public final FragmentListenTaskSix target;

   public ListenTaskSixCommitListener(FragmentListenTaskSix target) {
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
            FragmentListenTaskSix task = this.target;
            task.openTrainingIfReady();
   }
}
