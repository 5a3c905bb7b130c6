// The app's collection group header under the name the cn collection adapters import (missing there): the ExpandableTitleItem headers the collection DAOs build.
package welderex.hub

/** A group header of the collection list (title, num), as built by the collection DAOs. */
typealias CollectionSubstanceSubitemTitle = ExpandableTitleItem
