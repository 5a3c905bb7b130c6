// The app's exam settings (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

/** The user's exam settings. */
public class ExamSettingInfo {
    /**
     * defLang is a plain int with no range check here. A new instance starts at 0, and every
     * switch below starts false, so unset settings mean retry, all automatic actions and night
     * mode are off.
     */
    private int defLang;
    private boolean retry;
    private boolean autoSkip;
    private boolean autoSound;
    private boolean autoDetail;
    private boolean autoWrongset;
    private boolean nightMode;

    public int getDefLang() { return defLang; }
    public void setDefLang(int defLang) { this.defLang = defLang; }
    /**
     * The boolean getters use the get prefix rather than is, so bean-style lookups find them as
     * getRetry and so on.
     */
    public boolean getRetry() { return retry; }
    public void setRetry(boolean retry) { this.retry = retry; }
    public boolean getAutoSkip() { return autoSkip; }
    public void setAutoSkip(boolean autoSkip) { this.autoSkip = autoSkip; }
    public boolean getAutoSound() { return autoSound; }
    public void setAutoSound(boolean autoSound) { this.autoSound = autoSound; }
    public boolean getAutoDetail() { return autoDetail; }
    public void setAutoDetail(boolean autoDetail) { this.autoDetail = autoDetail; }
    public boolean getAutoWrongset() { return autoWrongset; }
    public void setAutoWrongset(boolean autoWrongset) { this.autoWrongset = autoWrongset; }
    public boolean getNightMode() { return nightMode; }
    public void setNightMode(boolean nightMode) { this.nightMode = nightMode; }
}
