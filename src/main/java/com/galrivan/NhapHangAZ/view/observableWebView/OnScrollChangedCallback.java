package com.galrivan.NhapHangAZ.view.observableWebView;

/**
 * Action on scroll change
 *
 */

public interface OnScrollChangedCallback {
    /**
     * Arguments come as two new values followed by the two previous ones, in matching order.
     */
    void onScroll(int l, int t, int oldl, int oldt);
}
