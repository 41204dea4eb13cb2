/*
 * Declares two parameterless void callbacks that every implementing class must supply.
 */
package com.galrivan.NhapHangAZ.view.photosDialog;

public interface SelectPhotoCallBack {
    void onSelectPhoto();

    void onCamera();
}
