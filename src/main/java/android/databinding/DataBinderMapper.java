// Stands in for the data binding compiler's class for the app.
package android.databinding;

import android.view.View;

import com.galrivan.NhapHangAZ.R;
import com.galrivan.NhapHangAZ.databinding.CartItemBinding;
import com.galrivan.NhapHangAZ.databinding.ProductItemBinding;

class DataBinderMapper {
    final static int TARGET_MIN_SDK = 19;

    /**
     * DataBindingUtil hands every inflated layout here, and the id picks the binding: cart_item
     * gives CartItemBinding, which CartAdapter's cast depends on. Any other id returns null, so
     * layout_close and layout_content are bound only by their parent bindings.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.cart_item:
                return new CartItemBinding(bindingComponent, view);
            case R.layout.product_item:
                return new ProductItemBinding(bindingComponent, view);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        return 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
