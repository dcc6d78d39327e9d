/*
 * Button handler that cancels a pending JavaScript prompt, so the page's prompt() call returns
 * null.
 */
package net.calmeno.crypto;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

public final class JsPromptCancelClickListener implements DialogInterface.OnClickListener {
    final JsPromptResult result;

    public JsPromptCancelClickListener(JsPromptResult result) {
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }
}
