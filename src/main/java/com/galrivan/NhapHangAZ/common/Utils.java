/*
 * Small shared helpers for colors, strings and short toasts.
 */
package com.galrivan.NhapHangAZ.common;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

public class Utils {
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /**
     * True for null, empty or whitespace-only text such as "  ". QtyFragment uses it to reject a
     * blank quantity before parsing.
     */
    public static boolean isNull(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static void showMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static String getMsg(Context context, int id) {
        return context.getString(id);
    }
}
