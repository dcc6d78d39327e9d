/*
 * Handles event 2101 by logging, refreshing the BackgroundService notification, and reporting the
 * finished URL for the tab's PageState to the TabManager singleton through onTabComplete; other
 * ids are ignored.
 */
package net.calmeno.uc;

import android.util.Log;

import net.calmeno.crypto.EventReceiver;
import net.calmeno.crypto.Event;
import net.calmeno.crypto.PageFinishEvent;
import net.calmeno.crypto.PageState;
import net.calmeno.crypto.TabManager;

public class PageFinishEventReceiver extends EventReceiver {
    @Override
    public void onEvent(int id, Event e) {
        // 2101: page finished loading
        if (id==2101) {
            // Casting null succeeds in Java, so the null check below still runs after this cast.
            PageFinishEvent pfe=(PageFinishEvent) e;
            if (e==null) {
                if (BackgroundService.V) {
                    Log.w(BackgroundService.TAG, "PageFinishEventReceiver.onEvent event == null");
                }
                return;
            }

            int tabId = pfe.id;
            String url = pfe.url;
            if (BackgroundService.V) {
                Log.d(BackgroundService.TAG, "PageFinishEventReceiver.onEvent id: " + tabId);
            }

            BackgroundService.notify(getApplicationContext(), getBrowser());

            // TabManager receives the PageState mapped from the tab id, not the id itself.
            PageState pageState = PageState.fromValue(tabId);
            TabManager.getInstance().onTabComplete(pageState, url);
        }
    }
}
