// The app's reading status event (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

/** An event of the reading screens, told apart by name. */
public class ReadStatusEvent {
    private final String name;

    public ReadStatusEvent(String name) { this.name = name; }

    public String getName() { return name; }
}
