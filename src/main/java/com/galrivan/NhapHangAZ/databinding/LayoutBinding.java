// Stands in for what the data binding compiler writes into each binding class alike.
package com.galrivan.NhapHangAZ.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Common base for the app's bindings. invalidateAll marks the binding dirty and asks the library
 * to rebind, hasPendingBindings reports that flag, and executeBindings clears it, so subclasses
 * call super.executeBindings() before writing their views. Variables set by id are refused, so
 * models go through each subclass's setViewModel.
 */
abstract class LayoutBinding extends ViewDataBinding {
    private boolean mDirty;

    LayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
    }
}
