package welderex.hub

/**
 * A one-argument action: LinkSpan passes the clicked widget, DialogButtonListener the dialog;
 * being (Any?) -> Unit it also serves where a typed one-argument callback is expected.
 */
typealias ColorApplier = (Any?) -> Unit
