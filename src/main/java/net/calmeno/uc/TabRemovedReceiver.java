/*
 * Handles event 1001, a removed tab: refreshes the BackgroundService notification and closes the
 * TabManager entry for the tab's PageState. Unlike the other receivers, its logging is gated by
 * MainActivity.verbose rather than BackgroundService.V.
 */
package net.calmeno.uc;

import android.util.Log;

import net.calmeno.crypto.EventReceiver;
import net.calmeno.crypto.Event;
import net.calmeno.crypto.TabRemovedEvent;
import net.calmeno.crypto.PageState;
import net.calmeno.crypto.TabManager;

public class TabRemovedReceiver extends EventReceiver {

    @Override
    public void onEvent(int id, Event e) {
        // 1001: tab removed
        if (id==1001) {
            TabRemovedEvent tre=(TabRemovedEvent) e;
            // A null event passes the cast and returns here without touching the notification or
            // TabManager.
            if (e==null) {
                if (MainActivity.verbose) {
                    Log.d(BackgroundService.TAG, "TabRemovedReceiver.onEvent event == null");
                }
                return;
            }

            int tabId = tre.id;
            if (MainActivity.verbose) {
                Log.d(BackgroundService.TAG, "TabCreatedReceiver.onEvent id: " + tabId);
            }

            BackgroundService.notify(getApplicationContext(), getBrowser());

            PageState pageState = PageState.fromValue(tabId);
            TabManager.getInstance().closeTabEntry(pageState);
        }
    }
}
