/*
 * Handles event 1000, a created tab: logs its id when BackgroundService.V is set, refreshes the
 * notification, then registers a page for the tab's PageState with TabManager.addTabPage; other
 * event ids fall through untouched.
 */
package net.calmeno.uc;

import android.util.Log;

import net.calmeno.crypto.EventReceiver;
import net.calmeno.crypto.Event;
import net.calmeno.crypto.TabCreatedEvent;
import net.calmeno.crypto.PageState;
import net.calmeno.crypto.TabManager;

public class TabCreatedReceiver extends EventReceiver {

    @Override
    public void onEvent(int id, Event e) {
        // 1000: tab created
        if (id==1000) {
            TabCreatedEvent tce=(TabCreatedEvent) e;
            // Checked after the cast because casting null does not throw; a null event returns
            // before tce.id is read.
            if (e==null) {
                if (BackgroundService.V) {
                    Log.w(BackgroundService.TAG, "TabCreatedReceiver.onEvent event == null");
                }
                return;
            }

            int tabId = tce.id;
            if (BackgroundService.V) {
                Log.d(BackgroundService.TAG, "TabCreatedReceiver.onEvent id: " + tabId);
            }

            // The notification is refreshed before the tab gets its page.
            BackgroundService.notify(getApplicationContext(), getBrowser());

            PageState pageState = PageState.fromValue(tabId);
            TabManager.getInstance().addTabPage(pageState);
        }
    }
}
