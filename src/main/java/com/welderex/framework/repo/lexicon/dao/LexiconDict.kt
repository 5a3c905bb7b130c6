package com.welderex.framework.repo.lexicon.dao

/** The lexicon dictionary class under the package the PDF reader's bridge imports it from. */
typealias LexiconDict = welderex.hub.LexiconDict
