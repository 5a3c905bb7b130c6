package welderex.hub;

/** What ImageLoadCallback receives beside the bitmap (no member is called). */
public interface BitmapHolder {
}
