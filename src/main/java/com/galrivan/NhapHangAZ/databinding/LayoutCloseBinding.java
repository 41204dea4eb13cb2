// Stands in for the data binding compiler's class for res/layout/layout_close.xml.
package com.galrivan.NhapHangAZ.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;

import com.galrivan.NhapHangAZ.R;

/**
 * Not listed in DataBinderMapper, so only ProductItemBinding creates it, over the subtree with id
 * close. Its btnClose is the control the tests click to open the delete confirmation.
 */
public class LayoutCloseBinding extends LayoutBinding {
    public final ImageView btnClose;

    public LayoutCloseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        btnClose = root.findViewById(R.id.btnClose);
    }
}
