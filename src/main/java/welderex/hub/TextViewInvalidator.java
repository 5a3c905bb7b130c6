/*
 * Implements InvalidateCallback by posting a redraw of the wrapped TextView. postInvalidate queues
 * the redraw, so it can be called from a thread other than the UI thread.
 */
package welderex.hub;

import android.widget.TextView;

public final class TextViewInvalidator implements InvalidateCallback {
  public final TextView textView;
  public final int mode; // 失效方式
  @Override
  public final void invalidate() {
    switch (mode) {
      case 0:
        textView.postInvalidate();
        break;
      default:
        textView.postInvalidate();
        break;
    }
  }
  public TextViewInvalidator (TextView textView, int i) {
    super();
    mode = i;
    this.textView = textView;
  }
}
