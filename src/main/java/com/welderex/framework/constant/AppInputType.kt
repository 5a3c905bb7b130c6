package com.welderex.framework.constant

/**
 * The ways a search can be entered: keyboard, handwriting, speech, camera text, fuzzy query.
 */
enum class AppInputType {
    TYPE_KEYBOARD,
    TYPE_HWR,
    TYPE_ASR,
    TYPE_OCR,
    TYPE_FUZZY_QUERY,
}
