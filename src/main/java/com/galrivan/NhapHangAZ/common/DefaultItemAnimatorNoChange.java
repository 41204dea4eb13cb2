/*
 * Disables change animations, so notifyItemChanged rebinds a row in place without crossfading.
 */
package com.galrivan.NhapHangAZ.common;

import android.support.v7.widget.DefaultItemAnimator;

public class DefaultItemAnimatorNoChange extends DefaultItemAnimator {
    public DefaultItemAnimatorNoChange() {
        setSupportsChangeAnimations(false);
    }
}
