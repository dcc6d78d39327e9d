/*
 * Tests the link between the app and a browser played by StandInBrowser. Before each test,
 * newProcess clears the app's static state, and addonService creates AddonService and registers
 * its binder so that browser.bind reaches it. Browser actions such as opening or closing tabs,
 * pressing the button and calling the bridge are followed by AndroidSide.idle, which runs the work
 * posted to the main thread before anything is asserted. sendEvent skips the browser and writes
 * raw transactions to the binder, so malformed events can be tested.
 */
package net.calmeno.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import com.uc.addon.sdk.remote.AddonService;

import net.calmeno.crypto.ActionPage;
import net.calmeno.crypto.AddonListener;
import net.calmeno.crypto.IAddonService;
import net.calmeno.crypto.PageState;
import net.calmeno.crypto.TabManager;
import net.calmeno.crypto.TabPage;
import net.calmeno.crypto.WebPage;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import standin.browser.StandInBrowser;

/** The link with the browser, StandInBrowser playing the browser. */
@RunWith(RobolectricTestRunner.class)
public class BrowserLinkTest {

    private final StandInBrowser browser = new StandInBrowser();
    /**
     * Kept so tests can unbind AddonService directly, the way the system does when the browser
     * goes away.
     */
    private ServiceController<AddonService> addon;

    @Before
    public void setUp() throws Exception {
        // Clears the state left by the previous test before this test's AddonService is created.
        AndroidSide.newProcess();
        addon = AndroidSide.addonService();
    }

    private void connect() {
        browser.bind(AndroidSide.app(), AndroidSide.app().getPackageName());
        // The connection work is posted to the main thread, so idle must run before host or
        // TabManager can be checked.
        AndroidSide.idle();
    }

    private static BackgroundService backgroundService() {
        // Creates BackgroundService without a start command, so a test can check later whether it
        // stopped itself.
        return Robolectric.buildService(BackgroundService.class).create().get();
    }

