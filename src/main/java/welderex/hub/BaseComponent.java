package welderex.hub;

/** The base of AbstractComponent (no member is called). */
public abstract class BaseComponent {
}
