package welderex.hub;

/** An item of the paged list PrefetchItemAction peeks into (no member is called). */
public interface PagedItem {
}
