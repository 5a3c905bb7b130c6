/*
 * Compares two objects in a way chosen by kind. Kind 0 passes the function and both objects to
 * AndroidComposeViewAccessibilityDelegateCompat.c, and kinds 1 and 2 call the function with both
 * objects and return its numeric result as an int. Any other kind passes them to
 * SelectionRegistrarImpl.a.
 */
package welderex.hub;

import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

import cn.telleto.android.digitize.module.robot.vm.RobotViewModel;

import java.util.Comparator;

public final class SwitchComparator implements Comparator {

  public final int kind;
  public final CheckedAction function;

  public SwitchComparator(CheckedAction fn, int kind) {
    this.kind = kind;
    function = fn;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int compare(Object first, Object second) {
    return switch (kind) {
      case 0 -> AndroidComposeViewAccessibilityDelegateCompat.c(function, first, second);

      case 1 -> {
        var tmp0 = function;
        // The function must return a Number; anything else throws ClassCastException.
        yield ((Number) tmp0.invoke(first, second)).intValue();
      }

      case 2 -> {
        RobotViewModelCompanion companion = RobotViewModel.Companion;
        var tmp0 = function;
        yield ((Number) tmp0.invoke(first, second)).intValue();
      }

      default -> SelectionRegistrarImpl.a(function, first, second);
    };
  }
}
