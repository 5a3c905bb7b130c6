package welderex.hub;

/**
 * Wraps one mutable string, which starts as null when no value is given.
 */
public final class TextHolder {
    public String text;

    public TextHolder(String s) {
        this.text = s;
    }

    public TextHolder() {
        this.text = null;
    }
}
