/*
 * Binds one shop entry of the cart: its check, packing and fast-delivery options, warehouse and
 * shipping info, shop note, selection state, and a nested ProductAdapter listing the shop's
 * products. Each option button sends a POST asking the server to flip that option. An enable flag
 * blocks the button until the reply arrives; then stopLoading re-enables it and rebinds the row
 * through the CartAdapter. The request URL is also the key that picks which flag and field a reply
 * affects, so the same strings must match in UpdateCheck, its callbacks and stopLoading. Product
 * removals bubble up from the nested adapter through this holder to the outer callback.
 */
package com.galrivan.NhapHangAZ.controller.cart.vh;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.galrivan.NhapHangAZ.R;
import com.galrivan.NhapHangAZ.common.DefaultItemAnimatorNoChange;
import com.galrivan.NhapHangAZ.common.HttpRequest;
import com.galrivan.NhapHangAZ.common.PrefManager;
import com.galrivan.NhapHangAZ.common.Utils;
import com.galrivan.NhapHangAZ.common.interfaces.ProductModelCallBack;
import com.galrivan.NhapHangAZ.common.interfaces.ProductModelSelect;
import com.galrivan.NhapHangAZ.controller.cart.CartAdapter;
import com.galrivan.NhapHangAZ.controller.cart.ProductAdapter;
import com.galrivan.NhapHangAZ.controller.wareHouse.WareHouseItem;
import com.galrivan.NhapHangAZ.databinding.CartItemBinding;
import com.galrivan.NhapHangAZ.model.ProductModel;
import com.galrivan.NhapHangAZ.model.WareHouseModel;
import com.galrivan.NhapHangAZ.view.commentDialog.CommentCallBack;
import com.galrivan.NhapHangAZ.view.notesDialog.NotesUpdateFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CartItemVH extends RecyclerView.ViewHolder{
    private String TAG = "CartItemVH";
    private CartItemBinding binding;
    private Context context;
    private ProductAdapter productAdapter;
    private CartAdapter cartAdapter;
    private ProductModelSelect callBack;

    public CartItemVH(CartItemBinding binding,Context context, ProductModelSelect callBack, CartAdapter cartAdapter){
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
        this.callBack = callBack;
        this.cartAdapter = cartAdapter;

        // Created once per holder and reused across binds; bind only swaps the list it shows.
        productAdapter = new ProductAdapter(context, new ArrayList<ProductModel>(), new ProductModelSelect() {
            // Reached when the nested list becomes empty. getAdapterPosition is used instead of a
            // bind-time position so the shop's current row is removed even if earlier rows have
            // shifted.
            @Override
            public void onSelect(ProductModel object) {
                // Khi xử lí xóa sản phẩm trong cart
                cartAdapter.removeItem(getAdapterPosition());
                if (callBack !=null)
                {
                    callBack.onSelect(object);
                }
            }

            @Override
            public void onProductRemoveItem(ProductModel object) {
                if (callBack !=null)
                {
                    callBack.onProductRemoveItem(object);
                }
            }
        });

        this.binding.content.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        this.binding.content.recyclerView.setAdapter(productAdapter);
        this.binding.content.recyclerView.setItemAnimator(new DefaultItemAnimatorNoChange());
        try {
            // Disabled so the inner list does not scroll by itself and moves with the outer cart
            // list; a failure here is only printed.
            this.binding.content.recyclerView.setNestedScrollingEnabled(false);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    public void bind(final ProductModel obj, final int position) {
        binding.setViewModel(obj);
        binding.content.btnReload.setVisibility(View.GONE);
        binding.content.progressBar.setVisibility(View.GONE);
        binding.content.tvNodata.setVisibility(View.GONE);

        // A null list is replaced inside the model itself, so the nested adapter and later
        // removals work on the same list the model holds.
        if (obj.ListProduct ==null)
        {
            obj.ListProduct = new ArrayList<>();
        }

        productAdapter.update(obj.ListProduct);

        binding.cb.setChecked(obj.IsCheckProduct);
        binding.cbPackage.setChecked(obj.IsCheckPacked);
        binding.cbDelivery.setChecked(obj.IsCheckFastDelivery);
        // ListCheck must be non-null here. Its flags decide whether each of the three option
        // blocks is shown at all, while the Is... flags above only set their checked state.
        binding.checkGoods.setVisibility(obj.ListCheck.IsShowFeeCheck ? View.VISIBLE : View.GONE);
        binding.checkPackage.setVisibility(obj.ListCheck.IsShowFeePacked ? View.VISIBLE : View.GONE);
        binding.checkDelivery.setVisibility(obj.ListCheck.IsShowFeeFastDelivery ? View.VISIBLE : View.GONE);

        binding.btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The enable flags stay false while a request for that option is pending, so
                // repeated taps send nothing until stopLoading resets them.
                if (!obj.enable) return;
                // Gọi sự kiện check hàng
                UpdateCheck(obj,position,"https://service.example/webservice1.asmx/UpdateFeeCheck");
            }
        });
        binding.btnPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!obj.enablePackage) return;
                // Gọi sự kiện Package
                UpdateCheck(obj,position,"https://service.example/webservice1.asmx/UpdateFeePacked");
            }
        });
        binding.btnDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!obj.enableDelivery) return;
                // Gọi sự kiện giao nhanh
                UpdateCheck(obj,position,"https://service.example/webservice1.asmx/UpdateFastDelivery");
            }
        });
        // The holder is recycled, so old warehouse views are cleared first; otherwise each bind
        // would add three more.
        binding.wareHouse.removeAllViews();
        binding.wareHouse.addView(new WareHouseItem(context,obj.wareHouseFrom, WareHouseModel.FROM));
        binding.wareHouse.addView(new WareHouseItem(context,obj.wareHouseTo, WareHouseModel.TO));
        binding.wareHouse.addView(new WareHouseItem(context,obj.shippingType, WareHouseModel.SHIP));

        binding.notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notes(obj,position);
            }
        });
        binding.ivBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the shop's selection and rebinds using the bind-time position. It then
                // reports the model through onSelect, the same callback that is used when the shop
                // is emptied.
                obj.isBuy = !obj.isBuy;
                cartAdapter.notifyItemChanged(position);
                if (callBack !=null)
                {
                    callBack.onSelect(obj);
                }
            }
        });
        binding.iv.setVisibility(obj.isBuy  ?  View.VISIBLE : View.GONE);
        binding.shopname.setBackgroundColor(Utils.getColor(context, obj.isBuy ? R.color.login_background : R.color.color_divide));
        binding.name.setTextColor(Utils.getColor(context,obj.isBuy  ?  R.color.colorWhite : R.color.colorBlack));
    }

    /**
     * Ends a request started by UpdateCheck. The url picks which enable flag goes back to true,
     * the row is rebound so the checkboxes show the model's current state, and a non-empty message
     * is shown. A url matching none of the four leaves every flag unchanged.
     */
    private void stopLoading(final ProductModel productModel, final String msg, final int position, final String url) {
        if (url.equals("https://service.example/webservice1.asmx/UpdateFeeCheck"))
        {
            productModel.enable = true;
        }
        else if  (url.equals("https://service.example/webservice1.asmx/UpdateFeePacked"))
        {
            productModel.enablePackage = true;
        }
        else if  (url.equals("https://service.example/webservice1.asmx/UpdateFastDelivery"))
        {
            productModel.enableDelivery = true;
        }
        else if  (url.equals("https://service.example/webservice1.asmx/UpdateShopNote"))
        {
            productModel.enableUpdateShopNote = true;
        }
        if (cartAdapter!=null) cartAdapter.updateItem(position);
        if (!Utils.isNull(msg))
        {
            Utils.showMsg(context, msg);
        }

    }


    /**
     * context must be a FragmentActivity or the cast throws. typeNote is set before the dialog
     * opens so the shared dialog edits the shop note; the text it sends is stored in Note and the
     * row is rebound.
     */
    private void notes(ProductModel obj,int position) {
        // Mở Hàm updateNote (nó dùng chung dialog với product item)
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        obj.typeNote = ProductModel.UpdateShopNote;
        NotesUpdateFragment notesFragment = new NotesUpdateFragment(obj,new CommentCallBack() {
            @Override
            public void onSend(String text) {
                obj.Note = text;
                if (cartAdapter!=null) cartAdapter.notifyItemChanged(position);
            }
        });
        notesFragment.show(fm, "NotesFragment");
    }

    private void UpdateCheck(final ProductModel productModel, final int position, final String url) {

        // check is the requested state, the inverse of the current flag. IsCheckProduct is the
        // default for the check url and for any url not listed. For example, IsCheckPacked false
        // with the packing url sends chk=true.
        boolean check = !productModel.IsCheckProduct;

        if (url.equals("https://service.example/webservice1.asmx/UpdateFeePacked"))
        {
            check = !productModel.IsCheckPacked;
        }
        else if (url.equals("https://service.example/webservice1.asmx/UpdateFastDelivery"))
        {
            check = !productModel.IsCheckFastDelivery;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("UID", "" + new PrefManager(context).userId());
        params.put("OrderShopID", "" + productModel.OrderShopID);
        params.put("chk", "" + check);
        params.put("Key", "YOUR_API_KEY");

        Log.d(TAG, "UpdateFeeCheck params:" + new Gson().toJson(params));
        // The matching enable flag is cleared before sending, so that button ignores taps until a
        // reply comes back.
        if (url.equals("https://service.example/webservice1.asmx/UpdateFeeCheck"))
        {
            productModel.enable = false;
        }
        else if (url.equals("https://service.example/webservice1.asmx/UpdateFeePacked"))
        {
            productModel.enablePackage = false;
        }
        else if (url.equals("https://service.example/webservice1.asmx/UpdateFastDelivery"))
        {
            productModel.enableDelivery = false;
        }
        else if (url.equals("https://service.example/webservice1.asmx/UpdateShopNote"))
        {
            productModel.enableUpdateShopNote = false;
            cartAdapter.notifyItemChanged(position);
            // For the shop-note url the parameters are rebuilt to send Note instead of chk, and
            // the row is rebound right away.
            params = new HashMap<String, String>();
            params.put("UID", "" + new PrefManager(context).userId());
            params.put("Note", "" + productModel.Note);
            params.put("OrderShopID", "" + productModel.OrderShopID);
            params.put("Key", "YOUR_API_KEY");
            Log.d(TAG, "UpdateShopNote params:" + new Gson().toJson(params));
        }

        // Local flags change only after a reply. onSuccess flips the chosen flag, while onFail and
        // onVolleyError leave it as it was and just re-enable the button. All three return early
        // if context is null.
        new HttpRequest().UpdateFeeCheck(context, Request.Method.POST, params, url, new ProductModelCallBack() {
            @Override
            public void onSuccess(ProductModel object) {
                if (context == null) return;
                String msg = "Success";
                if (object != null && object.Message != null && object.Message.length() != 0) {
                    msg = object.Message;
                }
                if (url.equals("https://service.example/webservice1.asmx/UpdateFeeCheck"))
                {
                    // Flipped rather than set from check. For example, if IsCheckProduct was
                    // false, the request sent chk=true and success makes it true; then stopLoading
                    // re-enables the button and rebinds the row.
                    productModel.IsCheckProduct = !productModel.IsCheckProduct;
                }
                else if (url.equals("https://service.example/webservice1.asmx/UpdateFeePacked"))
                {
                    productModel.IsCheckPacked = !productModel.IsCheckPacked;
                }
                else if (url.equals("https://service.example/webservice1.asmx/UpdateFastDelivery"))
                {
                    productModel.IsCheckFastDelivery = !productModel.IsCheckFastDelivery;
                }
                stopLoading(productModel, msg, position,url);
            }

            @Override
            public void onFail(ProductModel object) {
                if (context == null) return;
                String msg = "Fail";
                if (object != null && object.Message != null && object.Message.length() != 0) {
                    msg = object.Message;
                }
                stopLoading(productModel, msg, position,url);

            }

            @Override
            public void onVolleyError(VolleyError error) {
                if (context == null) return;
                String msg = error.toString();
                stopLoading(productModel, msg, position,url);
            }
        });

    }
}
