/*
 * Three public static tables, each holding five consecutive int values, for other code to read by
 * index.
 */
package welderex.hub;

public final class AttrIdArrays {
    public static final int[] attrIdsA = {2130969236, 2130969237, 2130969238, 2130969239, 2130969240};
    public static final int[] attrIdsB = {2130969640, 2130969641, 2130969642, 2130969643, 2130969644};
    public static final int[] attrIdsC = {2130969241, 2130969242, 2130969243, 2130969244, 2130969245};
}
