/*
 * Drives the extension API end to end. setUp starts a fresh process, binds StandInBrowser to the
 * addon service, opens tab 1, and takes the Emu objects behind the background page's and tab 1's
 * bridges. Each test calls invoke(method, jsonParams) the way page script would. It then checks
 * both the returned string and the browser or storage state the call changed. AndroidSide.idle()
 * follows every call whose effect runs as posted work, so browser state is read only after the
 * looper has run it.
 */
package net.calmeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.lang.reflect.Field;
import java.util.List;

import net.calmeno.crypto.PageState;
import net.calmeno.crypto.StorageHelper;
import net.calmeno.crypto.TabEntry;
import net.calmeno.crypto.TabManager;
import net.calmeno.uc.AndroidSide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.browser.StandInBrowser;

/** The extension API through the bridge, the stand-in browser bound with tab 1 open. */
@RunWith(RobolectricTestRunner.class)
public class ChromeEmulationTest {

    private final StandInBrowser browser = new StandInBrowser();
    private ChromeEmulation.Emu background;
    private ChromeEmulation.Emu tab1;

    @Before
    public void setUp() throws Exception {
        // Binding comes only after addonService(). The idle() after bind, and again after openTab,
        // lets the posted connection and tab work finish before TabManager is asked for pages.
        AndroidSide.newProcess();
        AndroidSide.addonService();
        browser.bind(AndroidSide.app(), AndroidSide.app().getPackageName());
        AndroidSide.idle();
        browser.openTab("https://example.org/", true);
        AndroidSide.idle();
        // Both Emu objects come from the page objects that TabManager holds, so calls go to the
        // same instances the bridges expose.
        background = TabManager.getInstance().getBackground().emulation.getInterface().getEmu();
        tab1 = TabManager.getInstance().findPageOfTab(PageState.ofCode(1)).emulation.getInterface().getEmu();
    }

    @Test
    public void tabsCallsWorkOnTheBrowsersTabs() {
        // The reply is the new tab's id as a string; tab 1 already exists, so the browser gives
        // the new tab id 2.
        assertEquals("2", background.invoke("tabs.create", "{\"url\":\"https://example.com/\"}"));
        AndroidSide.idle();
        assertEquals("https://example.com/", browser.getTab(2).url);
        // tabs.create was sent without an active field, yet tab 2 is now the selected tab, as this
        // asserts.
        assertEquals(tab(2, "example.com"), background.invoke("tabs.getSelected", ""));
        assertEquals(tab(1, "example.org"), background.invoke("tabs.get", "{\"tabId\":1}"));
        // An empty filter lists every tab in id order, each one in the JSON shape that tab()
        // builds.
        assertEquals("[" + tab(1, "example.org") + "," + tab(2, "example.com") + "]", background.invoke("tabs.query", "{}"));

        assertEquals("true", background.invoke("tabs.update", "{\"tabId\":1,\"url\":\"https://example.net/\"}"));
        AndroidSide.idle();
        assertEquals("https://example.net/", browser.getTab(1).url);

        // The code reaches the tab wrapped in an immediately invoked function, the same wrapping
        // that wrapScript(null, ...) produces.
        assertEquals("true", background.invoke("tabs.executeScript", "{\"tabId\":1,\"code\":\"go();\"}"));
        AndroidSide.idle();
        List<String> scripts = browser.getTab(1).scripts;
        assertEquals("(function() {\ngo();\n})();", scripts.get(scripts.size() - 1));

        // Removal is checked on both sides: the browser drops tab 2, and TabManager no longer
        // finds a page for it.
        background.invoke("tabs.remove", "{\"tabId\":2}");
        AndroidSide.idle();
        assertNull(browser.getTab(2));
        assertNull(TabManager.getInstance().findPageOfTab(PageState.ofCode(2)));
    }

    @Test
    public void badgeTextAndIconGoToTheTabsEntryAndTheButton() throws Exception {
        tab1.invoke("browserAction.setBadgeText", "{\"text\":\"7\"}"); // a tab's page names no tab: its own
        background.invoke("browserAction.setIcon", "{\"tabId\":1,\"path\":\"icon.png\"}");
        TabEntry entry = null;
        // entries is private, so it is read by reflection; the loop keeps the entry whose page
        // status has code 1.
        for (Object each : (List<?>) field(TabManager.getInstance(), "entries")) {
            if (((TabEntry) each).getPage().getStatus().getCode() == 1) {
                entry = (TabEntry) each;
            }
        }
        assertEquals("7", entry.getBadgeNumber());
        assertEquals("icon.png", field(entry, "icon"));
        assertEquals(19, browser.buttonIcon.getWidth()); // images/icon.png reached the browser's button
    }

