package welderex.hub

/** Kinds of entries in the participle (word split) list of a sentence. */
enum class ItemType {
    ITEM_TYPE_AUDIO,
    ITEM_TYPE_WORD,
    ITEM_TYPE_COLLAPSE_EXPAND,
    ITEM_TYPE_EVALUATION,
    ITEM_TYPE_COLLECTION,
    ITEM_TYPE_FEEDBACK,
}
