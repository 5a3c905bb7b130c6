/*
 * Timer task that eases a wheel view toward a target offset, moving a tenth of the remaining
 * distance on each run. Each step adds to the view's total scroll and posts message 1000. When the
 * distance is used up, or the step would cross the first or last item while wheelView.A is false,
 * it calls a() and posts 3000 instead.
 */
package welderex.hub;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class WheelScrollTask extends TimerTask {
  public final WheelView wheelView;
  public final int initialScrollY;
  public int remainingScroll = Integer.MAX_VALUE;
  public int scrollStep = 0;

  public WheelScrollTask(WheelView wheelView, int initialScrollY) {
    this.wheelView = wheelView;
    this.initialScrollY = initialScrollY;
  }

  @Override
  public final void run() {
    // MAX_VALUE marks the first run, so the distance is loaded from initialScrollY only once.
    if (remainingScroll == Integer.MAX_VALUE) {
      remainingScroll = initialScrollY;
    }
    // With 57 remaining the step is 5, since the cast truncates; any distance below 10 in size
    // truncates to 0, so the step is forced to 1 or -1 to keep moving.
    scrollStep = (int) (remainingScroll * 0.1F);
    if (scrollStep == 0) {
      if (remainingScroll < 0) {
        scrollStep = -1;
      } else {
        scrollStep = 1;
      }
    }
    // Ends once within 1 of the target, without applying another step.
    if (Math.abs(remainingScroll) <= 1) {
      wheelView.a();
      wheelView.getHandler().sendEmptyMessage(3000);
    } else {
      wheelView.setTotalScrollY(wheelView.getTotalScrollY() + scrollStep);
      if (!wheelView.A) {
        float itemHeight = wheelView.getItemHeight();
        // With init position 2, 10 items and item height 50, topLimit is -100 and bottomLimit is
        // 350.
        float topLimit = ((float) -wheelView.getInitPosition()) * itemHeight;
        float bottomLimit = 
            ((float)
                        ((wheelView.getItemsCount() - 1) - wheelView.getInitPosition()))
                * itemHeight;
        if (wheelView.getTotalScrollY() <= topLimit
            || wheelView.getTotalScrollY() >= bottomLimit) {
          // Takes back the step that reached a limit before stopping.
          wheelView.setTotalScrollY(wheelView.getTotalScrollY() - scrollStep);
          wheelView.a();
          wheelView.getHandler().sendEmptyMessage(3000);
          return;
        }
      }
      wheelView.getHandler().sendEmptyMessage(1000);
      remainingScroll -= scrollStep;
    }
  }
}
