/*
 * Turns a duration in seconds into zero-padded clock text for the player.
 */
package com.jalrarex.aimath.app.views.player.utils;

import java.util.Locale;

public class TCTimeUtils {

    /**
     * Seconds as "mm:ss", or "hh:mm:ss" from one hour on; e.g. 75 → "01:15", 3725 → "01:02:05".
     */
    public static String formattedTime(long second) {
        long hours = second / 3600;
        // Takes the remainder after whole hours, so 3725 leaves 125 and gives 2 minutes.
        long minutes = second % 3600 / 60;
        long seconds = second % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
}
