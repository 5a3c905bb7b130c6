/*
 * Maps seven lowercase language-region keys to indices 0 to 6, and lists four speech model names.
 */
package welderex.hub;

import kotlin.Pair;

public abstract class LanguageConstants {

    public static final Object languageCodes = kotlin.collections.MapsKt.mapOf(new Pair("zh_cn", 0), new Pair("en_us", 1), new Pair("ja_jp", 2), new Pair("fr_fr", 3), new Pair("ru_ru", 4), new Pair("ko_ko", 5), new Pair("es_es", 6));
    public static final String[] speechModelNames = {"asr_cn", "asr_en", "ase_cn", "ase_en"};
}
