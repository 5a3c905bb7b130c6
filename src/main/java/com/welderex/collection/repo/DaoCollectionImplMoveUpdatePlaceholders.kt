/*
 * Constant function that maps each string to "?", regardless of its content or emptiness.
 */
package com.welderex.collection.repo

private object DaoCollectionImplMoveUpdatePlaceholders: (String) -> CharSequence by { "?" }
