/*
 * Builds a lookup table from each member level's ordinal to the case number 1 to 4, so that a
 * switch can branch on a level through a fixed numbering.
 */
package welderex.hub;

import cn.telleto.android.digitize.repo.user.LwddV7MemberLevel;

/**
 * Maps {@link LwddV7MemberLevel} ordinals to switch case indexes.
 */
public abstract class MemberLevelSwitchMap {
    public static final int[] $SwitchMap$cn$telleto$android$digitize$repo$user$LwddV7MemberLevel;

    static {
        int[] ordinals = new int[LwddV7MemberLevel.values().length];
        // If a constant is missing from the enum at run time, the NoSuchFieldError is swallowed
        // and its slot stays 0, which no case matches.
        try {
            ordinals[LwddV7MemberLevel.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LwddV7MemberLevel.ADVANCED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LwddV7MemberLevel.INTERMEDIATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LwddV7MemberLevel.PRIMARY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$cn$telleto$android$digitize$repo$user$LwddV7MemberLevel = ordinals;
    }
}
