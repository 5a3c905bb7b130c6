package welderex.hub;

/** An item that SearchCallback receives (missing from the tree; no member is called). */
public interface ItemModel {
}
