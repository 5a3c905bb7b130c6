package welderex.hub

/**
 * Whether a collected word belongs to a dictionary type's word set: the rule of
 * CollectionViewModel2.checkUwidWithGtype and AppCollectionCallbackImpl.matchesDtype.
 */
object HcWordChecker {
    @JvmStatic
    fun isHCNewWord(uwid: String, gtype: String): Boolean = WordDbUtil.isExcludedUwid(uwid, gtype)
}
