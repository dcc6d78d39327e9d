/*
 * Button handler that confirms a pending JavaScript prompt with the field's text, so the page's
 * prompt() call returns that string.
 */
package net.calmeno.crypto;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

public final class JsPromptConfirmClickListener implements DialogInterface.OnClickListener {
    final JsPromptResult result;
    final EditText editText;

    public JsPromptConfirmClickListener(JsPromptResult result, EditText editText) {
        this.result = result;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The text is read at click time, so edits made while the dialog is open are included.
        result.confirm(editText.getText().toString());
    }
}
