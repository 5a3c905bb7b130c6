package welderex.hub

/** The color resource ids the lesson and purchase screens name (Java reads them as fields). */
object ColorRes2 {
    @JvmField val base_black = R.color.base_black
    @JvmField val base_gray = R.color.base_gray
    @JvmField val base_white = R.color.base_white
    @JvmField val font_color_main = R.color.font_color_main
    @JvmField val lesson_color_red = R.color.lesson_color_red
    @JvmField val lesson_phonetic_locked_text = R.color.lesson_phonetic_locked_text
    @JvmField val purchase_activate = R.color.purchase_activate
    @JvmField val text_font_888888 = R.color.text_font_888888
    @JvmField val theme_color = R.color.theme_color
}
