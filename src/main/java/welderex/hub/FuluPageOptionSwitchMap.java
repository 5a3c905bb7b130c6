/*
 * Builds a lookup from FuluPageOption ordinals to switch case numbers: 1 for LIST, 2 for CONTENT
 * and 0 for any other constant.
 */
package welderex.hub;

import cn.telleto.android.digitize.module.fulu.adapter.FuluPageOption;

public abstract class FuluPageOptionSwitchMap {
    public static final int[] $SwitchMap$cn$telleto$android$digitize$module$fulu$adapter$FuluStudyPagerAdapter$FuluPageOption;

    static {
        int[] switchMap = new int[FuluPageOption.values().length];
        try {
            switchMap[FuluPageOption.LIST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[FuluPageOption.CONTENT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$cn$telleto$android$digitize$module$fulu$adapter$FuluStudyPagerAdapter$FuluPageOption = switchMap;
    }
}
