// The app's dictionary cache under the name the search code uses: DictResourceCache.
package welderex.hub

typealias DictManager = DictResourceCache
