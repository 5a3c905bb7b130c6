/*
 * Constant "?" producer for strings; output length matches element count, not element text.
 */
package com.welderex.collection.repo

private object DaoFamiliarImplFindTodayLearningProgressPlaceholders: (String) -> CharSequence by { "?" }
