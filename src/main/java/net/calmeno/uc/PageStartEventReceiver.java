/*
 * Handles event 2100: it logs, refreshes the BackgroundService notification, then passes the tab's
 * PageState and starting URL to TabManager.startLoad; other ids are ignored.
 */
package net.calmeno.uc;

import android.util.Log;

import net.calmeno.crypto.EventReceiver;
import net.calmeno.crypto.Event;
import net.calmeno.crypto.PageStartEvent;
import net.calmeno.crypto.PageState;
import net.calmeno.crypto.TabManager;

public class PageStartEventReceiver extends EventReceiver {
    @Override
    public void onEvent(int id, Event e) {
        // 2100: page started loading
        if (id==2100) {
            PageStartEvent pse=(PageStartEvent) e;
            // A null event casts without error, so it reaches this check and returns before any
            // field is read.
            if (e==null) {
                if (BackgroundService.V) {
                    Log.w(BackgroundService.TAG, "PageStartEventReceiver.onEvent event == null");
                }
                return;
            }

            int tabId = pse.id;
            String url = pse.url;
            if (BackgroundService.V) {
                Log.d(BackgroundService.TAG, "PageStartEventReceiver.onEvent id: " + tabId);
            }

            // The notification is refreshed before TabManager records the load.
            BackgroundService.notify(getApplicationContext(), getBrowser());

            PageState pageState = PageState.fromValue(tabId);
            TabManager.getInstance().startLoad(pageState, url);
        }
    }
}
