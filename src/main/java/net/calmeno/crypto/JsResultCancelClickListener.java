/*
 * Button handler that cancels a pending JavaScript alert or confirm dialog, so a confirm() call on
 * the page returns false.
 */
package net.calmeno.crypto;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultCancelClickListener implements DialogInterface.OnClickListener {
    final JsResult result;

    public JsResultCancelClickListener(JsResult result) {
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }
}
