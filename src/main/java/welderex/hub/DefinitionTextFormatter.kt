package welderex.hub

/**
 * The collection word list's definition text helper under the name it uses: StringUtils2's text
 * utilities (stripHtmlTags drops the HTML tags before the definition is shown).
 */
typealias DefinitionTextFormatter = StringUtils2.TextUtils2
