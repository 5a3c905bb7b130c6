// The dictation store under the name the home actions use: DictationSyncStore.
package welderex.hub

typealias DictationStore = DictationSyncStore
