// The speech-evaluation constants: what a recording is read as.
package com.welderex.ase.constant

object WelderexAppIseConstant {
    enum class IseCategory {
        READ_SYLLABLE,
        READ_WORD,
        READ_SENTENCE,
        READ_CHAPTER,
    }
}
