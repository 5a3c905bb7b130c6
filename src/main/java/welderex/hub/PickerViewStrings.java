package welderex.hub;

/**
 * These fields hold string resource ids, not text. Resolve them through a Context or Resources.
 */
public abstract class PickerViewStrings {

    /**
     * The constant pickerview_submit.
     */
    public static final int pickerview_submit = R.string.pickerview_submit;
    /**
     * The constant pickerview_cancel.
     */
    public static final int pickerview_cancel = R.string.pickerview_cancel;
    /**
     * The constant pickerview_year.
     */
    public static final int pickerview_year = R.string.pickerview_year;
    /**
     * The constant pickerview_month.
     */
    public static final int pickerview_month = R.string.pickerview_month;
    /**
     * The constant pickerview_day.
     */
    public static final int pickerview_day = R.string.pickerview_day;
    /**
     * The constant pickerview_hours.
     */
    public static final int pickerview_hours = R.string.pickerview_hours;
    /**
     * The constant pickerview_minutes.
     */
    public static final int pickerview_minutes = R.string.pickerview_minutes;
    /**
     * The constant pickerview_seconds.
     */
    public static final int pickerview_seconds = R.string.pickerview_seconds;

}
