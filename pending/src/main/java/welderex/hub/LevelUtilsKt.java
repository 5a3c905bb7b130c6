/*
 * Formats a level label with an S prefix: "K1-K3" in any letter case is returned as given, and a
 * label whose list from kotlin.text.d.I has two parts becomes a range or a plus form.
 */
package welderex.hub;

import java.util.List;

public abstract class LevelUtilsKt {
  public static final String formatLevel(String level) {
    Intrinsics.checkNotNullParameter(level, "level");
    if (level.equalsIgnoreCase("K1-K3")) {
      return level;
    }
    if (kotlin.text.d.e(level, "级", false)) {
      return "S" + level;
    }
    List parts = kotlin.text.d.I(level, new String[]{"-"});
    if (parts.size() != 2) {
      return "S" + level;
    }
    String grade1 = (String) parts.get(0);
    String grade2 = (String) parts.get(1);

    // Example: parts "4" and "4" give "S4+"; parts "2" and "5" give "S2-S5".
    if (Intrinsics.areEqual(grade1, grade2)) {
      return "S" + grade1 + "+";
    }

    return "S" + grade1 + "-S" + grade2;
  }
}
