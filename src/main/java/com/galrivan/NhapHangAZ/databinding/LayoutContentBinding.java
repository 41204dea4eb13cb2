// Stands in for the data binding compiler's class for res/layout/layout_content.xml.
package com.galrivan.NhapHangAZ.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galrivan.NhapHangAZ.R;

/**
 * Built only by a parent binding such as CartItemBinding, over the subtree with id content, since
 * DataBinderMapper has no entry for it. Each lookup searches that subtree alone, so recyclerView
 * here is the list inside that one row; views absent from it are null.
 */
public class LayoutContentBinding extends LayoutBinding {
    public final RecyclerView recyclerView;
    public final Button btnReload;
    public final ProgressBar progressBar;
    public final TextView tvNodata;

    public LayoutContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        recyclerView = root.findViewById(R.id.recyclerView);
        btnReload = root.findViewById(R.id.btnReload);
        progressBar = root.findViewById(R.id.progressBar);
        tvNodata = root.findViewById(R.id.tvNodata);
    }
}
