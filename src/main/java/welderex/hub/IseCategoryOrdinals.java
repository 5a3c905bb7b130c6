/*
 * Builds, once at class load, an array indexed by IseCategory ordinal, so switch code can branch
 * on stable numbers. It maps READ_SYLLABLE to 1, READ_WORD to 2, READ_SENTENCE to 3 and
 * READ_CHAPTER to 4, and any other constant keeps 0. Each entry has its own NoSuchFieldError
 * catch, so a constant missing at run time leaves only its own slot at 0.
 */
package welderex.hub;

import com.welderex.ase.constant.WelderexAppIseConstant;

/**
 * {@link WelderexAppIseConstant.IseCategory} の ordinal から switch 用の番号への対応表。
 */
public abstract class IseCategoryOrdinals {
    public static final int[] $SwitchMap$com$welderex$ase$constant$WelderexAppIseConstant$IseCategory;

    static {
        int[] map = new int[WelderexAppIseConstant.IseCategory.values().length];
        try {
            map[WelderexAppIseConstant.IseCategory.READ_SYLLABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[WelderexAppIseConstant.IseCategory.READ_WORD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[WelderexAppIseConstant.IseCategory.READ_SENTENCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[WelderexAppIseConstant.IseCategory.READ_CHAPTER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$welderex$ase$constant$WelderexAppIseConstant$IseCategory = map;
    }
}
