/*
 * Drives the app through one scripted session under Robolectric: MainActivity is launched, a
 * StandInBrowser binds AddonService, opens two tabs, calls the bridge, presses the button, closes
 * a tab and unbinds, and each step prints what it left behind. AndroidSide supplies the process,
 * the services and pages the app asked to start, and idle(), which is called after each browser
 * action so that posted work runs before the state is read. step() prints a heading, say() prints
 * an indented line under it, and show() drives a page's WebView callbacks by hand before reading
 * it.
 */
package net.calmeno.uc;

import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.uc.addon.sdk.remote.AddonService;

import net.calmeno.crypto.Page;
import net.calmeno.crypto.PageState;
import net.calmeno.crypto.TabManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import standin.browser.StandInBrowser;

/**
 * Starts the app as its users meet it, with Robolectric as Android and StandInBrowser as the host
 * browser, and prints what the app does at each step. Run: mvn -q -Pstart test
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AndroidSide.newProcess();

        step("launch: MainActivity");
        Robolectric.buildActivity(MainActivity.class).setup();
        BackgroundService background = AndroidSide.startRequestedService();
        ExtPageActivity options = AndroidSide.startRequestedPage();
        show(options);
        say("BackgroundService running: " + BackgroundService.isRunning());

        step("the browser binds AddonService and connects");
        ServiceController<AddonService> addon = AndroidSide.addonService();
        StandInBrowser browser = new StandInBrowser();
        browser.bind(AndroidSide.app(), AndroidSide.app().getPackageName());
        AndroidSide.idle();
        say("BackgroundService host connected: " + (BackgroundService.host != null));

        step("the browser opens two tabs, each loading a page");
        StandInBrowser.Tab first = browser.openTab("https://example.org/", true);
        StandInBrowser.Tab second = browser.openTab("https://example.com/news", false);
        AndroidSide.idle();
        for (StandInBrowser.Tab tab : browser.getTabs()) {
            // Looks the tab's entry up through a PageState built from the browser's own tab id.
            Page page = TabManager.getInstance().findPageOfTab(PageState.ofCode(tab.id));
            // Only the last injected script is checked for leftover ##REPLACE_ markers; a tab with
            // no scripts yields "", which contains none, so it reports keys replaced as true.
            String script = tab.scripts.isEmpty() ? "" : tab.scripts.get(tab.scripts.size() - 1);
            say("tab " + tab.id + ": entry " + page.getClass().getSimpleName() + " at " + page.getPageUrl()
                    + ", scripts injected " + tab.scripts.size() + ", keys replaced " + !script.contains("##REPLACE_")
                    + ", bridge '" + tab.bridge + "'");
        }

        step("the page in tab " + first.id + " calls the bridge: tabs.query");
        say("answer " + browser.callBridge(first.id, "tabs.query", "{}"));

        step("the addon's button is pressed");
        browser.pressButton();
        AndroidSide.idle();
        show(AndroidSide.startRequestedPage());

        step("tab " + second.id + " is closed");
        browser.closeTab(second.id);
        AndroidSide.idle();
        // Prints whatever findPageOfTab returns for the closed id, which shows whether its entry
        // was dropped.
        say("entry of tab " + second.id + ": " + TabManager.getInstance().findPageOfTab(PageState.ofCode(second.id)));

        step("the browser unbinds");
        browser.unbind(AndroidSide.app());
        // Both sides of the binding are released, the browser's and then the ServiceController's,
        // before idle lets the service react.
        addon.unbind();
        AndroidSide.idle();
        say("BackgroundService stopped: " + shadowOf(background).isStoppedBySelf()
                + ", host connected: " + (BackgroundService.host != null));
    }

    /** The page's URL field and what its WebView loads once its blank start page has started. */
    private static void show(ExtPageActivity activity) {
        ViewGroup content = activity.findViewById(R.id.main_ext);
        // The WebView is taken to be the last child of the main_ext container.
        WebView web = (WebView) content.getChildAt(content.getChildCount() - 1);
        // Robolectric's WebView does not call its clients itself, so onPageStarted and a progress
        // of 100 are delivered by hand; TMChrome.onProgressChanged then copies the view's URL into
        // the field.
        shadowOf(web).getWebViewClient().onPageStarted(web, "data:text/html,", null);
        web.getWebChromeClient().onProgressChanged(web, 100);
        EditText field = activity.findViewById(R.id.main_ext_field);
        say("ExtPageActivity shows " + shadowOf(web).getLastLoadedUrl() + ", URL field '" + field.getText() + "'");
    }

    private static void step(String text) {
        System.out.println();
        System.out.println("== " + text);
    }

    private static void say(String text) {
        System.out.println("   " + text);
    }
}
