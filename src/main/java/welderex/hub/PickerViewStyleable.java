/*
 * A seven-entry int array and named positions in it. Each constant from 0 to 6 is the index of one
 * entry, so pickerview[pickerview_wheelview_textSize] reads the last entry and
 * pickerview_wheelview_dividerColor the first.
 */
package welderex.hub;

public abstract class PickerViewStyleable {
    
    public static final int[] pickerview = new int[]{
        2130970185,
        2130970186,
        2130970187,
        2130970188,
        2130970189,
        2130970190,
        2130970191
    };
    
    public static final int pickerview_wheelview_dividerColor = 0;
    
    public static final int pickerview_wheelview_dividerWidth = 1;
    
    public static final int pickerview_wheelview_gravity = 2;
    
    public static final int pickerview_wheelview_lineSpacingMultiplier = 3;
    
    public static final int pickerview_wheelview_textColorCenter = 4;
    
    public static final int pickerview_wheelview_textColorOut = 5;
    
    public static final int pickerview_wheelview_textSize = 6;
}
