package welderex.hub;

import android.view.MotionEvent;
import android.view.View;

/** Consumes every touch, so the views under the one it is set on get none. */
public final class TouchBlockListener implements View.OnTouchListener {

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return true;
  }
}
