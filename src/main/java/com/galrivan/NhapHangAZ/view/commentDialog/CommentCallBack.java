/*
 * Receives the note text after the service has accepted it.
 */
package com.galrivan.NhapHangAZ.view.commentDialog;

public interface CommentCallBack {
    void onSend(String text);
}
