package welderex.hub

/**
 * The table of dictation words the user added (table_add_dictation_word_record): its log tag, and
 * the object its writers lock on.
 */
object DictationRecordDao {
    const val tag = "DictationRecordDao"
}
