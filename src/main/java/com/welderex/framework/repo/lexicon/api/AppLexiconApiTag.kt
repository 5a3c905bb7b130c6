/*
 * Holds the simple class name of AppLexiconApi, computed lazily on first use.
 */
package com.welderex.framework.repo.lexicon.api

internal val AppLexiconApiTag by lazy {
    AppLexiconApi::class.java.simpleName
}
