/*
 * Shows the user's cart as a vertical list. onCreate builds a RecyclerView in code as the whole
 * content view, then POSTs the stored user id to the LoadCart service through HttpRequest. A
 * successful reply fills a CartAdapter with the reply's ListProduct, where each entry is one shop
 * row. A failed reply or a network error only shows a toast and leaves the list empty, and
 * addFragment lays other screens over the same content container.
 */
package com.galrivan.NhapHangAZ;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.galrivan.NhapHangAZ.common.HttpRequest;
import com.galrivan.NhapHangAZ.common.PrefManager;
import com.galrivan.NhapHangAZ.common.Utils;
import com.galrivan.NhapHangAZ.common.interfaces.ProductModelCallBack;
import com.galrivan.NhapHangAZ.controller.cart.CartAdapter;
import com.galrivan.NhapHangAZ.model.ProductModel;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);

        Map<String, String> params = new HashMap<String, String>();
        // userId() gives 0 when no id was stored, so the request then carries UID 0.
        params.put("UID", "" + new PrefManager(this).userId());
        params.put("Key", "YOUR_API_KEY");
        new HttpRequest().UpdateFeeCheck(this, Request.Method.POST, params, "https://service.example/webservice1.asmx/LoadCart", new ProductModelCallBack() {
            @Override
            public void onSuccess(ProductModel object) {
                // Runs on the main thread once the reply arrives, which is after setContentView,
                // so the list stays blank until then.
                recyclerView.setAdapter(new CartAdapter(MainActivity.this, object.ListProduct, null));
            }

            @Override
            public void onFail(ProductModel object) {
                Utils.showMsg(MainActivity.this, object.Message);
            }

            @Override
            public void onVolleyError(VolleyError error) {
                Utils.showMsg(MainActivity.this, error.toString());
            }
        });
    }

    public void addFragment(Fragment fragment) {
        // Adding rather than replacing keeps the cart underneath, and the back-stack entry lets
        // Back pop the overlay.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit();
    }
}
