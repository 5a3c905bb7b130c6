/*
 * Yields "?" for any string, so ["x","y","z"] joined gives "?, ?, ?".
 */
package com.welderex.collection.repo

private object DaoCollectionImplMovePlaceholders: (String) -> CharSequence by { "?" }
