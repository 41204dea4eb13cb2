/*
 * Backs the product list nested inside a cart shop row. It binds each ProductModel to a
 * ProductItemVH, which receives this adapter and the callback so it can refresh or remove its own
 * row. The list is held by reference, not copied, so insertItem, removeItem and update act
 * directly on the caller's list; for a cart row that is the shop's ListProduct. removeItem reports
 * each deletion through onProductRemoveItem and, once the list becomes empty, calls onSelect so
 * the owner can drop the whole shop.
 */
package com.galrivan.NhapHangAZ.controller.cart;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrivan.NhapHangAZ.R;
import com.galrivan.NhapHangAZ.common.interfaces.ProductModelSelect;
import com.galrivan.NhapHangAZ.controller.cart.vh.ProductItemVH;
import com.galrivan.NhapHangAZ.databinding.ProductItemBinding;
import com.galrivan.NhapHangAZ.model.ProductModel;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ProductModel> productModelList;
    private String TAG = "ProductAdapter";
    private ProductModelSelect callBack;

    public ProductAdapter(Context context,final List<ProductModel> productModelList, ProductModelSelect callBack){
        this.context = context;
        this.productModelList = productModelList;
        this.callBack = callBack;
    }
    public List<ProductModel> getList(){
        return productModelList;
    }
    public void updateItem(int index) {
        notifyItemChanged(index);
    }

    public void insertItem(ProductModel object) {
        productModelList.add(object);
        notifyItemInserted(productModelList.size() -1);
    }


    /**
     * Swaps in a new list reference and rebinds every row, so a recycled shop holder shows the new
     * shop's products.
     */
    public void update(List<ProductModel> productModelList)
    {
        this.productModelList = productModelList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder retval;
        switch (viewType) {
            case 1: {
                retval = null;
                break;
            }
            default: {
                ProductItemBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), R.layout.product_item, parent, false);
                retval = new ProductItemVH(binding,context,this,callBack);
                break;
            }
        }
        return retval;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ProductModel object = productModelList.get(position);

        if (holder instanceof ProductItemVH) {
            ProductItemVH productItemVH = (ProductItemVH) holder;
            productItemVH.bind(object, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The model's own type field becomes the viewType passed to onCreateViewHolder.
        return productModelList.get(position).type;
    }

    @Override
    public int getItemCount() {
        return productModelList.size();
    }

    /**
     * Removes by index; obj is only handed on to the callbacks. An index outside the list removes
     * nothing, but the empty-list check below still runs.
     */
    public void removeItem(ProductModel obj,int index) {
        if (this.productModelList == null) {
            return;
        }
        if (this.productModelList.size() == 0) {
            return;
        }
        for (int i = 0; i < this.productModelList.size(); i++) {
            if (i != index) {
                continue;
            }
            this.productModelList.remove(i);
            notifyItemRemoved(i);
            // Rebinds from i to the end because item listeners keep the position they were bound
            // with. For example, removing index 1 of 3 leaves size 2, so one row (the former index
            // 2) is rebound as position 1.
            notifyItemRangeChanged(i, getItemCount() - i);
            if (this.callBack != null) {
                this.callBack.onProductRemoveItem(obj);
            }
            break;
        }
        // Danh sách rỗng thì báo lên để xóa luôn shop
        if (this.callBack != null) {
            if (this.productModelList.size() == 0) {
                this.callBack.onSelect(obj);
            }
        }
    }
}
