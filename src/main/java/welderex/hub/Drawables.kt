/*
 * Holds nine drawable ids as @JvmField vals of one object, so Java code reads them as static
 * fields of Drawables rather than through R.drawable; each value is copied from R.drawable when
 * the object is first initialized.
 */
package welderex.hub

/** The drawable resource ids the media and lesson-quiz players name (Java reads them as fields). */
object Drawables {
    @JvmField val base_image_show_default = R.drawable.base_image_show_default
    @JvmField val ic_lesson_quiz_audio_pause = R.drawable.ic_lesson_quiz_audio_pause
    @JvmField val ic_lesson_quiz_audio_play = R.drawable.ic_lesson_quiz_audio_play
    @JvmField val media_audio_retreat_black = R.drawable.media_audio_retreat_black
    @JvmField val media_audio_tc_advance_black = R.drawable.media_audio_tc_advance_black
    @JvmField val media_audio_tc_pause_black = R.drawable.media_audio_tc_pause_black
    @JvmField val media_audio_tc_play_black = R.drawable.media_audio_tc_play_black
    @JvmField val media_study_backward_grey = R.drawable.media_study_backward_grey
    @JvmField val media_study_forward_grey = R.drawable.media_study_forward_grey
}
