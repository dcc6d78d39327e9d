/*
 * Covers the background page's load sequence and the scripts that pages and tabs receive. The
 * background WebView first loads a text/html data URL. Starting that page loads background.html,
 * and starting background.html injects the API once as a javascript: URL. wrapScript and readAsset
 * are checked directly. A bound tab's injected bundle is checked for replaced keys and the bridge
 * name.
 */
package net.calmeno.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.calmeno.uc.AndroidSide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.browser.StandInBrowser;

/** The background page and the scripts that the pages and tabs get. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundPageTest {

    @Before
    public void setUp() throws Exception {
        AndroidSide.newProcess();
    }

    @Test
    public void backgroundPageLoadsBackgroundHtmlThenTheApiWithTheBridge() {
        // getOrCreate builds the background page, whose first load is the text/html data checked
        // below.
        TabManager.getOrCreate(AndroidSide.app());
        BackgroundPage page = (BackgroundPage) TabManager.getInstance().getBackground();
        WebView web = page.webView;
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertEquals("text/html", shadowOf(web).getLastLoadData().mimeType);

        // Starting the data: page makes the client load background.html; starting background.html
        // then makes it inject the API.
        client.onPageStarted(web, "data:text/html,", null);
        assertEquals("file:///android_asset/background.html", shadowOf(web).getLastLoadedUrl());
        client.onPageStarted(web, BackgroundPage.backgroundUrl, null);
        String script = shadowOf(web).getLastLoadedUrl();
        assertTrue(script.startsWith("javascript:") && script.contains("\nfunction ceApi(bridge, commKey) {"));
        // The Emu registered under tmCEinvoke is the page's own, so calls from page script reach
        // it directly.
        assertSame(page.getEmulation().getInterface().getEmu(), shadowOf(web).getJavascriptInterface("tmCEinvoke"));

        web.loadUrl(BackgroundPage.backgroundUrl); // a reload runs the script no more
        client.onPageStarted(web, BackgroundPage.backgroundUrl, null);
        assertEquals(BackgroundPage.backgroundUrl, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void wrapScriptPutsTheApiFirstOnlyWithAContext() {
        // Without a context only the function wrapper is added; with one, the API source comes
        // first, then a blank line and the wrapped code.
        assertEquals("(function() {\ngo();\n})();", DataUrlDownloader.wrapScript(null, "go();"));
        String withApi = DataUrlDownloader.wrapScript(AndroidSide.app(), "go();");
        assertTrue(withApi.contains("\nfunction ceApi(bridge, commKey) {"));
        assertTrue(withApi.endsWith("}\n\n(function() {\ngo();\n})();"));
        // A missing asset reads as an empty string rather than throwing.
        assertEquals("", DataUrlDownloader.readAsset(AndroidSide.app(), "missing.js"));
    }

    @Test
    public void contentScriptsReachTheTabWithTheThreeKeysReplaced() {
        AndroidSide.addonService();
        StandInBrowser browser = new StandInBrowser();
        browser.bind(AndroidSide.app(), AndroidSide.app().getPackageName());
        AndroidSide.idle();
        StandInBrowser.Tab tab = browser.openTab("https://example.org/", true);
        AndroidSide.idle();
        // The last script the tab received is the content-script bundle that
        // TabPage.injectContentScripts builds.
        String script = tab.scripts.get(tab.scripts.size() - 1);
        assertTrue(script.contains("(function(globals, rea) {with (globals) {// Runs in every tab."));
        assertTrue(script.contains("var apiKey = 'tmCEapi';"));
        assertTrue(script.contains("ceApi(window['tmCEinvoke'], 'tmCEcomm');"));
        // No ##REPLACE_ placeholder survives, so all three keys were replaced with the emulation's
        // values.
        assertFalse(script.contains("##REPLACE_"));
        assertEquals("tmCEinvoke", tab.bridge);
    }
}
