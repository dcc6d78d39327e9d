/*
 * Tests ExtPageActivity's chrome client. A JS alert, confirm or prompt opens an AlertDialog, and
 * its buttons or a cancel answer the JsResult. A file chooser request starts a chooser for a
 * result, and the chosen Uri array, or null, goes back to the page. setUp opens the options page
 * so that a real WebView and its chrome client exist.
 */
package net.calmeno.uc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** JS dialogs and file upload through the page screen's chrome client. */
@RunWith(RobolectricTestRunner.class)
public class PageChromeTest {
    private ExtPageActivity page;
    private WebView view;
    private WebChromeClient chrome;
    /**
     * Each JsResult is built with answered::add as its receiver, so a confirmed result adds itself
     * here.
     */
    private final List<JsResult> answered = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AndroidSide.newProcess();
        MainActivity.showOptions(AndroidSide.app());
        page = AndroidSide.startRequestedPage();
        view = ExtPageScreenTest.webView(page);
        // The chrome client the activity set on its WebView, called directly to act as the page.
        chrome = shadowOf(view).getWebChromeClient();
    }

    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // idle runs anything the button's click handler posts to the main thread.
        AndroidSide.idle();
    }

    /** Robolectric's JsResult.cancel() only marks the result: answered holds the confirmed ones. */
    @Test
    public void confirmOkCancelAndBack() {
        JsResult ok = new JsResult(answered::add);
        // true means the client took over the confirm and showed the dialog.
        assertTrue(chrome.onJsConfirm(view, "file:///x", "Sure?", ok));
        assertEquals("Sure?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList(ok), answered);
        // OK confirms the result, and getResult reads true.
        assertTrue(ok.getResult());

        JsResult no = new JsResult(answered::add);
        chrome.onJsConfirm(view, "file:///x", "Sure?", no);
        press(AlertDialog.BUTTON_NEGATIVE);
        // The negative button cancels the result rather than confirming it.
        assertTrue(shadowOf(no).wasCancelled());

        JsResult back = new JsResult(answered::add);
        chrome.onJsConfirm(view, "file:///x", "Sure?", back);
        // Cancelling the dialog, as the back key does, also cancels the result.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        AndroidSide.idle();
        assertTrue(shadowOf(back).wasCancelled());
        // Only the OK confirm reached answered; the two cancelled results did not.
        assertEquals(1, answered.size());
    }

    @Test
    public void alertOkAndPromptText() {
        JsResult alert = new JsResult(answered::add);
        assertTrue(chrome.onJsAlert(view, "file:///x", "Hi", alert));
        press(AlertDialog.BUTTON_POSITIVE);
        // OK on an alert confirms it.
        assertTrue(alert.getResult());

        JsPromptResult prompt = new JsPromptResult(answered::add);
        assertTrue(chrome.onJsPrompt(view, "file:///x", "Name?", "guest", prompt));
        EditText input = (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        // The prompt's default text is filled into the dialog's input field.
        assertEquals("guest", input.getText().toString());
        input.setText("Ann");
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList(alert, prompt), answered);
        // OK confirms the prompt with the text now in the field, "Ann" rather than the default
        // "guest".
        assertEquals("Ann", prompt.getStringResult());

        JsPromptResult back = new JsPromptResult(answered::add);
        chrome.onJsPrompt(view, "file:///x", "Name?", "guest", back);
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        AndroidSide.idle();
        // Cancelling the prompt dialog cancels the result.
        assertTrue(shadowOf(back).wasCancelled());
    }

    @Test
    public void fileChooserHandsChoiceOrNullToPage() {
        List<Uri[]> got = new ArrayList<>();
        // The client takes the chooser request and starts an activity for a result.
        assertTrue(chrome.onShowFileChooser(view, got::add, null));
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MainActivity.FILECHOOSER_RESULTCODE, asked.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, asked.intent.getAction());

        Uri file = Uri.parse("content://files/1");
        // A result with request code 2 does not reach the page, so only the chooser's own request
        // code delivers a choice.
        page.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(file));
        assertTrue(got.isEmpty());
        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(file));
        // Delivered through the started request, the file reaches the page as a one-element array.
        assertArrayEquals(new Uri[] {file}, got.get(0));

        chrome.onShowFileChooser(view, got::add, null);
        asked = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertEquals(2, got.size());
        // A cancelled chooser hands null to the page.
        assertNull(got.get(1));
        // nothing is pending any more
        page.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(file));
        // With no request pending, this result adds nothing.
        assertEquals(2, got.size());
    }
}
