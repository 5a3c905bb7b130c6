/*
 * Maps any string to a single "?", ignoring its input; joinToString with it turns two items into
 * "?, ?".
 */
package com.welderex.collection.repo

private object DaoCollectionImplCheckWordsExistPlaceholders: (String) -> CharSequence by { "?" }
