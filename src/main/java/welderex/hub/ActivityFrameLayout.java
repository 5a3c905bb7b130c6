/*
 * Abstract frame layout bound to the activity that built it and a tag string; tagMatches compares
 * that tag with a fixed string.
 */
package welderex.hub;

import android.app.Activity;
import android.widget.FrameLayout;

public abstract class ActivityFrameLayout extends FrameLayout {
  public final static int DEFAULT_VALUE = 0;

  public final Activity activity;
  public final String tag;

  public ActivityFrameLayout(Activity activity, String tag) {
    super(activity);
    this.activity = activity;
    this.tag = tag;
  }

  public final boolean tagMatches() {
    return "".equals(tag);
  }
}
