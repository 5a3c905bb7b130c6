/*
 * Republishes the R.id values as fields of one object. @JvmField makes each one a plain static
 * field, so Java callers read it directly without a getter.
 */
package welderex.hub

/** The view ids of the hub's dialogs, input panel and floating search. */
object HubResourceIds {
    /**
     * Each value is copied from R.id when the object is first loaded, so every field equals its
     * same-named R.id constant. A layout id that is renamed must be renamed here as well.
     */
    @JvmField
    val content_input = R.id.content_input

    @JvmField
    val content_input_panel = R.id.content_input_panel

    @JvmField
    val content_wildcard = R.id.content_wildcard

    @JvmField
    val dialog_action_negative = R.id.dialog_action_negative

    @JvmField
    val dialog_action_positive = R.id.dialog_action_positive

    @JvmField
    val dialog_container = R.id.dialog_container

    @JvmField
    val dialog_text_content = R.id.dialog_text_content

    @JvmField
    val dialog_text_title = R.id.dialog_text_title

    @JvmField
    val floating_search_content_container = R.id.floating_search_content_container

    @JvmField
    val hub_floating_search_action_index = R.id.hub_floating_search_action_index

    @JvmField
    val hub_floating_search_edit_text = R.id.hub_floating_search_edit_text

    @JvmField
    val hub_floating_search_iv_clear = R.id.hub_floating_search_iv_clear

    @JvmField
    val hub_floating_welderex_input_container = R.id.hub_floating_welderex_input_container

    @JvmField
    val iv_input_asr = R.id.iv_input_asr

    @JvmField
    val iv_input_help = R.id.iv_input_help

    @JvmField
    val iv_input_hwr = R.id.iv_input_hwr

    @JvmField
    val iv_input_keyboard = R.id.iv_input_keyboard

    @JvmField
    val iv_input_mark = R.id.iv_input_mark

    @JvmField
    val iv_input_ocr = R.id.iv_input_ocr

    @JvmField
    val iv_input_star = R.id.iv_input_star
}
