/*
 * Receives one of three outcomes per HttpRequest call: service success, service-reported failure,
 * or network error.
 */
package com.galrivan.NhapHangAZ.common.interfaces;

import com.android.volley.VolleyError;
import com.galrivan.NhapHangAZ.model.ProductModel;

public interface ProductModelCallBack {
    void onSuccess(ProductModel object);

    void onFail(ProductModel object);

    void onVolleyError(VolleyError error);
}
