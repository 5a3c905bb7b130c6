package welderex.hub;

/**
 * Declares two callbacks, onAttached and onDetached, each given an AttachTarget.
 */
public interface EntryListener {
  void onAttached(AttachTarget lc);
  void onDetached(AttachTarget lc);
}
