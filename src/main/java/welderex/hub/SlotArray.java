/*
 * Holds ten int slots with a bitmask recording which ones were set. Merging copies over only the
 * other array's set slots, overwriting any existing values in those positions.
 */
package welderex.hub;

public final class SlotArray {
    public final int[] slots;
    public int presenceMask;

    public SlotArray() {
        super();
        slots = new int[10];
    }

    /**
     * Bit 7 (0x80) marks slot 7 as set. After setSlot(7, 42) this returns 42; until then it
     * returns 65535.
     */
    public final int getSlot7OrDefault() {
        return (presenceMask & 0x80) != 0 ?
                slots[7] : 65535;
    }

    public final void mergeFrom(SlotArray slotArray) {
        NullChecks.checkParameterNotNull(slotArray, "other");
        int i = 0;
        while (i < 10) {
            if ((slotArray.presenceMask & 1 << i) != 0) {
                setSlot(i, slotArray.slots[i]);
            }
            ++i;
        }
    }

    public final void setSlot(int n, int n2) {
        // Indices outside 0 to 9 are ignored without changing the mask.
        if (n >= 0 && n < slots.length) {
            presenceMask |= 1 << n;
            slots[n] = n2;
        }
    }
}
