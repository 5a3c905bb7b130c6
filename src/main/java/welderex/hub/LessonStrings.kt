/*
 * Gathers the lesson screens' string resource ids in one object so Kotlin and Java code can name
 * them in one place; each field only copies an int id from R.string and holds no text, which a
 * Context's getString turns into words.
 */
package welderex.hub

/** The string resources of the lesson screens. */
object LessonStrings {
    @JvmField
    val action_open_membership_trial_lesson = R.string.action_open_membership_trial_lesson

    @JvmField
    val get_lesson_right_info_with_login_tips = R.string.get_lesson_right_info_with_login_tips

    @JvmField
    val get_member_right_info_with_login_tips = R.string.get_member_right_info_with_login_tips

    /**
     * Each id is read once, when the object is first loaded; a renamed or removed resource fails
     * the build at this line.
     */
    @JvmField
    val lesson_dictionary = R.string.lesson_dictionary

    @JvmField
    val lesson_phonetic_detail_no_cover_video = R.string.lesson_phonetic_detail_no_cover_video

    @JvmField
    val lesson_phonetic_select_tip = R.string.lesson_phonetic_select_tip

    @JvmField
    val lesson_study_material_save_failed = R.string.lesson_study_material_save_failed

    @JvmField
    val lesson_study_material_save_no_permission = R.string.lesson_study_material_save_no_permission

    @JvmField
    val lesson_study_material_save_success = R.string.lesson_study_material_save_success

    @JvmField
    val lesson_voice_follow_reading_no_audio = R.string.lesson_voice_follow_reading_no_audio

    @JvmField
    val lesson_voice_follow_reading_no_record = R.string.lesson_voice_follow_reading_no_record

    @JvmField
    val lesson_voice_follow_reading_record_failed = R.string.lesson_voice_follow_reading_record_failed

    @JvmField
    val old_price_lesson = R.string.old_price_lesson

    @JvmField
    val prompt_delete_option_empty = R.string.prompt_delete_option_empty

    @JvmField
    val purchase_robot_grammatical_analysis_lesson_limits = R.string.purchase_robot_grammatical_analysis_lesson_limits

    @JvmField
    val vip_price_lesson = R.string.vip_price_lesson

    @JvmField
    val vip_purchase_pack_hint = R.string.vip_purchase_pack_hint
}
