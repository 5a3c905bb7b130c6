package welderex.hub

import java.util.Locale

/** A word as the lexicon keys store it: trimmed and lower case ("Running " -> "running"). */
fun String.toCikuKey(): String = trim().lowercase(Locale.ROOT)
