/*
 * Shows a list of ProductModel rows, each inflated from cart_item through data binding and handed
 * to a CartItemVH, which binds the row's model and position. The adapter keeps the caller's list
 * object and mutates it in removeItem, so the caller sees removals too. Each holder also receives
 * the adapter itself, so it can call updateItem and removeItem.
 */
package com.galrivan.NhapHangAZ.controller.cart;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrivan.NhapHangAZ.R;
import com.galrivan.NhapHangAZ.common.interfaces.ProductModelSelect;
import com.galrivan.NhapHangAZ.controller.cart.vh.CartItemVH;
import com.galrivan.NhapHangAZ.databinding.CartItemBinding;
import com.galrivan.NhapHangAZ.model.ProductModel;

import java.util.List;

public class CartAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ProductModel> productModelList;
    private ProductModelSelect callBack;

    public CartAdapter(Context context, List<ProductModel> productModelList, ProductModelSelect callBack) {
        this.context = context;
        this.productModelList = productModelList;
        this.callBack = callBack;
    }

    public void updateItem(int index) {
        notifyItemChanged(index);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CartItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.cart_item, parent, false);
        return new CartItemVH(binding, context, callBack, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CartItemVH) holder).bind(productModelList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return productModelList.size();
    }

    public void removeItem(int index) {
        productModelList.remove(index);
        notifyItemRemoved(index);
        // Rebinds every later row so each holder gets its new position. For example, with 3 rows,
        // removing index 0 refreshes positions 0 and 1 of the 2 rows that remain.
        notifyItemRangeChanged(index, getItemCount() - index);
    }
}
