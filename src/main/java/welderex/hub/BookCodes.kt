package welderex.hub

/** Codes of the exam word books (CET-4/6, postgraduate, TEM-4/8, TOEFL, IELTS, GRE). */
object BookCodes {
    val codes = arrayOf("3134", "3135", "3136", "3141", "3142", "3145", "3146", "3147")
}
