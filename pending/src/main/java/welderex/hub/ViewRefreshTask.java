/*
 * Timer task whose type decides how the target is cast and what happens to it on each tick. Most
 * types check a running flag and post a DispatchRunnable or animator to the view, so the work
 * moves off the timer thread. Type 5 and the default branch call the target directly from the
 * timer thread.
 */
package welderex.hub;

import cn.telleto.android.digitize.module.listen.ui.ListenTrainingActivity;
import cn.telleto.android.digitize.widgets.FontTextView;

import com.welderex.framework.ui.view.AppBannerPromotionView;
import com.welderex.lib.lesson.repo.widgets.AudioImageView;
import com.welderex.log.api.WelderexLogApi;
import com.welderex.request.dao.ActivityHost;
import com.welderex.widget.AppAudioImageView;
import com.welderex.widget.AppAudioPlayView;

import java.util.TimerTask;

/**
 * 定时任务，按类型对目标对象执行刷新或重连等操作
 */
public final class ViewRefreshTask extends TimerTask {

	public final int type;

	public final Object target;

	public ViewRefreshTask(Object target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public void run() {
		// A target whose class doesn't match its type throws ClassCastException here.
		switch (type) {
			case 0:
				AppAudioImageView audioImageView = (AppAudioImageView) target;
				// When the flag is off, nothing is posted on this tick.
				if (audioImageView.animating) {
					audioImageView.post(new DispatchRunnable(audioImageView, 1));
				}
				break;
			case 1:
				AppAudioPlayView audioPlayView = (AppAudioPlayView) target;
				if (audioPlayView.playing) {
					audioPlayView.post(new AudioPlayAnimator(audioPlayView));
				}
				break;
			case 2:
				AppBannerPromotionView promotionView = (AppBannerPromotionView) target;
				if (promotionView.running) {
					promotionView.post(new DispatchRunnable(promotionView, 2));
				}
				break;
			case 3:
				AudioImageView audioImageView1 = (AudioImageView) target;
				if (audioImageView1.animating) {
					audioImageView1.post(new DispatchRunnable(audioImageView1, 7));
				}
				break;
			case 4:
				cn.telleto.android.digitize.widgets.AudioImageView subAudioImageView = (cn.telleto.android.digitize.widgets.AudioImageView) target;
				if (subAudioImageView.animating) {
					subAudioImageView.post(new DispatchRunnable(subAudioImageView, 8));
				}
				break;
			case 5:
				WelderexLogApi logApi = WelderexLogApi.INSTANCE;
				ActivityHost activityHost = (ActivityHost) target;
				// Logs the retry count and interval, then starts connecting again with true.
				logApi.nLog(activityHost.getTag() + "->onRetryConnect()->createWebSocket() retryCount=" + activityHost.retryCount + " retryInterval=" + activityHost.retryInterval);
				activityHost.startConnecting(true);
				break;
			case 6:
				RefreshController controller = (RefreshController) target;
				// Wraps this task itself in a DispatchRunnable posted through the controller's
				// poster.
				controller.poster.post(new DispatchRunnable(this, 13));
				break;
			case 7:
				FontTextView fontTextView = (FontTextView) target;
				// postInvalidate may be called off the UI thread; it schedules the redraw there.
				fontTextView.postInvalidate();
				break;
			default:
				ListenTrainingActivity activity = (ListenTrainingActivity) target;
				activity.updateProgress();
		}
	}
}
