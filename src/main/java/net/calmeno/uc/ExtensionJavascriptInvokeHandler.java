/*
 * Answers calls from scripts injected into a browser tab by passing the method and parameters to
 * the emulation of the page registered for that tab. When no page is registered, it returns an
 * empty string.
 */
package net.calmeno.uc;

import android.util.Log;

import net.calmeno.crypto.JavascriptInvokeHandler;
import net.calmeno.crypto.PageState;
import net.calmeno.crypto.TabManager;
import net.calmeno.crypto.TabPage;

public class ExtensionJavascriptInvokeHandler extends JavascriptInvokeHandler {

    public ExtensionJavascriptInvokeHandler() {

    }

    @Override
    public String onInvoke(int tab, String method, String params) {
        if (BackgroundService.V) {
            Log.d(BackgroundService.TAG, "onInvoke " + method);
        }
        // The cast requires the page found for the tab to be a TabPage; any other page type throws
        // ClassCastException.
        TabPage page = (TabPage)TabManager.getInstance().findPageOfTab(PageState.ofCode(tab));
        if (page == null){
            return "";
        }

        return page.getEmulation().getInterface().getEmu().invoke(method, params);
    }
}
