// The app's UwidChecker: checks on word ids against the dictionary's bit tables.
package welderex.hub

object UwidChecker {
    val TAG: String by lazy { UwidChecker::class.java.simpleName }

    /** True when [uwid] is a derived form (listed in the derivative table). */
    @JvmStatic
    fun isDerived(uwid: String?): Boolean = DictRepository.Store.checkUwidForDerivatives(uwid)

    /** True when [uwid] is an entry of the core dictionary (8207) table. */
    @JvmStatic
    fun isValid(uwid: String?): Boolean =
        !uwid.isNullOrEmpty() && DictRepository.Store.checkUwidWithDtype(null, uwid, "8207")

    /** True when [uwid] is a phrase entry (set in the phrase bitmap, bin/8221_phrase.bin). */
    @JvmStatic
    fun isPhrase(uwid: String?): Boolean = WordDbUtil.checkUwidForVerbPhrases2(uwid)
}
