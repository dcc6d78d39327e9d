/*
 * Dismiss handler that cancels the pending JavaScript prompt when its dialog is cancelled without
 * a button press.
 */
package net.calmeno.crypto;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

public final class JsPromptCancelListener implements DialogInterface.OnCancelListener {
    final JsPromptResult result;

    public JsPromptCancelListener(JsPromptResult result) {
        this.result = result;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        result.cancel();
    }
}
