// Stands in for the data binding compiler's class for res/layout/cart_item.xml.
package com.galrivan.NhapHangAZ.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrivan.NhapHangAZ.R;
import com.galrivan.NhapHangAZ.model.ProductModel;

/**
 * Holds the views of one shop row in cart_item, looked up once in the constructor; views missing
 * from the layout stay null. Only name and notes are filled from the model here, and the other
 * views are left to whoever owns the binding.
 */
public class CartItemBinding extends LayoutBinding {
    public final FrameLayout shopname;
    public final ImageView ivBackground;
    public final ImageView iv;
    public final TextView name;
    public final FrameLayout checkGoods;
    public final View btnCheck;
    public final CheckBox cb;
    public final FrameLayout checkPackage;
    public final View btnPackage;
    public final CheckBox cbPackage;
    public final FrameLayout checkDelivery;
    public final View btnDelivery;
    public final CheckBox cbDelivery;
    public final LinearLayout wareHouse;
    public final TextView notes;
    /**
     * A nested binding over the row's content subtree that shares this row's DataBindingComponent.
     * Its recyclerView is the shop's product list.
     */
    public final LayoutContentBinding content;
    private ProductModel mViewModel;

    public CartItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        shopname = root.findViewById(R.id.shopname);
        ivBackground = root.findViewById(R.id.ivBackground);
        iv = root.findViewById(R.id.iv);
        name = root.findViewById(R.id.name);
        checkGoods = root.findViewById(R.id.checkGoods);
        btnCheck = root.findViewById(R.id.btnCheck);
        cb = root.findViewById(R.id.cb);
        checkPackage = root.findViewById(R.id.checkPackage);
        btnPackage = root.findViewById(R.id.btnPackage);
        cbPackage = root.findViewById(R.id.cbPackage);
        checkDelivery = root.findViewById(R.id.checkDelivery);
        btnDelivery = root.findViewById(R.id.btnDelivery);
        cbDelivery = root.findViewById(R.id.cbDelivery);
        wareHouse = root.findViewById(R.id.wareHouse);
        notes = root.findViewById(R.id.notes);
        content = new LayoutContentBinding(bindingComponent, root.findViewById(R.id.content));
    }

    /**
     * Must be called before bindings run, since executeBindings reads mViewModel without a null
     * check. invalidateAll then schedules the rebind rather than updating at once.
     */
    public void setViewModel(ProductModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        // Name and Note come straight from the model, e.g. Name "Shop A" and Note "Fragile" after
        // a saved shop note.
        name.setText(mViewModel.Name);
        notes.setText(mViewModel.Note);
    }
}
