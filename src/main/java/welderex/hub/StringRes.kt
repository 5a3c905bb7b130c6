// The app's StringRes: The string resources the collection screens name, and the SQL of their sort options.
package welderex.hub

/**
 * Each field copies an Int resource id from R.string under the same name. Java callers read
 * StringRes.x as a static field and Kotlin callers read it as a property. The text itself is
 * fetched only when a caller passes the id to getString. The two SQL builders share one fixed
 * select per list and differ only in the ORDER BY they append.
 */
object StringRes {
    /**
     * Every field is a val assigned once, when the object is first used. Renaming a field breaks
     * each caller that reads it by that name. The resource a field points to is chosen by the
     * R.string name on the right-hand side.
     */
    @JvmField val cancel_master = R.string.cancel_master
    @JvmField val cancel_position = R.string.cancel_position
    @JvmField val cancel_select_all = R.string.cancel_select_all
    @JvmField val category_add_cateName_isNull = R.string.category_add_cateName_isNull
    @JvmField val category_add_cateName_is_existing = R.string.category_add_cateName_is_existing
    @JvmField val category_add_cateName_lib_maxLength = R.string.category_add_cateName_lib_maxLength
    @JvmField val category_cateName_contain_stuff = R.string.category_cateName_contain_stuff
    @JvmField val collection_without_v5 = R.string.collection_without_v5
    @JvmField val collection_without_v6 = R.string.collection_without_v6
    @JvmField val delete_collection_common = R.string.delete_collection_common
    @JvmField val delete_collection_hint_title = R.string.delete_collection_hint_title
    @JvmField val delete_collection_with_memorize_word_hint1 = R.string.delete_collection_with_memorize_word_hint1
    @JvmField val delete_collection_with_memorize_word_hint2 = R.string.delete_collection_with_memorize_word_hint2
    @JvmField val delete_fail = R.string.delete_fail
    @JvmField val delete_word_hint_title = R.string.delete_word_hint_title
    @JvmField val delete_word_memorize_hint = R.string.delete_word_memorize_hint
    @JvmField val error_no_network = R.string.error_no_network
    @JvmField val example_sentence = R.string.example_sentence
    @JvmField val had_delete_words = R.string.had_delete_words
    @JvmField val has_add_to_cliboard = R.string.has_add_to_cliboard
    @JvmField val hub_share_cancle = R.string.hub_share_cancle
    @JvmField val hub_share_error = R.string.hub_share_error
    @JvmField val hub_share_success = R.string.hub_share_success
    @JvmField val loading = R.string.loading
    @JvmField val mark_master = R.string.mark_master
    @JvmField val mark_position = R.string.mark_position
    @JvmField val no_favorites_to_edit = R.string.no_favorites_to_edit
    @JvmField val no_login = R.string.no_login
    @JvmField val no_valid_words = R.string.no_valid_words
    @JvmField val please_choose_collection_need_delete = R.string.please_choose_collection_need_delete
    @JvmField val save_collection = R.string.save_collection
    @JvmField val select_all = R.string.select_all
    @JvmField val study_my_collecton = R.string.study_my_collecton
    @JvmField val symbol_def = R.string.symbol_def
    @JvmField val symbol_def_no_italic = R.string.symbol_def_no_italic
    @JvmField val text_loading = R.string.text_loading
    @JvmField val title_category_share = R.string.title_category_share
    @JvmField val title_complete = R.string.title_complete
    @JvmField val title_confirm = R.string.title_confirm
    @JvmField val title_delete = R.string.title_delete
    @JvmField val title_edit = R.string.title_edit
    @JvmField val title_manage = R.string.title_manage
    @JvmField val unselected_target_favorite = R.string.unselected_target_favorite

    /**
     * The three placeholders bind, in order, uid, type and fid. The LEFT JOIN keeps a word that
     * has no familiar row for the same uwid and uid, and its level column is then null.
     * getWordSortSql appends only an ORDER BY, so any further filter must go here. For example,
     * sort "10014" gives this text plus " ORDER BY table_familiar.level ASC", while null or an
     * unknown code such as "999" falls to modify_time DESC.
     */
    private const val WORD_SQL = "SELECT TABLE_SCB_WORD_NEW.uwid,TABLE_SCB_WORD_NEW.type,TABLE_SCB_WORD_NEW.fid,TABLE_SCB_WORD_NEW.modify_time,TABLE_SCB_WORD_NEW.state,table_familiar.level FROM table_scb_word_new LEFT JOIN table_familiar ON TABLE_SCB_WORD_NEW.uwid=table_familiar.uwid AND TABLE_SCB_WORD_NEW.uid=table_familiar.uid WHERE TABLE_SCB_WORD_NEW.uid=? AND TABLE_SCB_WORD_NEW.type=? AND TABLE_SCB_WORD_NEW.fid=?"
    /**
     * This binds the same three values as WORD_SQL. table_sentence supplies collectHead and data,
     * which are null for a word with no sentence row. table_familiar is joined only so that
     * getSentenceSortSql can order by its level, and none of its columns are selected. Every sort
     * code other than "10015", null included, orders ascending.
     */
    private const val SENTENCE_SQL = "SELECT TABLE_SCB_WORD_NEW.uwid,TABLE_SCB_WORD_NEW.state,TABLE_SCB_WORD_NEW.modify_time,TABLE_SENTENCE.collectHead,TABLE_SENTENCE.data FROM table_scb_word_new LEFT JOIN table_sentence ON TABLE_SCB_WORD_NEW.uwid=TABLE_SENTENCE.uwid LEFT JOIN table_familiar ON TABLE_SCB_WORD_NEW.uwid=table_familiar.uwid AND TABLE_SCB_WORD_NEW.uid=table_familiar.uid WHERE TABLE_SCB_WORD_NEW.uid=? AND TABLE_SCB_WORD_NEW.type=? AND TABLE_SCB_WORD_NEW.fid=?"

    /** Rows as uwid, type, fid, modify_time, state, familiar level, in the order of sort code [sort]. */
    @JvmStatic
    fun getWordSortSql(sort: String?): String = WORD_SQL + when (sort) {
        "10010" -> " ORDER BY TABLE_SCB_WORD_NEW.uwid DESC"
        "10011" -> " ORDER BY TABLE_SCB_WORD_NEW.uwid ASC"
        "10013" -> " ORDER BY TABLE_SCB_WORD_NEW.modify_time ASC"
        "10014" -> " ORDER BY table_familiar.level ASC"
        "10015" -> " ORDER BY table_familiar.level DESC"
        "10016" -> ""
        else -> " ORDER BY TABLE_SCB_WORD_NEW.modify_time DESC"
    }

    /** Sentence rows (uwid, state, modify_time, collectHead, data) by familiar level: 10014 ascending, 10015 descending. */
    @JvmStatic
    fun getSentenceSortSql(sort: String?): String =
        SENTENCE_SQL + if (sort == "10015") " ORDER BY table_familiar.level DESC" else " ORDER BY table_familiar.level ASC"
}
