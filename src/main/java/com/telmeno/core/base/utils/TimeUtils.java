package com.telmeno.core.base.utils;

import java.util.Calendar;

public class TimeUtils {
    /** Whether both times fall on the same calendar day in the device's time zone. */
    public static boolean isSameDay(long a, long b) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(a);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(b);
        // Both fields are needed: 1 January of two different years shares DAY_OF_YEAR 1.
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
