/*
 * Reads the signed-in user's id from the app's private preferences file, giving 0 when none has
 * been stored.
 */
package com.galrivan.NhapHangAZ.common;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    private SharedPreferences pref;

    public PrefManager(Context context) {
        pref = context.getSharedPreferences("NhapHangAZ", Context.MODE_PRIVATE);
    }

    public int userId() {
        return pref.getInt("userId", 0);
    }
}
