/*
 * Builds a lookup table, switchMap, once when the class loads. Each slot is indexed by an
 * AppConstants entry number, and its value is a small case code from 1 to 20. Each slot is set
 * only when the matching AppConstants field can be read.
 */
package com.evdarel.loksewakkatni;

import com.evdarel.model.AppConstants;

final class LeaveTypeSwitchMap
{
    /**
     * The index is the entry number and the value is its code: switchMap[24] is 3 and switchMap[1]
     * is 15. The 7 indexes 3, 4, 6, 9, 16, 22 and 25 are never set and stay 0.
     */
    static final int[] switchMap;

    static {
        // The result is discarded; the call loads and initializes AppConstants before any of its
        // fields are read.
        AppConstants.values();
        // 27 slots cover the highest index set, 26. Using a larger index would throw
        // ArrayIndexOutOfBoundsException.
        final int[] switchMapObject = new int[27];
        // Each constant is read so that a missing field is skipped through NoSuchFieldError
        try {
            // Slots are filled in a fixed order that is not sorted (0, 2, 24, 8, ...), and the
            // codes count up 1, 2, 3 in that order. A slot's code therefore depends on its place
            // in this sequence, not on its index.
            final int value = AppConstants.ENTRY_0;
            switchMapObject[0] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            final int value = AppConstants.ENTRY_2;
            switchMapObject[2] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            final int value = AppConstants.ENTRY_24;
            switchMapObject[24] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
        try {
            final int value = AppConstants.ENTRY_8;
            switchMapObject[8] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError4) {}
        try {
            final int value = AppConstants.ENTRY_10;
            switchMapObject[10] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError5) {}
        try {
            final int value = AppConstants.ENTRY_15;
            switchMapObject[15] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError6) {}
        try {
            final int value = AppConstants.ENTRY_14;
            switchMapObject[14] = 7;
        }
        catch (NoSuchFieldError noSuchFieldError7) {}
        try {
            final int value = AppConstants.ENTRY_5;
            switchMapObject[5] = 8;
        }
        catch (NoSuchFieldError noSuchFieldError8) {}
        try {
            final int value = AppConstants.ENTRY_19;
            switchMapObject[19] = 9;
        }
        catch (NoSuchFieldError noSuchFieldError9) {}
        try {
            final int value = AppConstants.ENTRY_20;
            switchMapObject[20] = 10;
        }
        catch (NoSuchFieldError noSuchFieldError10) {}
        try {
            final int value = AppConstants.ENTRY_7;
            switchMapObject[7] = 11;
        }
        catch (NoSuchFieldError noSuchFieldError11) {}
        try {
            final int value = AppConstants.ENTRY_13;
            switchMapObject[13] = 12;
        }
        catch (NoSuchFieldError noSuchFieldError12) {}
        try {
            final int value = AppConstants.ENTRY_18;
            switchMapObject[18] = 13;
        }
        catch (NoSuchFieldError noSuchFieldError13) {}
        try {
            final int value = AppConstants.ENTRY_11;
            switchMapObject[11] = 14;
        }
        catch (NoSuchFieldError noSuchFieldError14) {}
        try {
            final int value = AppConstants.ENTRY_1;
            switchMapObject[1] = 15;
        }
        catch (NoSuchFieldError noSuchFieldError15) {}
        try {
            final int value = AppConstants.ENTRY_21;
            switchMapObject[21] = 16;
        }
        catch (NoSuchFieldError noSuchFieldError16) {}
        try {
            final int value = AppConstants.ENTRY_23;
            switchMapObject[23] = 17;
        }
        catch (NoSuchFieldError noSuchFieldError17) {}
        try {
            final int value = AppConstants.ENTRY_17;
            switchMapObject[17] = 18;
        }
        catch (NoSuchFieldError noSuchFieldError18) {}
        try {
            final int value = AppConstants.ENTRY_12;
            switchMapObject[12] = 19;
        }
        catch (NoSuchFieldError noSuchFieldError19) {}
        try {
            final int value = AppConstants.ENTRY_26;
            switchMapObject[26] = 20;
        }
        catch (NoSuchFieldError noSuchFieldError20) {}
        // The field is assigned only after every slot is filled. Because class initialization
        // finishes before other code can use switchMap, no reader sees a partly filled table.
        switchMap = switchMapObject;
    }
}
