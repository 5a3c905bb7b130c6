package welderex.hub;

/** An item that SearchCallback receives (no member is called). */
public interface ItemModel {
}
