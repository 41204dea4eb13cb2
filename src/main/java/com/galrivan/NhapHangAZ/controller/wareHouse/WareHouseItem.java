/*
 * A text row labelled by type: type 2 with name Sea reads "Shipping: Sea". Types outside 0 to 2
 * throw.
 */
package com.galrivan.NhapHangAZ.controller.wareHouse;

import android.content.Context;
import android.widget.TextView;

public class WareHouseItem extends TextView {
    public WareHouseItem(Context context, String name, int type) {
        super(context);
        setText(new String[]{"From", "To", "Shipping"}[type] + ": " + name);
    }
}
