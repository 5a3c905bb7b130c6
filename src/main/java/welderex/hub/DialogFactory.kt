// The app's dialog factory under the name its callers import: DialogHelper's companion.
package welderex.hub

typealias DialogFactory = DialogHelper.DialogFactory
