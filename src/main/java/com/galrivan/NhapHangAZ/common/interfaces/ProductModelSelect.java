/*
 * QtyFragment calls onSelect with the model the service returned after a quantity change.
 */
package com.galrivan.NhapHangAZ.common.interfaces;

import com.galrivan.NhapHangAZ.model.ProductModel;

public interface ProductModelSelect {
    void onSelect(ProductModel object);

    void onProductRemoveItem(ProductModel object);
}
