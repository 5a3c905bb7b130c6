/*
 * At class load, builds a table indexed by LwddV7MemberLevel ordinal, giving 1 to 4 for PRIMARY,
 * INTERMEDIATE, ADVANCED and NONE; any other constant keeps 0.
 */
package welderex.hub;

import cn.telleto.android.digitize.repo.user.LwddV7MemberLevel;

/**
 * Maps each member level's ordinal to its case number in switch statements.
 */
public abstract class LevelSwitchMap {
    public static final int[] $SwitchMap$cn$telleto$android$digitize$repo$user$LwddV7MemberLevel;

    static {
        // Sizing by values().length keeps every ordinal in range.
        int[] levels = new int[LwddV7MemberLevel.values().length];
        // Each assignment has its own guard, so a constant missing at run time leaves only its own
        // slot at 0.
        try {
            levels[LwddV7MemberLevel.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            levels[LwddV7MemberLevel.INTERMEDIATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            levels[LwddV7MemberLevel.ADVANCED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            levels[LwddV7MemberLevel.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$cn$telleto$android$digitize$repo$user$LwddV7MemberLevel = levels;
    }
}
