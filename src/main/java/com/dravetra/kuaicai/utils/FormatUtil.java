package com.dravetra.kuaicai.utils;

import android.content.Context;
import android.net.Uri;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Money, date and duration formatting, and H5 URL parameters.
 */
public class FormatUtil {

    /**
     * Fen to yuan with two decimals, e.g. "1234" gives "12.34". Null or non-numeric gives "0.00".
     */
    public static String changeF2Y(String fen) {
        try {
            return new BigDecimal(fen.trim()).movePointLeft(2)
                    .setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NullPointerException | NumberFormatException e) {
            return "0.00";
        }
    }

    public static String getDotTwo(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * Discount as pay / origin * 10 with one decimal, e.g. ("50", "100") gives "5.0".
     */
    public static String getDotOne(String pay, String origin) {
        return String.format(Locale.US, "%.1f", Double.parseDouble(pay) / Double.parseDouble(origin) * 10);
    }

    /**
     * Formats a point in time (local time zone) with a SimpleDateFormat pattern.
     */
    public static String millisToTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    /**
     * A duration as "mm:ss".
     */
    public static String millisToMinute(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * A duration as "HH:mm:ss".
     */
    public static String millisToDate(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Today's local date as "yyyy-MM-dd".
     */
    public static String today() {
        return millisToTime(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    /**
     * Tomorrow's local date as "yyyy-MM-dd".
     */
    public static String tomorrow() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return millisToTime(calendar.getTimeInMillis(), "yyyy-MM-dd");
    }

    /**
     * Whole seconds left until the next local midnight.
     */
    public static long getSecondsTobeforedawn() {
        Calendar midnight = Calendar.getInstance();
        midnight.add(Calendar.DAY_OF_MONTH, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        return (midnight.getTimeInMillis() - System.currentTimeMillis()) / 1000;
    }

    /**
     * Appends the saved "token" and "id" to an H5 URL as query parameters. A null url gives null.
     */
    public static String jointUrl(Context context, String url) {
        if (url == null) {
            return null;
        }
        String token = SharedPreferencesUtil.getSavedString(context, "token");
        String id = SharedPreferencesUtil.getSavedString(context, "id");
        String sep = url.endsWith("?") || url.endsWith("&") ? "" : url.contains("?") ? "&" : "?";
        return url + sep + "token=" + Uri.encode(token) + "&id=" + Uri.encode(id);
    }

    /**
     * Left-pads str with '0' up to len characters.
     */
    public static String addZeroForNum(String str, int len) {
        StringBuilder sb = new StringBuilder(str);
        while (sb.length() < len) {
            sb.insert(0, '0');
        }
        return sb.toString();
    }
}