    @Test
    public void badgeTextOfTheCurrentTabReachesTheButton() {
        // Tab 2 opens inactive, so tab 1 stays current; only the current tab's badge reaches the
        // browser's button.
        browser.openTab("https://example.com/", false);
        AndroidSide.idle();
        background.invoke("browserAction.setBadgeText", "{\"tabId\":1,\"text\":\"5\"}");
        assertEquals(Integer.valueOf(5), browser.buttonBadge);
        // A badge set for a tab that is not current leaves the button at 5.
        background.invoke("browserAction.setBadgeText", "{\"tabId\":2,\"text\":\"7\"}");
        assertEquals(Integer.valueOf(5), browser.buttonBadge);
        // Empty text clears the button's badge to null instead of sending a number.
        background.invoke("browserAction.setBadgeText", "{\"tabId\":1,\"text\":\"\"}");
        assertNull(browser.buttonBadge);
        background.invoke("browserAction.setBadgeText", "{\"text\":\"3\"}"); // no tab named: the current one
        assertEquals(Integer.valueOf(3), browser.buttonBadge);
    }

    @Test
    public void storageCallsGoToStorageHelperSharedByThePages() {
        // A write from a tab page lands in the one StorageHelper store, which a fresh
        // StorageHelper and the background page both read.
        tab1.invoke("storage.set", "{\"key\":\"badge\",\"value\":\"false\"}");
        assertEquals("false", new StorageHelper(AndroidSide.app()).get("badge"));
        // get answers the stored string quoted as JSON; count and keyAt read the same store.
        assertEquals("\"false\"", background.invoke("storage.get", "{\"key\":\"badge\"}"));
        assertEquals("1", background.invoke("storage.count", ""));
        assertEquals("\"badge\"", background.invoke("storage.keyAt", "{\"index\":0}"));
        background.invoke("storage.remove", "{\"key\":\"badge\"}");
        // After remove, get answers an empty string and count drops to 0.
        assertEquals("", background.invoke("storage.get", "{\"key\":\"badge\"}"));
        assertEquals("0", background.invoke("storage.count", ""));
    }

    @Test
    public void aMessageFromAPageReachesTheBackgroundPage() throws Exception {
        // The message is a JSON string literal whose content is itself JSON, so it is escaped
        // twice in the Java source.
        String message = "\"{\\\"type\\\":\\\"page\\\"}\"";
        assertEquals("true", tab1.invoke("runtime.sendMessage", "{\"message\":" + message + "}"));
        AndroidSide.idle();
        WebView web = (WebView) field(TabManager.getInstance().getBackground(), "webView");
        // Delivery is a javascript: URL loaded in the background WebView, guarded so that nothing
        // runs when window.tmCEcomm is undefined.
        assertEquals("javascript:window.tmCEcomm && window.tmCEcomm(\"runtime.onMessage\", [JSON.parse(" + message + ")]);",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void unknownOrBadCallsAnswerEmptyAndUnknownTabsFalse() {
        // Unknown methods, missing keys and unparsable params all answer an empty string rather
        // than throwing out of invoke.
        assertEquals("", background.invoke("tabs.nothing", "{}"));
        assertEquals("", background.invoke("storage.get", "{}"));
        assertEquals("", background.invoke("tabs.get", "not json"));
        // Calls that name a tab the browser lacks answer false, where the same calls on tab 1
        // answered true.
        assertEquals("false", background.invoke("tabs.update", "{\"tabId\":9,\"url\":\"https://example.net/\"}"));
        assertEquals("false", background.invoke("tabs.executeScript", "{\"tabId\":9,\"code\":\"go();\"}"));
    }

    /** A tab as the API describes it (org.json writes / as \/). */
    private static String tab(int id, String host) {
        // Example: tab(1, "example.org") gives {"id":1,"url":"https:\/\/example.org\/"}.
        return "{\"id\":" + id + ",\"url\":\"https:\\/\\/" + host + "\\/\"}";
    }

    /**
     * getDeclaredField looks only at owner's exact class, so a field declared in a superclass is
     * not found.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
