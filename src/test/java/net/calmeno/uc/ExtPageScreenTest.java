/*
 * Tests MainActivity's launch and the ExtPageActivity screen under Robolectric. Launching starts
 * BackgroundService and opens the options page, and a relaunch opens the page again. The page
 * screen shows the url, the load progress and an ad fragment, and the url prefix decides which
 * WebPage TabManager holds, replacing the one before. Closing the page finishes the screen, and
 * rotation zooms the WebView. The helpers find the WebView as the last child of main_ext and
 * replay the blank data URL page start, after which the activity loads the page's real url.
 */
package net.calmeno.uc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdView;

import net.calmeno.crypto.ActionPage;
import net.calmeno.crypto.AssetPage;
import net.calmeno.crypto.OptionsPage;
import net.calmeno.crypto.PageState;
import net.calmeno.crypto.TabManager;
import net.calmeno.crypto.WebPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

/** The launch and the extension page screen. */
@RunWith(RobolectricTestRunner.class)
public class ExtPageScreenTest {

    @Before
    public void setUp() throws Exception {
        // Resets TabManager, BackgroundService's statics and the listeners, so each test starts as
        // in a new process.
        AndroidSide.newProcess();
    }

    /** Counts the zoom steps the page screen takes. */
    @Implements(WebView.class)
    public static class ZoomShadow extends ShadowWebView {
        /**
         * Net zoom steps: +1 for each zoomIn and -1 for each zoomOut.
         */
        int zoom;

        @Implementation
        protected boolean zoomIn() {
            // Reports success whenever the count is not back at zero.
            return ++zoom != 0;
        }

        @Implementation
        protected boolean zoomOut() {
            return --zoom != 0;
        }
    }

    static Intent nextStarted() {
        // Takes the intent off the queue, so each call returns the next activity start the app
        // asked for.
        return shadowOf(AndroidSide.app()).getNextStartedActivity();
    }

    static ActivityController<ExtPageActivity> nextPage() {
        // setup runs create, start and resume on an ExtPageActivity built from the next requested
        // intent.
        return Robolectric.buildActivity(ExtPageActivity.class, nextStarted()).setup();
    }

    static WebView webView(ExtPageActivity page) {
        ViewGroup main = page.findViewById(R.id.main_ext);
        // The WebView is taken to be the last child of the main_ext container.
        return (WebView) main.getChildAt(main.getChildCount() - 1);
    }

    /** Plays the blank start the page loads first; returns what Java loaded then. */
    static String blankStart(ExtPageActivity page) {
        WebView view = webView(page);
        // Sends onPageStarted for the blank data URL, which makes the activity load the page's
        // real url; that url is read back as the last one loaded.
        shadowOf(view).getWebViewClient().onPageStarted(view, "data:text/html,", null);
        return shadowOf(view).getLastLoadedUrl();
    }

    static Object webPage() {
        return TabManager.getInstance().findPage(WebPage.class);
    }

    @Test
    public void launchOpensOptionsAndStartsService() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(AndroidSide.startRequestedService());
        // The launch requested BackgroundService, and once it is created isRunning reports true.
        assertTrue(BackgroundService.isRunning());
        ExtPageActivity page = AndroidSide.startRequestedPage();
        assertEquals(OptionsPage.optionsUrl, page.getIntent().getStringExtra(ExtPageActivity.EXTRA_SEARCH));
        assertTrue(webPage() instanceof OptionsPage);
        // Replaying the blank start loads the options url.
        assertEquals(OptionsPage.optionsUrl, blankStart(page));

        // a relaunch opens the options page again but starts no second service
        main.newIntent(new Intent());
        // newIntent on the running MainActivity requests the options page again.
        assertEquals(OptionsPage.optionsUrl, nextStarted().getStringExtra(ExtPageActivity.EXTRA_SEARCH));
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(nextStarted());
        // A second MainActivity also opens the page, but no service start is queued.
        assertNull(shadowOf(AndroidSide.app()).getNextStartedService());
    }

    @Test
    public void pageScreenShowsUrlProgressAndAd() {
        MainActivity.showOptions(AndroidSide.app());
        ExtPageActivity page = nextPage().get();
        EditText field = page.findViewById(R.id.main_ext_field);
        ProgressBar bar = page.findViewById(R.id.main_ext_progress_bar);
        assertEquals(OptionsPage.optionsUrl, blankStart(page));

        WebView view = webView(page);
        // At 40 the bar shows 40 and the field shows the page url.
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 40);
        assertEquals(40, bar.getProgress());
        assertEquals(OptionsPage.optionsUrl, field.getText().toString());
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        // At 100 the bar is reset to 0.
        assertEquals(0, bar.getProgress());

        // The first fragment is the AdFragment, and its layout holds the AdView.
        android.app.Fragment ad = page.getFragmentManager().getFragments().get(0);
        assertTrue(ad instanceof ExtPageActivity.AdFragment);
        assertTrue(ad.getView().findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void prefixPicksPageAndCloseFinishes() {
        MainActivity.showActions(AndroidSide.app());
        ActivityController<ExtPageActivity> page = nextPage();
        assertTrue(webPage() instanceof ActionPage);
        assertEquals(ActionPage.actionUrl, blankStart(page.get()));

        // another asset opens in the same screen, replacing the action page
        String help = AssetPage.assetPrefix + "help.html";
        TabManager.getInstance().openTab(help);
        // TabManager.openTab requests an activity start; delivering that intent to the same
        // controller reuses the screen instead of building a new one.
        page.newIntent(nextStarted());
        assertTrue(webPage() instanceof AssetPage);
        // Only one WebPage remains, so the asset page replaced the action page.
        assertEquals(1, TabManager.getInstance().listPages(WebPage.class).size());
        assertEquals(help, blankStart(page.get()));

        TabManager.getInstance().closeTab(PageState.stopped());
        // After closeTab with PageState.stopped(), the intent that follows makes the screen
        // finish.
        page.newIntent(nextStarted());
        assertTrue(page.get().isFinishing());
        page.destroy();
        // Destroying the screen removes its page from TabManager.
        assertNull(webPage());
    }

    @Test
    @Config(shadows = ZoomShadow.class)
    public void rotationZooms() {
        MainActivity.showOptions(AndroidSide.app());
        ActivityController<ExtPageActivity> page = nextPage();
        ZoomShadow zoom = Shadow.extract(webView(page.get()));
        RuntimeEnvironment.setQualifiers("+land");
        page.configurationChange();
        // Going to landscape takes two zoomOut steps, which brings the count to -2.
        assertEquals(-2, zoom.zoom);
        RuntimeEnvironment.setQualifiers("+port");
        page.configurationChange();
        // Returning to portrait takes two zoomIn steps, which brings the count back to 0.
        assertEquals(0, zoom.zoom);
    }
}
