/*
 * Holds shared tables for input screens: category id lists, grouped category tables, AppInputType
 * sets, a tab order and integer id lists. Each get()-only alias returns the very same array as the
 * property it names, and categoryGroups holds baseCategoryIds itself. A write through any one name
 * is therefore seen by every reader.
 */
package welderex.hub

import com.welderex.framework.constant.AppInputType

public object InputConstants {
    /**
     * A single-element array.
     */
    public val defaultCategory: Array<String> = arrayOf("")
    public val defaultCategoryIds: Array<String> = arrayOf("3023")
    /**
     * A one-element mutable list shared by every caller.
     */
    public val singleCategoryIds: ArrayList<String> = arrayListOf("103")
    /**
     * Four modes: allInputTypes without TYPE_ASR.
     */
    public val inputTypesWithoutAsr: Array<AppInputType> = arrayOf(AppInputType.TYPE_KEYBOARD, AppInputType.TYPE_HWR, AppInputType.TYPE_OCR, AppInputType.TYPE_FUZZY_QUERY)
    /** Another name for [inputTypesWithoutAsr] (InputTypeConfig.basicInputTypes). */
    public val basicInputTypes: Array<AppInputType> get() = inputTypesWithoutAsr
    public val allInputTypes: Array<AppInputType> = arrayOf(AppInputType.TYPE_KEYBOARD, AppInputType.TYPE_HWR, AppInputType.TYPE_ASR, AppInputType.TYPE_OCR, AppInputType.TYPE_FUZZY_QUERY)
    /** The full set with speech input, the counterpart of inputTypesWithoutAsr. */
    public val asrInputTypes: Array<AppInputType> get() = allInputTypes
    /** The same full set under the name the floating search uses (InputTypeConfig.extendedInputTypes). */
    public val extendedInputTypes: Array<AppInputType> get() = allInputTypes
    /**
     * allInputTypes without TYPE_FUZZY_QUERY, in the same order.
     */
    public val inputTypesWithoutFuzzyQuery: Array<AppInputType> = arrayOf(AppInputType.TYPE_KEYBOARD, AppInputType.TYPE_HWR, AppInputType.TYPE_ASR, AppInputType.TYPE_OCR)
    public val indexOrder: IntArray = intArrayOf(0, 2, 1)
    /** [indexOrder] as the input tabs a screen offers ("input_support_types": keyboard 0, handwriting 2, voice 1). */
    public val tabOrder: IntArray get() = indexOrder
    public val titleResGroups: Map<String, String> = mapOf("" to "")
    /**
     * A zero-length array; groupAIds is a separate empty instance.
     */
    public val emptyIds: IntArray = IntArray(0)
    /** Word ids whose comparison page opens without the free-use check; the first commit carries no such ids. */
    public val groupAIds: IntArray = IntArray(0)
    /**
     * Nine ids. This same list object is the third element of the first categoryGroups entry.
     */
    public val baseCategoryIds: ArrayList<String> = arrayListOf("5031", "103", "107", "106", "105", "104", "113", "112", "114")
    public val defaultCategorySource: CategorySource = CategorySource.DEFAULT
    /**
     * Each Triple holds an id, an optional list of labels and that entry's category ids. The first
     * entry's labels are null, and the second has three labels and twenty ids.
     */
    public val categoryGroups: List<Triple<String, List<String>?, List<String>>> =
        listOf(
            Triple("8207", null, baseCategoryIds),
            Triple(
                "8221",
                arrayListOf("daily", "characteristic", "special"),
                arrayListOf(
                    "253",
                    "103",
                    "112",
                    "104",
                    "113",
                    "111",
                    "115",
                    "5212",
                    "5213",
                    "5031",
                    "254",
                    "255",
                    "256",
                    "110",
                    "105",
                    "106",
                    "107",
                    "108",
                    "109",
                    "252",
                ),
            ),
        )
    /**
     * Ten consecutive integers in ascending order; itemTypes holds sixteen ascending values.
     */
    public val sizeOptions: ArrayList<Int> = arrayListOf(588010001, 588010002, 588010003, 588010004, 588010005, 588010006, 588010007, 588010008, 588010009, 588010010)
    public val itemTypes: ArrayList<Int> = arrayListOf(587726849, 587726867, 587726870, 587726883, 587726900, 587726915, 587726958, 587726960, 587741644, 587743213, 587745415, 587750953, 587752672, 587758295, 587760459, 587766387)
    /**
     * Six consecutive values, 8 to 13.
     */
    public val iconIds: Array<Int> = arrayOf(8, 9, 10, 11, 12, 13)
}
