/*
 * Binds one product inside a cart shop: its quantity with the look of the decrease arrow, a
 * quantity popup, a product note, a link to the order page, and deletion. Actions that finish
 * later (the popup result, the note, the delete reply) first store the bind-time position in the
 * model's indexItem. They later refresh or remove that row through the shared ProductAdapter.
 * Deletion is confirmed and then sent as a POST. On success ProductAdapter.removeItem drops the
 * row and reports up to the cart; a failed reply only re-enables the product through stopLoading.
 */
package com.galrivan.NhapHangAZ.controller.cart.vh;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.galrivan.NhapHangAZ.MainActivity;
import com.galrivan.NhapHangAZ.R;
import com.galrivan.NhapHangAZ.common.HttpRequest;
import com.galrivan.NhapHangAZ.common.PrefManager;
import com.galrivan.NhapHangAZ.common.Utils;
import com.galrivan.NhapHangAZ.common.interfaces.ProductModelCallBack;
import com.galrivan.NhapHangAZ.common.interfaces.ProductModelSelect;
import com.galrivan.NhapHangAZ.controller.cart.ProductAdapter;
import com.galrivan.NhapHangAZ.controller.order.OrderFragment;
import com.galrivan.NhapHangAZ.controller.qtyDialog.QtyFragment;
import com.galrivan.NhapHangAZ.databinding.ProductItemBinding;
import com.galrivan.NhapHangAZ.model.ProductModel;
import com.galrivan.NhapHangAZ.view.commentDialog.CommentCallBack;
import com.galrivan.NhapHangAZ.view.confirmDialog.ConfirmDialog;
import com.galrivan.NhapHangAZ.view.confirmDialog.ConfirmDialogCallBack;
import com.galrivan.NhapHangAZ.view.notesDialog.NotesUpdateFragment;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ProductItemVH extends RecyclerView.ViewHolder{
    private String TAG = "ProductItemVH";
    private ProductItemBinding binding;
    private Context context;
    private ProductAdapter productAdapter;
    private ProductModelSelect callBack;

    public ProductItemVH(ProductItemBinding binding,Context context, ProductAdapter productAdapter, ProductModelSelect callBack){
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
        this.callBack = callBack;
        this.productAdapter = productAdapter;
    }
    public void bind(final ProductModel obj, final int position) {
        binding.setViewModel(obj);
        binding.quantity.setText(""+obj.Quantity);
        // At Quantity 1 or less the decrease arrow is gray and unrotated; from 2 up it is green
        // and turned 180 degrees, so Quantity 2 shows green.
        if (obj.Quantity<=1)
        {
            binding.ivBgPre.setImageResource(R.drawable.ic_arrow_background_gray);
            binding.ivArrowPre.setImageResource(R.drawable.ic_arrow_gray);
            binding.ivArrowPre.setRotation(0);
        }
        else
        {
            binding.ivBgPre.setImageResource(R.drawable.ic_arrow_background_green);
            binding.ivArrowPre.setImageResource(R.drawable.ic_arrow_white);
            binding.ivArrowPre.setRotation(180);
        }
        // Both arrows open the same quantity popup instead of changing Quantity directly; the new
        // value arrives only through the popup's callback.
        binding.btnPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                obj.indexItem = position;
                popup(obj);
            }
        });
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                obj.indexItem = position;
                popup(obj);
            }
        });
        binding.close.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ConfirmDialog(context,
                        Utils.getMsg(context,R.string.app_name),
                        Utils.getMsg(context,R.string.delete_product),
                        Utils.getMsg(context,R.string.yes),
                        Utils.getMsg(context,R.string.no),
                        new ConfirmDialogCallBack() {
                            @Override
                            public void onConfirm() {
                                // Deletion needs a non-null callback and enable still true. enable
                                // stays false while a delete request is pending, so a second
                                // confirm does nothing.
                                if (callBack!=null)
                                {
                                    if (!obj.enable) return;
                                    obj.indexItem = position;
                                    deleteOrderTemp(obj);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).create().show();
            }
        });

        binding.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // next qua trang đặt hàng
                if (!Utils.isNull(obj.LinkProduct)) {
                    addFragment(new OrderFragment(obj.LinkProduct));
                }
            }
        });


        binding.notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notes(obj,position);
            }
        });
    }

    /**
     * context must be a FragmentActivity or the cast throws. typeNote tells the shared note dialog
     * that it edits this product; the text it sends is stored in Brand, not Note, and then the row
     * is rebound.
     */
    private void notes(final ProductModel obj,final int position) {
        // Mở Hàm updateNote (nó dùng chung dialog với cart item)
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        obj.typeNote = ProductModel.UpdateNote;
        NotesUpdateFragment notesFragment = new NotesUpdateFragment(obj, new CommentCallBack() {
            @Override
            public void onSend(String text) {
                obj.Brand = text;
                if (productAdapter!=null) productAdapter.notifyItemChanged(position);
            }
        });
        notesFragment.show(fm, "NotesFragment");
    }

    /**
     * Only a MainActivity context shows the fragment; any other context drops the request
     * silently.
     */
    private void addFragment(Fragment fragment) {
        if (context instanceof MainActivity)
        {
            MainActivity mainActivity = (MainActivity) context;
            mainActivity.addFragment(fragment);
        }

    }

    private void popup(final ProductModel obj) {
        // Mở popup số lượng
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        // The popup's result is copied field by field into this row's model, Brand included, and
        // only when the outer callback is set. The row refreshed is the indexItem recorded when
        // the popup opened.
        QtyFragment qtyFragment = new QtyFragment(obj, new ProductModelSelect() {
            @Override
            public void onSelect(ProductModel object) {
                if (callBack!=null)
                {
                    if (context == null) return;
                    obj.Quantity = object.Quantity;
                    obj.PriceVN = object.PriceVN;
                    obj.PriceCNY = object.PriceCNY;
                    obj.TotalPriceVN = object.TotalPriceVN;
                    obj.TotalPriceCNY = object.TotalPriceCNY;
                    obj.Brand = object.Brand;
                    if (productAdapter!=null) productAdapter.notifyItemChanged(obj.indexItem);
                }
            }

            @Override
            public void onProductRemoveItem(ProductModel object) {

            }
        });
        qtyFragment.show(fm, "QtyFragment");
    }

    /**
     * Reached only after a failed delete: shows the message, makes the product deletable again and
     * rebinds its row at indexItem.
     */
    private void stopLoading(final ProductModel productModel, final String msg) {
        if (!Utils.isNull(msg))
        {
            Utils.showMsg(context, msg);
        }
        productModel.enable = true;
        if (productAdapter != null) productAdapter.notifyItemChanged(productModel.indexItem);
    }



    private void deleteOrderTemp(final ProductModel productModel) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("UID", "" + new PrefManager(context).userId());
        params.put("OrderShopID", "" + productModel.OrderShopID);
        params.put("OrderTempID", "" + productModel.OrderTempID);
        params.put("Key", "YOUR_API_KEY");

        Log.d(TAG, "deleteOrderTemp params:" + new Gson().toJson(params));
        // Cleared before sending so repeated confirms are ignored. After a successful delete it is
        // never reset, because the row is removed.
        productModel.enable = false;
        String url = "https://service.example/webservice1.asmx/deleteOrderTemp";
        new HttpRequest().deleteOrderTemp(context, Request.Method.POST, params, url, new ProductModelCallBack() {
            @Override
            public void onSuccess(ProductModel object) {
                if (context == null) return;
                // The server's message replaces the default text when it is non-empty. removeItem
                // then uses the indexItem stored when the confirm dialog was answered, which may
                // empty the shop and remove it from the cart too.
                String msg = "Success";
                if (object != null && object.Message != null && object.Message.length() != 0) {
                    msg = object.Message;
                }
                // Xóa khỏi giỏ hàng nữa
                if (productAdapter!=null) productAdapter.removeItem(productModel,productModel.indexItem);

                Utils.showMsg(context, msg);

            }

            // A failure or a network error leaves the product in the list. Loading ends with the
            // server message, the default "Fail", or the error text.
            @Override
            public void onFail(ProductModel object) {
                if (context == null) return;
                String msg = "Fail";
                if (object != null && object.Message != null && object.Message.length() != 0) {
                    msg = object.Message;
                }
                stopLoading(productModel, msg);

            }

            @Override
            public void onVolleyError(VolleyError error) {
                if (context == null) return;
                String msg = error.toString();
                stopLoading(productModel, msg);
            }
        });

    }
}
