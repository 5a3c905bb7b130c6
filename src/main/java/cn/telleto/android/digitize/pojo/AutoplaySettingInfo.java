// The app's autoplay settings (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import com.google.gson.Gson;

/** How words are auto-played: order mode and interval. */
public class AutoplaySettingInfo {
    private int mode;
    private int interval;
    private int repeat;

    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }
    public int getInterval() { return interval; }
    public void setInterval(int interval) { this.interval = interval; }
    public int getRepeat() { return repeat; }
    public void setRepeat(int repeat) { this.repeat = repeat; }
    /** The settings as JSON, as they are stored. */
    @Override
    public String toString() { return new Gson().toJson(this); }
}
