// The lexicon API's implementation class: only its name is used, as a log tag.
package com.welderex.framework.repo.lexicon.api

class AppLexiconApi
