/*
 * Dialog that edits one cart product's quantity: the field starts at the current Quantity, and OK
 * sends the typed number to the UpdateQuantity service through HttpRequest. Only a reply with
 * Success set reaches the owner through ProductModelSelect.onSelect, after which the dialog
 * closes. Failures keep it open with a toast so the user can try again.
 */
package com.galrivan.NhapHangAZ.controller.qtyDialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.galrivan.NhapHangAZ.R;
import com.galrivan.NhapHangAZ.common.HttpRequest;
import com.galrivan.NhapHangAZ.common.PrefManager;
import com.galrivan.NhapHangAZ.common.Utils;
import com.galrivan.NhapHangAZ.common.interfaces.ProductModelCallBack;
import com.galrivan.NhapHangAZ.common.interfaces.ProductModelSelect;
import com.galrivan.NhapHangAZ.model.ProductModel;

import java.util.HashMap;
import java.util.Map;

public class QtyFragment extends DialogFragment {
    private ProductModel productModel;
    private ProductModelSelect callBack;

    public QtyFragment(ProductModel productModel, ProductModelSelect callBack) {
        this.productModel = productModel;
        this.callBack = callBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_edit, container, false);
        final EditText edit = view.findViewById(R.id.edit);
        // Shares dialog_edit with NotesUpdateFragment; this input type is what makes the field
        // numeric.
        edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        edit.setText("" + productModel.Quantity);
        view.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save(edit.getText().toString());
            }
        });
        return view;
    }

    private void save(String quantity) {
        // Captured once before the request, because getContext() returns null once the fragment is
        // detached, and the callbacks may run later.
        final Context context = getContext();
        // Blank text or a value below 1 stops here with the quantity_min message and sends
        // nothing: "" and "0" are refused while "3" goes on. Utils.isNull runs first, so blank
        // text never reaches parseInt.
        if (Utils.isNull(quantity) || Integer.parseInt(quantity) < 1) {
            Utils.showMsg(context, Utils.getMsg(context, R.string.quantity_min));
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("UID", "" + new PrefManager(context).userId());
        params.put("OrderShopID", "" + productModel.OrderShopID);
        params.put("OrderTempID", "" + productModel.OrderTempID);
        params.put("Quantity", quantity);
        params.put("Key", "YOUR_API_KEY");
        new HttpRequest().UpdateFeeCheck(context, Request.Method.POST, params, "https://service.example/webservice1.asmx/UpdateQuantity", new ProductModelCallBack() {
            @Override
            public void onSuccess(ProductModel object) {
                // Passes the service's returned model rather than the local one, so the owner gets
                // the server's quantity and totals.
                callBack.onSelect(object);
                dismiss();
            }

            @Override
            public void onFail(ProductModel object) {
                Utils.showMsg(context, object.Message);
            }

            @Override
            public void onVolleyError(VolleyError error) {
                Utils.showMsg(context, error.toString());
            }
        });
    }
}
