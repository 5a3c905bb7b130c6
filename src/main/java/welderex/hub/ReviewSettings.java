/*
 * Collects fixed code lists and name lookups, all built once when the class loads. Codes are
 * strings. The maps key exam and school-stage names to a code, a wordbook name or a level tag, and
 * several arrays reuse the same codes. Loading the class also constructs a
 * SharedPreferenceDelegate and computes appPrefix.
 */
package welderex.hub;

import com.welderex.framework.api.WelderexAppEnvApi;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate;

public abstract class ReviewSettings {

    /**
     * Reading ColumnCodes.INSTANCE here makes ColumnCodes initialize whenever ReviewSettings does.
     */
    public static final ColumnCodes helper = ColumnCodes.INSTANCE;
    public static final List<String> primaryCodes = ListUtils.listOf("5116", "5340");
    public static final List<String> juniorCodes = ListUtils.listOf("5336", "5337");
    public static final List<String> seniorCodes = ListUtils.listOf("5338", "5339");
    /**
     * Holds the junior and senior codes plus 5031, but none of primaryCodes.
     */
    public static final List<String> allLevelCodes = ListUtils.listOf("5336", "5337", "5338", "5339", "5031");
    public static final ArrayList<String> priorityCodes = ListUtils.arrayListOf("104", "253", "103", "115", "113", "112", "111");
    // Nothing in the tree gives these codes' values (DefaultCodes is missing).
    public static final String[] pathCodes = new String[0];
    /**
     * These are the codes that examNameToCode gives for 四级 and 六级.
     */
    public static final String[] hiddenCodes = {"3134", "3135"};
    public static final String[] listCodes = {"3308", "3309", "3310", "3311", "3312", "3313", "3314", "3315", "3316", "3317", "3318", "3319", "3320", "3321", "3322", "3323", "3324", "3325", "3326", "3327", "3328", "3329", "3330"};
    public static final String[] sectionCodes = {"3162", "3163", "3164", "3165", "3345"};
    /** The other name of {@link #sectionCodes}. */
    public static final String[] SECTION_CODES = sectionCodes;
    /**
     * Equals the first four sectionCodes (3162 to 3165) followed by every entry of trailingCodes,
     * in order.
     */
    public static final String[] extendedCodes = {"3162", "3163", "3164", "3165", "3302", "3303", "3304", "3305", "3306", "3307", "3266"};
    public static final String[] trailingCodes = {"3302", "3303", "3304", "3305", "3306", "3307", "3266"};
    public static final String[] singleCode = {"3137"};
    /**
     * Some names share a code: 雅思 and 留学 both give 3146, and each school stage appears with and
     * without 生 under one code.
     */
    public static final java.util.Map<String, String> examNameToCode = kotlin.collections.MapsKt.mapOf(
        new Pair("四级", "3134"),
        new Pair("六级", "3135"),
        new Pair("考研", "3136"),
        new Pair("托福", "3145"),
        new Pair("雅思", "3146"),
        new Pair("GRE", "3147"),
        new Pair("专四", "3141"),
        new Pair("专八", "3142"),
        new Pair("日常英语", "3152"),
        new Pair("留学", "3146"),
        new Pair("职场英语", "3151"),
        new Pair("出国旅游", "3150"),
        new Pair("小学生", "3266"),
        new Pair("小学", "3266"),
        new Pair("初中生", "3263"),
        new Pair("初中", "3263"),
        new Pair("高中生", "3264"),
        new Pair("高中", "3264")
    );


    /**
     * Every entry is a key of both maps around it, but 托福, 雅思 and GRE have no entry in
     * stageToLevel, so get returns null for them.
     */
    public static final String[] stageNames = {"小学生", "初中生", "高中生", "四级", "六级", "考研", "托福", "雅思", "GRE", "专四", "专八"};
    public static final String[] schoolLevelNames = {"小学", "初中", "高中"};
    /**
     * Has the same 18 keys as examNameToCode, but 留学 maps to the GRE wordbook while its code is
     * the one it shares with 雅思.
     */
    public static final java.util.Map<String, String> examNameToWordbook = kotlin.collections.MapsKt.mapOf(
        new Pair("小学", "小学词汇"),
        new Pair("初中", "初中词汇"),
        new Pair("高中", "高中词汇"),
        new Pair("小学生", "小学词汇"),
        new Pair("初中生", "初中词汇"),
        new Pair("高中生", "高中词汇"),
        new Pair("四级", "四级词汇"),
        new Pair("六级", "六级词汇"),
        new Pair("考研", "考研词汇"),
        new Pair("托福", "托福词汇"),
        new Pair("雅思", "雅思词汇"),
        new Pair("GRE", "GRE词汇"),
        new Pair("专四", "专四词汇"),
        new Pair("专八", "专八词汇"),
        new Pair("留学", "GRE词汇"),
        new Pair("日常英语", "购物常用词汇"),
        new Pair("职场英语", "职场实用词汇"),
        new Pair("出国旅游", "旅游核心词汇")
    );
    /**
     * Covers 11 of the 18 names in examNameToCode; get returns null for the rest.
     */
    public static final java.util.Map<String, String> stageToLevel = kotlin.collections.MapsKt.mapOf(
        new Pair("小学", "primary"),
        new Pair("小学生", "primary"),
        new Pair("初中", "middle"),
        new Pair("初中生", "middle"),
        new Pair("高中", "high"),
        new Pair("高中生", "high"),
        new Pair("四级", "cet4"),
        new Pair("六级", "cet6"),
        new Pair("考研", "kaoyan"),
        new Pair("专四", "tem4"),
        new Pair("专八", "tem8")
    );


    /**
     * The order is not numeric (110, 105, 107, ...), so sorting the array changes which code sits
     * at each index.
     */
    public static final String[] sequenceCodes = {
        "110",
        "105",
        "107",
        "106",
        "109",
        "108"
    };


    public static final String[] sequenceCodesAlt = {
        "254",
        "256",
        "255",
        "258",
        "259",
        "260"
    };

    public static final String appPrefix;

    static {
        // The instance is not kept; it is created only for its side effects
        new SharedPreferenceDelegate("098_1", "1");
        // Static initializers run in textual order, so this runs after every field above. The
        // atype id is read only once, so a later change to it does not reach appPrefix.
        appPrefix = StringFormat.withPrefix(WelderexAppEnvApi.Companion.getAtypeId(), "app_");
    }
}
