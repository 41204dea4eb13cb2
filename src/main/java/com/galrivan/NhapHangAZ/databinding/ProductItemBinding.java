// Stands in for the data binding compiler's class for res/layout/product_item.xml.
package com.galrivan.NhapHangAZ.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrivan.NhapHangAZ.R;
import com.galrivan.NhapHangAZ.model.ProductModel;

/**
 * Holds one product row's views from product_item plus a nested close binding. executeBindings
 * fills name, price and notes from the model and leaves the rest, such as quantity, to its owner.
 */
public class ProductItemBinding extends LayoutBinding {
    public final TextView name;
    public final TextView price;
    public final TextView notes;
    public final FrameLayout btnPre;
    public final ImageView ivBgPre;
    public final ImageView ivArrowPre;
    public final TextView quantity;
    public final ImageView btnNext;
    public final LayoutCloseBinding close;
    private ProductModel mViewModel;

    public ProductItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        name = root.findViewById(R.id.name);
        price = root.findViewById(R.id.price);
        notes = root.findViewById(R.id.notes);
        btnPre = root.findViewById(R.id.btnPre);
        ivBgPre = root.findViewById(R.id.ivBgPre);
        ivArrowPre = root.findViewById(R.id.ivArrowPre);
        quantity = root.findViewById(R.id.quantity);
        btnNext = root.findViewById(R.id.btnNext);
        close = new LayoutCloseBinding(bindingComponent, root.findViewById(R.id.close));
    }

    /**
     * Stores the model and schedules a rebind; the views change only when the pending bindings
     * execute.
     */
    public void setViewModel(ProductModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        name.setText(mViewModel.Name);
        // Doubles print with a decimal, so PriceVN 100, Quantity 3 and TotalPriceVN 300 give
        // "100.0 x 3 = 300.0". The total is shown as received, not computed here.
        price.setText(mViewModel.PriceVN + " x " + mViewModel.Quantity + " = " + mViewModel.TotalPriceVN);
        // Product notes live in Brand, the field NotesUpdateFragment edits for UpdateNote.
        notes.setText(mViewModel.Brand);
    }
}
