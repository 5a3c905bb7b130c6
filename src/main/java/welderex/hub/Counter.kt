// The app's Counter: a mutable count that a view model starts at a given value.
package welderex.hub

class Counter(var count: Int)
