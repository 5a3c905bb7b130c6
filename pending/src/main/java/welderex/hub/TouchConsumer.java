/*
 * Touch listener whose return value depends on kind. Kinds 0 and 2, and any kind outside 0 to 3,
 * return true and so consume the event. Kind 1 returns false and lets it pass on. Kind 3 leaves
 * the answer to SearchView.i, the only case that uses the view and the event.
 */
package welderex.hub;

import android.view.MotionEvent;
import android.view.View;

import cn.telleto.android.digitize.module.lesson.ui.ReviewStudyActivity;
import cn.telleto.android.digitize.module.lesson.ui.StudyWordsIndexActivity;
import cn.telleto.android.digitize.widgets.dialog.DialogWordSelfWrite;

import com.google.android.material.search.SearchView;

public final class TouchConsumer implements View.OnTouchListener {

  public final int kind;

  public TouchConsumer(int kind) {

    this.kind = kind;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return switch (kind) {

      case 0 -> {
        int stable = DialogWordSelfWrite.$stable;
        yield true;
      }

      case 1 -> {
        int stable = DialogWordSelfWrite.$stable;
        yield false;
      }

      case 2 -> {
        int stable = ReviewStudyActivity.$stable;
        yield true;
      }

      case 3 -> SearchView.i(view, event);

      default -> {
        int stable = StudyWordsIndexActivity.$stable;
        yield true;
      }
    };
  }
}
