/*
 * Gets one call for each button press in ConfirmDialog, positive or negative.
 */
package com.galrivan.NhapHangAZ.view.confirmDialog;

public interface ConfirmDialogCallBack {
    void onConfirm();

    void onCancel();
}
