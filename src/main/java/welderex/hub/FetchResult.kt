// Base of the hub copy's fetch results (Request, DrawableInfo); coil's own FetchResult is sealed, so they can't extend it.
package welderex.hub

abstract class FetchResult
