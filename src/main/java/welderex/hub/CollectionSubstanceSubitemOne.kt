// The app's collection row under the name the cn collection adapters import (missing there): the FavoriteItem rows the collection DAOs build.
package welderex.hub

/** A collected word or sentence row (word, sentence, position), as built by the collection DAOs. */
typealias CollectionSubstanceSubitemOne = FavoriteItem
