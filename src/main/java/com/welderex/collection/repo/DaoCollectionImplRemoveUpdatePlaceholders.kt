/*
 * Discards the string argument and returns "?"; implemented by delegating to a lambda.
 */
package com.welderex.collection.repo

private object DaoCollectionImplRemoveUpdatePlaceholders: (String) -> CharSequence by { "?" }
