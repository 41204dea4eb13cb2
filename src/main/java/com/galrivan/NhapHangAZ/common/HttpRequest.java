/*
 * Sends form-encoded requests through one shared Volley queue and turns each JSON reply into a
 * ProductModel. The outcome goes to ProductModelCallBack: onSuccess or onFail by the reply's
 * Success flag, and onVolleyError for network or HTTP failures. The queue is static, made lazily
 * from the application context on the first call and reused afterwards, and deleteOrderTemp takes
 * the same path.
 */
package com.galrivan.NhapHangAZ.common;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrivan.NhapHangAZ.common.interfaces.ProductModelCallBack;
import com.galrivan.NhapHangAZ.model.ProductModel;
import com.google.gson.Gson;

import java.util.Map;

public class HttpRequest {
    private static RequestQueue queue;

    public void UpdateFeeCheck(Context context, int method, final Map<String, String> params, String url, final ProductModelCallBack callBack) {
        // The system property service.url is read on every call and replaces the fixed base
        // prefix, so it must be set before the request is made; without it the URL is unchanged.
        url = url.replace("https://service.example", System.getProperty("service.url", "https://service.example"));
        if (queue == null) queue = Volley.newRequestQueue(context.getApplicationContext());
        queue.add(new StringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ProductModel object = new Gson().fromJson(response, ProductModel.class);
                if (object.Success) callBack.onSuccess(object);
                else callBack.onFail(object);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callBack.onVolleyError(error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        });
    }

    public void deleteOrderTemp(Context context, int method, Map<String, String> params, String url, ProductModelCallBack callBack) {
        UpdateFeeCheck(context, method, params, url, callBack);
    }
}
