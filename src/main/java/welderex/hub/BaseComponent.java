package welderex.hub;

/** The base of AbstractComponent (missing from the tree; no member is called). */
public abstract class BaseComponent {
}