    /** The browser sends an event straight on the addon's binder, with data or none. */
    private void sendEvent(int eventId, Bundle args) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(IAddonService.DESCRIPTOR);
        data.writeInt(eventId);
        // After the token and the event id comes a 0 or 1 flag that says whether a Bundle follows;
        // a null args writes only the 0.
        data.writeInt(args == null ? 0 : 1);
        if (args != null) {
            args.writeToParcel(data, 0);
        }
        addon.get().onBind(new Intent()).transact(IAddonService.EVENT, data, reply, 0);
        // Rethrows any exception the service wrote into the reply, so an error while handling the
        // event fails the test.
        reply.readException();
        reply.recycle();
        data.recycle();
        AndroidSide.idle();
    }

    @Test
    public void bindingGivesTheHostAndUnbindingStopsTheService() {
        // The service must exist before connecting so that the unbind below can be seen stopping
        // it.
        BackgroundService service = backgroundService();
        connect();
        assertNotNull(BackgroundService.host);

        browser.unbind(AndroidSide.app());
        AndroidSide.idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(BackgroundService.host);
        // A second unbind, from AddonService's side, must leave host null rather than set it
        // again.
        addon.unbind();
        AndroidSide.idle();
        assertNull(BackgroundService.host);
    }

    @Test
    public void openedTabGetsAnEntryAndTheContentScriptClosingRemovesTheEntry() {
        connect();
        StandInBrowser.Tab tab = browser.openTab("https://example.org/", true);
        AndroidSide.idle();
        PageState state = PageState.ofCode(tab.id);
        assertTrue(TabManager.getInstance().findPageOfTab(state) instanceof TabPage);
        // Opening the tab injects exactly one script, with its placeholders filled in.
        assertEquals(1, tab.scripts.size());
        String script = tab.scripts.get(0);
        assertFalse(script.contains("##REPLACE_"));
        assertTrue(script.contains("var apiKey = 'tmCEapi';"));
        assertTrue(script.contains("ceApi(window['tmCEinvoke'], 'tmCEcomm')"));
        assertEquals("tmCEinvoke", tab.bridge);

        browser.closeTab(tab.id);
        AndroidSide.idle();
        assertNull(TabManager.getInstance().findPageOfTab(state));
    }

    // tabs.get naming no tab answers for the calling tab, not the active one
    @Test
    public void callFromATabsPageReachesThatTabsEmulation() throws Exception {
        connect();
        browser.openTab("https://example.org/", true);
        StandInBrowser.Tab second = browser.openTab("https://example.com/news", false);
        AndroidSide.idle();
        // The call comes from the second tab and names no tab, and the answer carries that tab's
        // id and url.
        JSONObject answer = new JSONObject(browser.callBridge(second.id, "tabs.get", "{}"));
        assertEquals(second.id, answer.getInt("id"));
        assertEquals("https://example.com/news", answer.getString("url"));
    }

    // Pressed before any tab event or launch, so nothing has made TabManager yet
    @Test
    public void buttonOpensTheActionPage() {
        connect();
        browser.pressButton();
        AndroidSide.idle();
        // peek leaves the intent in the queue, so startRequestedPage can still take it below.
        Intent intent = shadowOf(AndroidSide.app()).peekNextStartedActivity();
        assertEquals(ActionPage.actionUrl, intent.getStringExtra(ExtPageActivity.EXTRA_SEARCH));
        assertNotNull(AndroidSide.startRequestedPage());
        // The action page is registered in TabManager once its screen has started.
        assertTrue(TabManager.getInstance().findPage(WebPage.class) instanceof ActionPage);
    }

    // openTab's flag is "blocked": true opens the tab in the background
    @Test
    public void backgroundServiceDrivesTheBrowsersTabs() {
        backgroundService();
        connect();
        PageState first = BackgroundService.openTab("https://a.example/", false);
        // The first tab opens in front and the second behind it, so getCurrentTab reports the
        // first.
        PageState second = BackgroundService.openTab("https://b.example/", true);
        AndroidSide.idle();
        assertTrue(browser.getTab(first.getCode()).active);
        assertFalse(browser.getTab(second.getCode()).active);
        assertEquals(first, BackgroundService.getCurrentTab());

        BackgroundService.loadUrl(second, "https://c.example/");
        assertEquals("https://c.example/", browser.getTab(second.getCode()).url);
        // loadUrl changes the browser's tab, and getUrl reads the new url back from it.
        assertEquals("https://c.example/", BackgroundService.getUrl(second));

        BackgroundService.removeTab(first);
        assertNull(browser.getTab(first.getCode()));
    }

    @Test
    public void unknownTabsAnswerNothing() {
        backgroundService();
        connect();
        StandInBrowser.Tab tab = browser.openTab("https://example.org/", true);
        AndroidSide.idle();
        // The id one past the open tab belongs to no tab, so getUrl gives null.
        assertNull(BackgroundService.getUrl(PageState.ofCode(tab.id + 1)));

        TabManager.getInstance().closeTabEntry(PageState.ofCode(tab.id));
        // Once TabManager has dropped the entry, a bridge call from that tab gets an empty string.
        assertEquals("", browser.callBridge(tab.id, "tabs.get", "{}"));
    }

    @Test
    public void eventsWithoutDataChangeNothing() throws Exception {
        connect();
        // Clears any service starts left from connecting, so the check at the end sees only starts
        // caused by these events.
        shadowOf(AndroidSide.app()).clearStartedServices();
        // Each event goes out with the 0 flag and no Bundle.
        for (int id : new int[] {1000, 2100, 2101, 1001}) {
            sendEvent(id, null);
        }
        assertNull(TabManager.getInstance());
        assertNull(BackgroundService.host);
        // None of the events created TabManager, set a host or started a service.
        assertNull(shadowOf(AndroidSide.app()).getNextStartedService());
    }

    @Test
    public void pageFinishedAgainInjectsNothingUntilTheNextLoad() throws Exception {
        connect();
        StandInBrowser.Tab tab = browser.openTab("https://example.org/", true);
        AndroidSide.idle();
        Bundle args = new Bundle();
        args.putInt("tab_id", tab.id);
        args.putString("url", tab.url);
        // Sends event 2101 again for the same tab and url; the script count stays at 1.
        sendEvent(2101, args);
        assertEquals(1, tab.scripts.size());

        browser.loadPage(tab.id, "https://example.org/next");
        AndroidSide.idle();
        // Loading a new url in the tab injects a second script.
        assertEquals(2, tab.scripts.size());
    }

    // The browser goes away without disconnecting: only the last unbind tells the listeners
    @SuppressWarnings("unchecked")
    @Test
    public void collectedListenerBreaksNeitherRegisteringNorDispatch() {
        ((List<Object>) AddonService.getListeners()).add(new WeakReference<AddonListener>(null));
        // A listener whose referent is already null sits at the head of the list when the service
        // registers.
        BackgroundService service = backgroundService();
        connect();
        assertNotNull(BackgroundService.host);

        addon.unbind();
        AndroidSide.idle();
        // Unbinding AddonService, with no unbind from the browser, still stops the service and
        // clears host.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(BackgroundService.host);
    }

    @Test
    public void staticCallsWithoutAHostDoNothing() {
        // With no host, the getters return null and removeTab and injectJavascript return; the
        // test passes as long as nothing throws.
        PageState tab = PageState.ofCode(1);
        assertNull(BackgroundService.getCurrentTab());
        assertNull(BackgroundService.getUrl(tab));
        assertNull(BackgroundService.openTab("https://example.org/", false));
        BackgroundService.removeTab(tab);
        BackgroundService.injectJavascript(tab, "1");
    }
}
