// The app's suggestion-table access object: its callers use it only as the lock held while table_suggestion_info is written.
package welderex.hub

class SuggestionDao
