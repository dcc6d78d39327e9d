/*
 * Dismiss handler that cancels a pending JavaScript alert or confirm when its dialog is cancelled
 * without a button.
 */
package net.calmeno.crypto;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultCancelListener implements DialogInterface.OnCancelListener {
    final JsResult result;

    public JsResultCancelListener(JsResult result) {
        this.result = result;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        result.cancel();
    }
}
