/*
 * Dialog that edits either a shop note or a product note, chosen by the model's typeNote, and
 * saves it through the service method of the same name. The field starts with the current note and
 * OK sends the text. Only a successful reply closes the dialog and hands the text to
 * CommentCallBack, while failures leave it open with a toast.
 */
package com.galrivan.NhapHangAZ.view.notesDialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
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
import com.galrivan.NhapHangAZ.model.ProductModel;
import com.galrivan.NhapHangAZ.view.commentDialog.CommentCallBack;

import java.util.HashMap;
import java.util.Map;

public class NotesUpdateFragment extends DialogFragment {
    private ProductModel productModel;
    private CommentCallBack callBack;

    public NotesUpdateFragment(ProductModel productModel, CommentCallBack callBack) {
        this.productModel = productModel;
        this.callBack = callBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_edit, container, false);
        final EditText edit = view.findViewById(R.id.edit);
        // typeNote must be set before the view is built. UpdateNote edits the product note kept in
        // Brand, and any other value edits the shop's Note.
        edit.setText(productModel.typeNote.equals(ProductModel.UpdateNote) ? productModel.Brand : productModel.Note);
        view.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send(edit.getText().toString());
            }
        });
        return view;
    }

    private void send(final String text) {
        final Context context = getContext();
        Map<String, String> params = new HashMap<String, String>();
        params.put("UID", "" + new PrefManager(context).userId());
        params.put("Note", text);
        params.put("OrderShopID", "" + productModel.OrderShopID);
        // Only product notes send OrderTempID, since a shop note is keyed by OrderShopID alone.
        if (productModel.typeNote.equals(ProductModel.UpdateNote)) {
            params.put("OrderTempID", "" + productModel.OrderTempID);
        }
        params.put("Key", "YOUR_API_KEY");
        // The method name is typeNote itself, e.g. UpdateShopNote for a shop.
        new HttpRequest().UpdateFeeCheck(context, Request.Method.POST, params, "https://service.example/webservice1.asmx/" + productModel.typeNote, new ProductModelCallBack() {
            @Override
            public void onSuccess(ProductModel object) {
                // Dismisses first, then reports the typed text rather than the returned model, so
                // the owner shows exactly what the user entered.
                dismiss();
                callBack.onSend(text);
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
