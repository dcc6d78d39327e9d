/*
 * Button handler that confirms a pending JavaScript alert or confirm, letting the page continue; a
 * confirm() call returns true.
 */
package net.calmeno.crypto;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultConfirmClickListener implements DialogInterface.OnClickListener {
    final JsResult result;

    public JsResultConfirmClickListener(JsResult result) {
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
