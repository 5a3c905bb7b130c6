// The reading task three option list under the name its click listener uses: the same class as TaskThreeAdapter.
package welderex.hub

typealias OptionAdapter = TaskThreeAdapter
