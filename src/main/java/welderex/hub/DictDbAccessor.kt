package welderex.hub

/** The translation history rows under the name the word search screen uses. */
typealias DictDbAccessor = TranslationHistoryDb.DbAccessor
