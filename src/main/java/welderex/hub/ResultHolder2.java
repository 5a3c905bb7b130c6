/*
 * Plain mutable holder of three state objects and a count, with no behavior.
 */
package welderex.hub;

public final class ResultHolder2 {
    public ConfigStore primary;
    public WriterState secondary;
    public ModelState tertiary;
    public int count;
}
