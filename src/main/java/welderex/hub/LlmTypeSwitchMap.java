/*
 * Translates AppLLMType ordinals into switch case numbers 1 to 3; any type not listed here keeps
 * 0.
 */
package welderex.hub;

import com.welderex.vector.pojo.AppLLMType;

/** Maps {@link AppLLMType} ordinals to switch case numbers. */
public abstract class LlmTypeSwitchMap {
    public static final int[] $SwitchMap$com$welderex$vector$pojo$AppLLMType;

    static {
        int[] map = new int[AppLLMType.values().length];
        map[AppLLMType.MINILM_L6_V2.ordinal()] = 1;
        map[AppLLMType.BGE_EN.ordinal()] = 2;
        map[AppLLMType.BGE_ZH.ordinal()] = 3;
        $SwitchMap$com$welderex$vector$pojo$AppLLMType = map;
    }
}
