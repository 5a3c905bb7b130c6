// The app's row-click callback as the option adapters name it: the same role as ItemDecorator.
package welderex.hub;

public interface ItemClickCallback extends ItemDecorator {
}
