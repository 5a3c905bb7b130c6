package welderex.hub;

/** What ImageLoadCallback receives beside the bitmap (missing from the tree; no member is called). */
public interface BitmapHolder {
}
