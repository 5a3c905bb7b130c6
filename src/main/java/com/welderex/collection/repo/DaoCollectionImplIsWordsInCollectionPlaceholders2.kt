/*
 * Function object that discards its string argument and always yields "?" as a CharSequence.
 */
package com.welderex.collection.repo

private object DaoCollectionImplIsWordsInCollectionPlaceholders2: (String) -> CharSequence by { "?" }
