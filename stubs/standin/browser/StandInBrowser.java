/*
 * Stand-in for the host browser (not the real browser; it renders nothing). Its IApp side answers
 * AppProxy's codes 1 (a function with its Bundle) and 2 (the addons), keeping real tabs, doing what
 * each function asks and keeping what the addon shows on its button. Its other side does to an addon
 * what a browser does: binds AddonService, connects, sends tab and page events, presses the addon's
 * button and makes a tab's page call the bridge that the addon registered in it.
 */
package standin.browser;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.uc.addon.sdk.remote.protocol.JSParam;
import com.uc.addon.sdk.remote.protocol.TabProperties;
import com.uc.addon.sdk.remote.protocol.TabUpdateProperties;

import net.calmeno.crypto.IAddonService;
import net.calmeno.crypto.ObjectRequest;
import net.calmeno.crypto.TabUrlRequest;
import net.calmeno.crypto.ValueCallbackStub;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInBrowser extends Binder {

    public static final String ADDON_ACTION = "com.uc.addon.sdk.remote.AddonService";
    private static final String IAPP = "com.uc.addon.sdk.remote.protocol.IApp";

    public static class Tab {
        public final int id;
        public String url;
        public String title;
        public boolean active;
        /** Every script the addon ran in this tab, in order. */
        public final List<String> scripts = new ArrayList<String>();
        /** The name under which the addon's bridge is given to this tab's page, once registered. */
        public String bridge;

        Tab(int id) {
            this.id = id;
        }
    }

    /** What the addon shows on its button; null while it shows nothing. */
    public Bitmap buttonIcon;
    public Integer buttonBadge;

    private final Map<Integer, Tab> tabs = new LinkedHashMap<Integer, Tab>();
    private final List<String> addons = new ArrayList<String>();
    private int lastId = 0;
    private IBinder addon;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            addon = service;
            addons.add(name.getPackageName());
            send(IAddonService.CONNECT, null);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            addon = null;
        }
    };

    // The browser's side towards the addon

    /** Binds the addon of the given package by its AddonService action; connecting follows. */
    public void bind(Context context, String addonPackage) {
        ServiceInfo service = context.getPackageManager()
                .resolveService(new Intent(ADDON_ACTION).setPackage(addonPackage), 0).serviceInfo;
        Intent intent = new Intent(ADDON_ACTION).setClassName(service.packageName, service.name);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /** Disconnects, then unbinds. */
    public void unbind(Context context) {
        send(IAddonService.DISCONNECT, null);
        addons.clear();
        addon = null;
        context.unbindService(connection);
    }

    /** A new tab (the active one if asked) that then loads the url. */
    public Tab openTab(String url, boolean active) {
        Tab tab = new Tab(++lastId);
        tabs.put(tab.id, tab);
        if (active) {
            activate(tab);
        }
        sendEvent(1000, tab.id, null);
        loadPage(tab.id, url);
        return tab;
    }

    /** The tab loads url: page started, then finished. */
    public void loadPage(int tabId, String url) {
        Tab tab = tabs.get(tabId);
        if (tab == null) {
            return;
        }
        tab.url = url;
        tab.title = url;
        sendEvent(2100, tabId, url);
        sendEvent(2101, tabId, url);
    }

    public void closeTab(int tabId) {
        if (tabs.remove(tabId) != null) {
            sendEvent(1001, tabId, null);
        }
    }

    /** The user presses the addon's button. */
    public void pressButton() {
        send(IAddonService.ACTION, null);
    }

    /**
     * The tab's page calls invoke(method, params) on the addon's bridge; null when the addon
     * registered none in that tab.
     */
    public String callBridge(int tabId, String method, String params) {
        Tab tab = tabs.get(tabId);
        if (tab == null || tab.bridge == null) {
            return null;
        }
        Parcel data = Parcel.obtain();
        data.writeInt(tabId);
        data.writeString(method);
        data.writeString(params);
        return send(IAddonService.INVOKE_JAVASCRIPT, data);
    }

    public Tab getTab(int tabId) {
        return tabs.get(tabId);
    }

    public Collection<Tab> getTabs() {
        return tabs.values();
    }

    private void activate(Tab tab) {
        for (Tab each : tabs.values()) {
            each.active = each == tab;
        }
    }

    private void sendEvent(int eventId, int tabId, String url) {
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putString("url", url);
        Parcel data = Parcel.obtain();
        data.writeInt(eventId);
        data.writeInt(1);
        args.writeToParcel(data, 0);
        send(IAddonService.EVENT, data);
    }

    /** One transaction to the addon: the token, then what body holds; the reply's String. */
    private String send(int code, Parcel body) {
        if (addon == null) {
            return null;
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(IAddonService.DESCRIPTOR);
            if (code == IAddonService.CONNECT) {
                data.writeStrongBinder(this);
            }
            if (body != null) {
                data.appendFrom(body, 0, body.dataSize());
            }
            addon.transact(code, data, reply, 0);
            reply.readException();
            return code == IAddonService.INVOKE_JAVASCRIPT ? reply.readString() : null;
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            if (body != null) {
                body.recycle();
            }
            reply.recycle();
            data.recycle();
        }
    }

    // The IApp side: what the addon asks of the browser

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(IAPP);
            return true;
        }
        data.enforceInterface(IAPP);
        if (code == 1) {
            String function = data.readString();
            Bundle args = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            IBinder callback = data.readStrongBinder();
            ObjectRequest answer = new ObjectRequest();
            if (args != null) {
                args.setClassLoader(TabProperties.class.getClassLoader());
                answer.value = run(function, args);
            }
            Bundle result = new Bundle();
            answer.writeTo(result);
            if (callback != null) {
                ValueCallbackStub.asInterface(callback).onValue(result);
            }
            reply.writeNoException();
            return true;
        }
        if (code == 2) {
            reply.writeNoException();
            reply.writeStringArray(addons.toArray(new String[0]));
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }

    private Object run(String function, Bundle args) {
        TabUrlRequest request = new TabUrlRequest();
        request.readFrom(args);
        Tab tab = tabs.get(request.tabId);
        switch (function) {
            case "tabs.getCurrent":
                for (Tab each : tabs.values()) {
                    if (each.active) {
                        return properties(each);
                    }
                }
                return null;
            case "tabs.get":
                return tab == null ? null : properties(tab);
            case "tabs.create": {
                TabUpdateProperties create = args.getParcelable("value");
                return openTab(create.url, Boolean.TRUE.equals(create.active)).id;
            }
            case "tabs.remove":
                closeTab(request.tabId);
                return null;
            case "tabs.update": {
                TabUpdateProperties update = args.getParcelable("tab_properties");
                if (tab != null && update != null) {
                    if (Boolean.TRUE.equals(update.active)) {
                        activate(tab);
                    }
                    if (update.url != null) {
                        loadPage(tab.id, update.url);
                    }
                }
                return null;
            }
            case "tabs.executeScript": {
                tab = tabs.get(args.getInt("tabID"));
                JSParam param = args.getParcelable("js_param");
                if (tab != null && param != null) {
                    tab.scripts.add(param.script);
                    if (args.getBoolean("register_extension")) {
                        tab.bridge = args.getString("extension_name");
                    }
                }
                return null;
            }
            case "button.setIcon":
                buttonIcon = args.getParcelable("value");
                return null;
            case "button.setBadge":
                buttonBadge = args.containsKey("value") ? args.getInt("value") : null;
                return null;
        }
        return null;
    }

    private static TabProperties properties(Tab tab) {
        TabProperties properties = new TabProperties();
        properties.id = tab.id;
        properties.url = tab.url;
        properties.title = tab.title;
        properties.active = tab.active;
        return properties;
    }
}
