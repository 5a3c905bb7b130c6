/*
 * Abstract subclass of BaseComponent that adds no members of its own.
 */
package welderex.hub;

public abstract class AbstractComponent extends BaseComponent {
}
