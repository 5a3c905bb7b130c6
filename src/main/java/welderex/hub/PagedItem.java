package welderex.hub;

/** An item of the paged list PrefetchItemAction peeks into (missing from the tree; no member is called). */
public interface PagedItem {
}
