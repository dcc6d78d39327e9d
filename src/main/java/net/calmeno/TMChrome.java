/*
 * Serves as the WebChromeClient of an ExtPageActivity page. Each progress change copies the view's
 * current URL into the activity and passes the progress to the activity's Handler.Callback as a
 * message with what 1000 and arg1 the progress. JavaScript alert, confirm and prompt calls become
 * AlertDialogs whose buttons and cancel listeners settle the JsResult. A file chooser request
 * keeps the page's ValueCallback and starts a chooser activity; uploadResult, called later with
 * the outcome, hands the file over and clears it.
 */
package net.calmeno;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import net.calmeno.crypto.JsPromptCancelClickListener;
import net.calmeno.crypto.JsPromptCancelListener;
import net.calmeno.crypto.JsPromptConfirmClickListener;
import net.calmeno.crypto.JsResultCancelClickListener;
import net.calmeno.crypto.JsResultCancelListener;
import net.calmeno.crypto.JsResultConfirmClickListener;
import net.calmeno.uc.ExtPageActivity;
import net.calmeno.uc.MainActivity;

/**
 * Chrome client of ExtPageActivity's WebView: reports progress to the activity's callback as
 * message 1000, keeps the URL field on the page's URL, answers the page's JS dialogs and file
 * chooser.
 */
public class TMChrome extends WebChromeClient {

    private final ExtPageActivity activity;
    private final Handler.Callback callback;
    /**
     * Set by onShowFileChooser and cleared by uploadResult, so a second result with no new request
     * in between is dropped.
     */
    private ValueCallback<Uri[]> pendingUpload = null;

    /**
     * The boolean has no effect: its only caller always passes true.
     */
    public TMChrome(ExtPageActivity activity, Handler.Callback callback, boolean unused) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        String url = view.getUrl();
        // getUrl can be null before any load has begun, so the field only changes once the view
        // has a URL.
        if (url != null) {
            activity.setUrl(url);
        }
        callback.handleMessage(Message.obtain(null, 1000, progress, 0));
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new JsResultConfirmClickListener(result))
                .setOnCancelListener(new JsResultCancelListener(result))
                .show();
        // Returning true tells the WebView the dialog is handled here, so the listeners must
        // confirm or cancel the result.
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new JsResultConfirmClickListener(result))
                .setNegativeButton(android.R.string.cancel, new JsResultCancelClickListener(result))
                .setOnCancelListener(new JsResultCancelListener(result))
                .show();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        EditText input = new EditText(activity);
        input.setText(defaultValue);
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setView(input)
                .setPositiveButton(android.R.string.ok, new JsPromptConfirmClickListener(result, input))
                .setNegativeButton(android.R.string.cancel, new JsPromptCancelClickListener(result))
                .setOnCancelListener(new JsPromptCancelListener(result))
                .show();
        return true;
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        pendingUpload = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        // The activity's result for FILECHOOSER_RESULTCODE is meant to reach the page through
        // uploadResult; returning true leaves pendingUpload waiting until then.
        activity.startActivityForResult(Intent.createChooser(intent, null), MainActivity.FILECHOOSER_RESULTCODE);
        return true;
    }

    /**
     * Hands the chosen file, or null when the choice was cancelled, to the page waiting for it.
     */
    public void uploadResult(Uri uri) {
        if (pendingUpload != null) {
            // A chosen Uri u arrives as the one-element array {u}; a cancel delivers null, which
            // the WebView takes as no file.
            pendingUpload.onReceiveValue(uri == null ? null : new Uri[]{uri});
            pendingUpload = null;
        }
    }
}
