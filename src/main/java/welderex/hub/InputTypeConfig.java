/*
 * Static tables of constants, built once when the class initialises: input-type orderings, a code
 * map, course code sets and lists, id lists and level numbers. Some fields alias others.
 * extraDtypes is the same ArrayList as extraCodes, so a change made through one shows through the
 * other, and the two migration sets are codeSetA and codeSetB themselves.
 */
package welderex.hub;

import com.welderex.framework.constant.AppInputType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.EmptyList;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class InputTypeConfig {

  public static final String[] blankValues = new String[] {""};

  public static final String[] defaultCodes = new String[] {"3023"};

  public static final ArrayList codeList = ListUtils.arrayListOf(new String[] {"103"});

  public static final AppInputType[] basicInputTypes;

  public static final AppInputType[] extendedInputTypes;

  public static final AppInputType[] ocrInputTypes;

  public static final int[] orderIndexes;

  public static final LinkedHashMap cityCodeMap;

  public static final int[] emptyIndexes;

  public static final ArrayList extraCodes;

  // The daily column dtypes added after the active ones (the same list as extraCodes).
  public static final List<String> extraDtypes;

  public static final Set codeSetA;
  public static final Set codeSetB;

  // The course dtypes whose learning records the 5212 and 5213 courses take over once
  // (HomeStructLoader.migrateLessonData): codeSetA and codeSetB.
  public static final Set<String> migrationSources5212;
  public static final Set<String> migrationSources5213;

  public static final EmptyList emptyCodes;

  public static final Set codeSetC;
  public static final Set codeSetD;

  // The intermediate and advanced course dtypes (codeSetC and codeSetD), which no primary grant opens.
  public static final Set<String> excludedDtypes;

  public static final List lessonTypes;

  public static final ArrayList primaryIds;

  public static final ArrayList secondaryIds;

  public static final Integer[] levelNumbers;

  public static final String[] blankStrings;

  // Drawable ids of the first-run guide pages, in page order; the app's resources hold none.
  public static final Integer[] imageGuidePages = new Integer[0];

  static {
    AppInputType keyboard = AppInputType.TYPE_KEYBOARD;
    AppInputType hwr = AppInputType.TYPE_HWR;
    AppInputType ocr = AppInputType.TYPE_OCR;
    AppInputType fuzzyQuery = AppInputType.TYPE_FUZZY_QUERY;
    // Only extendedInputTypes and ocrInputTypes include TYPE_ASR, placed after handwriting.
    // ocrInputTypes drops fuzzy query, so the same type can sit at different indexes in the three
    // arrays.
    basicInputTypes = new AppInputType[] {keyboard, hwr, ocr, fuzzyQuery};
    AppInputType asr = AppInputType.TYPE_ASR;
    extendedInputTypes = new AppInputType[] {keyboard, hwr, asr, ocr, fuzzyQuery};
    ocrInputTypes = new AppInputType[] {keyboard, hwr, asr, ocr};
    orderIndexes = new int[] {0, 2, 1};
    Pair[] pairs = {
      new Pair<>("8027", "2054912"),
      new Pair<>("8207", "2054913"),
      new Pair<>("8238", "2054916"),
      new Pair<>("8239", "2054917"),
      new Pair<>("8221", "2054914")
    };
    // A LinkedHashMap keeps the pairs in listed order. putAll uses each Pair's first value as the
    // key and its second as the value, so a repeated key would keep only its last value.
    LinkedHashMap map = new LinkedHashMap<>();
    kotlin.collections.MapsKt.putAll(map, pairs);
    cityCodeMap = map;
    emptyIndexes = new int[0];
    extraCodes = ListUtils.arrayListOf(
        new String[] {"5031", "103", "107", "106", "105", "104", "113", "112", "114"});
    extraDtypes = extraCodes;
    // codeSetA and codeSetB hold the same two codes but are built as separate sets.
    codeSetA = kotlin.collections.SetsKt.setOf(new String[] {"5116", "5340"});
    codeSetB = kotlin.collections.SetsKt.setOf(new String[] {"5116", "5340"});
    migrationSources5212 = codeSetA;
    migrationSources5213 = codeSetB;
    emptyCodes = EmptyList.INSTANCE;
    codeSetC = kotlin.collections.SetsKt.setOf(new String[] {"5336", "5337"});
    codeSetD = kotlin.collections.SetsKt.setOf(new String[] {"5338", "5339"});
    // A new LinkedHashSet, so excludedDtypes can be changed and lists codeSetC's codes before
    // codeSetD's.
    Set<String> excluded = new java.util.LinkedHashSet<>(codeSetC);
    excluded.addAll(codeSetD);
    excludedDtypes = excluded;
    lessonTypes = ListUtils.listOf(new String[] {"daily", "characteristic", "special"});
    // Ten consecutive ids in a mutable ArrayList.
    primaryIds = ListUtils.arrayListOf(new Integer[] {588010001, 588010002, 588010003, 588010004,
        588010005, 588010006, 588010007, 588010008, 588010009, 588010010});
    // Sixteen ids in ascending order.
    secondaryIds = ListUtils.arrayListOf(new Integer[] {587726849, 587726867, 587726870, 587726883,
        587726900, 587726915, 587726958, 587726960, 587741644, 587743213, 587745415, 587750953,
        587752672, 587758295, 587760459, 587766387});
    // Six consecutive level numbers, 8 to 13.
    levelNumbers = new Integer[] {8, 9, 10, 11, 12, 13};
    blankStrings = new String[] {""};
  }
}
