/*
 * Static front end to the browser's addon host. Tab queries, opening, closing, loading, script
 * injection and button badge changes are forwarded to host.service, and most of them do nothing
 * while no host is set. notify stores a host and starts this service if it is not running. The
 * running service registers a listener that sets host on bind, and on any unbind stops itself and
 * clears host. The static fields host, tabManager and running are shared by the service instance
 * and every static caller.
 */
package net.calmeno.uc;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import com.uc.addon.sdk.remote.AddonService;
import com.uc.addon.sdk.remote.protocol.JSParam;
import com.uc.addon.sdk.remote.protocol.TabProperties;
import com.uc.addon.sdk.remote.protocol.TabUpdateProperties;

import net.calmeno.crypto.AddonListener;
import net.calmeno.crypto.AddonHost;
import net.calmeno.crypto.PageState;
import net.calmeno.crypto.TabManager;

public class BackgroundService extends Service {

    /**
     * D gates debug logs and V gates verbose logs, both under TAG.
     */
    public static boolean D = true;
    public static boolean V = false;
    public static String TAG = "TD_V";

    private static String updateAction = "update";
    /**
     * Null until notify or a bind event sets it, and again after an unbind; the null checks below
     * test it.
     */
    static AddonHost host = null;
    static TabManager tabManager = null;

    /**
     * True from onCreate to onDestroy; start uses it to choose between a broadcast and
     * startService.
     */
    private static boolean running = false;

    /**
     * Wraps the host's current tab id in a PageState; returns null without a host or without a
     * current tab.
     */
    public static PageState getCurrentTab() {
        if (host != null) {
            TabProperties properties = host.service.getCurrentTab();
            if (properties != null)
                return PageState.fromValue(properties.id);
        }
        return null;
    }

    public static String getUrl(PageState tab){
        if (host != null){
            TabProperties properties = host.service.getTabProperties(tab.getCode());
            if (properties != null)
                return properties.url;
        }
        return null;
    }

    /**
     * The new ExtensionJavascriptInvokeHandler answers calls that the injected script makes back
     * into the tab's page emulation.
     */
    public static void injectJavascript(PageState tab, String js) {
        if (host != null) {
            JSParam param = new JSParam();
            param.script = js;
            host.service.invokeJavascript(tab.getCode(), param, new ExtensionJavascriptInvokeHandler());
        }
    }

    public static boolean isRunning() {
        return running;
    }

    /**
     * Precondition: a host must be bound, because host is dereferenced here without a null check.
     */
    public static void loadUrl(PageState state, String url) {
        TabUpdateProperties properties = new TabUpdateProperties();
        properties.url = url;
        host.service.updateTab(state.getCode(),properties);
    }

    /**
     * A host that is already set is kept and h is ignored. The tab manager is created from the
     * application context before start, so it does not hold the caller's context.
     */
    public static void notify(Context context, AddonHost h){
        if (host == null)
            host = h;

        if (!isRunning()) {
            tabManager = TabManager.getOrCreate(context.getApplicationContext());
            start(context);
        }
    }

    /**
     * The host receives the negation of blocked, so blocked=true passes false.
     */
    public static PageState openTab(String url, boolean blocked) {
        if (host != null) {
            return PageState.fromValue(host.service.openTab(url, !blocked));
        }
        return null;
    }

    public static void removeTab(PageState state) {
        if (host != null) {
            host.service.closeTab(state.getCode());
        }
    }

    /**
     * Shows the icon on the addon's button in the browser; null clears it. Does nothing without a
     * bound host.
     */
    public static void setCurrentBadge(Bitmap icon) {
        if (host != null) {
            host.service.setButtonIcon(icon);
        }
    }

    public static void setIconBadgeNumber(Integer count) {
        if (host != null) {
            host.service.setButtonBadge(count);
        }
    }

    /**
     * While running, it broadcasts the update action with an id: URI built from the current time,
     * so each broadcast carries distinct data. Otherwise it starts the service with that action.
     */
    public static void start(Context context) {
        if (isRunning()) {
            if (V)
                Log.v(TAG, "BackgroundService is already running!");
            context.sendBroadcast(new Intent(
                    updateAction, Uri.parse("id:"+ System.currentTimeMillis())));
        } else {
            if (D)
                Log.d(TAG, "starting BackgroundService");
            Intent intent = new Intent(context,
                    BackgroundService.class);
            intent.setAction(updateAction);
            context.startService(intent);
        }
    }

    /**
     * Any unbind stops the service and nulls host, so later static calls become no-ops until a new
     * bind. A null host on bind is ignored.
     */
    private AddonListener addonListener = new AddonListener() {
        @Override
        public void onAllUnbind() {
            BackgroundService.this.stopSelf();
            host = null;
        }

        @Override
        public void onBind(AddonHost h) {
            if (h != null)
                host = h;
        }

        @Override
        public void onUnbind(AddonHost h) {
            BackgroundService.this.stopSelf();
            host = null;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // Set first so that start calls from here on broadcast instead of starting the service
        // again.
        running = true;

        // notify may have created it already; this covers a start that bypassed notify, such as a
        // sticky restart.
        if (tabManager == null)
            tabManager = TabManager.getOrCreate(getApplicationContext());

        super.onCreate();
        if (D) Log.d(TAG, "BackgroundService created");

        AddonService.registerListener(addonListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (BackgroundService.D) Log.d(TAG, "BackgroundService destroyed");
        running = false;
        // Cleared so that the next notify or onCreate builds a fresh tab manager.
        tabManager = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service after it is killed; the intent itself is not
        // examined.
        return START_STICKY;
    }
}
