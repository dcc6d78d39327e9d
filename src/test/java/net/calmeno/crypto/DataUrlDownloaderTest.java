/*
 * Covers DataUrlDownloader.download and a page's link handling. download reports through a handler
 * as message 3, with either "Saved <path>" or a failure text. The helpers download and saved turn
 * that message into a string and then into the saved file's text. The page test sets up an
 * activity, the service and a bound StandInBrowser. It then checks that data: links are saved and
 * other links become browser tabs.
 */
package net.calmeno.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import net.calmeno.uc.AndroidSide;
import net.calmeno.uc.ExtPageActivity;
import net.calmeno.uc.MainActivity;
import net.calmeno.uc.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.browser.StandInBrowser;

/** data: URLs saved as files, other links opened as tabs. */
@RunWith(RobolectricTestRunner.class)
public class DataUrlDownloaderTest {

    @Before
    public void setUp() throws Exception {
        AndroidSide.newProcess();
    }

    @Test
    public void dataUrlsAreDecodedIntoTheFileThatMessage3Names() throws Exception {
        // Both base64 and percent-encoded data URLs decode; the percent form's bytes are read as
        // UTF-8 text.
        assertEquals("hello world", saved(download("data:text/plain;base64,aGVsbG8gd29ybGQ=")));
        assertEquals("a b/\u00fc", saved(download("data:text/plain,a%20b%2F%C3%BC")));
    }

    @Test
    public void aMalformedDataUrlSendsMessage3SayingItFailed() {
        // A base64 URL with no comma and one with a one-character payload both end in the same
        // failure message.
        assertEquals("3 Download failed", download("data:text/plain;base64"));
        assertEquals("3 Download failed", download("data:;base64,Q"));
    }

    @Test
    public void aPageSavesDataLinksAndOpensOtherLinksAsTabs() {
        // Order matters here: activity, the service it requested, addon service, then bind; the
        // page opened afterwards has the WebView as the last child of main_ext.
        Robolectric.buildActivity(MainActivity.class).setup();
        AndroidSide.startRequestedService();
        AndroidSide.addonService();
        StandInBrowser browser = new StandInBrowser();
        browser.bind(AndroidSide.app(), AndroidSide.app().getPackageName());
        AndroidSide.idle();
        ViewGroup content = AndroidSide.startRequestedPage().findViewById(R.id.main_ext);
        WebView web = (WebView) content.getChildAt(content.getChildCount() - 1);
        WebViewClient client = shadowOf(web).getWebViewClient();

        // A data: link is consumed and saved, and a toast starting with "Saved" follows.
        assertTrue(client.shouldOverrideUrlLoading(web, "data:text/plain,hi"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Saved "));

        // Other links are consumed too: they open as tab 1, and the next started activity carries
        // EXTRA_CLOSE.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://example.net/"));
        AndroidSide.idle();
        assertEquals("https://example.net/", browser.getTab(1).url);
        assertTrue(shadowOf(AndroidSide.app()).getNextStartedActivity().hasExtra(ExtPageActivity.EXTRA_CLOSE));
    }

    /** "what obj" of the message that download sends. */
    private static String download(String url) {
        String[] sent = new String[1];
        // The lambda stands as the message handler, keeping "what obj" of the message it gets and
        // returning true to mark it handled.
        DataUrlDownloader.download(url, message -> {
            sent[0] = message.what + " " + message.obj;
            return true;
        });
        return sent[0];
    }

    private static String saved(String sent) throws Exception {
        // substring(8) drops the eight-character "3 Saved " prefix, leaving the file path.
        assertTrue(sent, sent.startsWith("3 Saved "));
        return new String(Files.readAllBytes(Paths.get(sent.substring(8))), StandardCharsets.UTF_8);
    }
}
