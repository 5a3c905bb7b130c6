/*
 * Ignores the given string and returns "?", one placeholder for each joined element.
 */
package com.welderex.collection.repo

private object DaoCollectionImplMoveDeletePlaceholders: (String) -> CharSequence by { "?" }
