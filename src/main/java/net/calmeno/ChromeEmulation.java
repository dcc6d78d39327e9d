package net.calmeno;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;

import java.util.ArrayList;
import java.util.Arrays;

import net.calmeno.crypto.BackgroundPage;
import net.calmeno.crypto.Page;
import net.calmeno.crypto.PageState;
import net.calmeno.crypto.StorageHelper;
import net.calmeno.crypto.TabManager;
import net.calmeno.crypto.TabPage;
import net.calmeno.crypto.TabService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The extension API behind the bridge object tmCEinvoke. The background page's emulation is shared;
 * every other page gets its own over it, sending a URL to load to its page's handler (message 1).
 * Java fires a page's listeners by running window[commKey](event, args) in it.
 */
public class ChromeEmulation {

    private static final String TAG = "TD_CE";

    private final TabManager tabManager;
    private final StorageHelper storage;
    private final Handler handler;
    private final Page page;
    private final PageState tab;
    private final boolean inTab;
    private final Interface bridge = new Interface();

    /**
     * The background page's emulation. TabManager builds it while its own construction runs, so
     * the manager is kept as given.
     */
    public ChromeEmulation(TabManager tabManager, BackgroundPage page) {
        this.tabManager = tabManager;
        this.storage = new StorageHelper(tabManager.getContext());
        this.handler = null;
        this.page = page;
        this.tab = null;
        this.inTab = false;
    }

    /** An extension page's emulation over the shared one. */
    public ChromeEmulation(Context context, Handler handler, Page page, ChromeEmulation shared, PageState tab) {
        this(context, handler, page, shared, tab, false);
    }

    /**
     * A page's emulation over the shared one. inTab: the page is a browser tab, so calls that name
     * no tab act on it rather than on the current tab.
     */
    public ChromeEmulation(Context context, Handler handler, Page page, ChromeEmulation shared, PageState tab, boolean inTab) {
        this.tabManager = shared.tabManager;
        this.storage = shared.storage;
        this.handler = handler;
        this.page = page;
        this.tab = tab;
        this.inTab = inTab;
    }

    public Interface getInterface() {
        return bridge;
    }

    /** Hands a message to this page's runtime.onMessage listeners; args is the message's JSON. */
    public void onMessage(String command, String args) {
        fire(command, "JSON.parse(" + JSONObject.quote(args) + ")");
    }

    /** The assets run in every tab, with the three keys below replaced. */
    public ArrayList<String> getContentScripts() {
        return new ArrayList<String>(Arrays.asList("content.js"));
    }

    /** The name the browser gives the bridge in a tab's page. */
    public String getInterfaceKey() {
        return TabService.BRIDGE_NAME;
    }

    /** The global under which the content scripts keep their API object. */
    public String getApiKey() {
        return "tmCEapi";
    }

    /** The global function through which Java fires a page's listeners. */
    public String getCommKey() {
        return "tmCEcomm";
    }

    private void fire(String event, String jsArgs) {
        String commKey = getCommKey();
        page.runScript("window." + commKey + " && window." + commKey + "(" + JSONObject.quote(event) + ", [" + jsArgs + "]);");
    }

    private PageState tabOf(JSONObject args) {
        if (args.has("tabId")) {
            return PageState.ofCode(args.optInt("tabId"));
        }
        return inTab ? tab : tabManager.getCurrentPage().getStatus();
    }

    private static JSONObject describe(Page page) throws JSONException {
        if (page == null) {
            return null;
        }
        JSONObject info = new JSONObject();
        info.put("id", page.getStatus().getCode());
        info.put("url", page.getPageUrl());
        return info;
    }

    private Object call(String method, JSONObject args) throws JSONException {
        switch (method) {
            case "tabs.create": {
                PageState opened = tabManager.openTab(args.getString("url"));
                return opened == null ? null : opened.getCode();
            }
            case "tabs.remove":
                tabManager.closeTab(tabOf(args));
                return null;
            case "tabs.get":
                return describe(tabManager.findPageOfTab(tabOf(args)));
            case "tabs.getSelected":
                return describe(tabManager.getCurrentPage());
            case "tabs.query": {
                JSONArray tabs = new JSONArray();
                for (Object each : tabManager.listPages(TabPage.class)) {
                    tabs.put(describe((Page) each));
                }
                return tabs;
            }
            case "tabs.update": {
                Page target = tabManager.findPageOfTab(tabOf(args));
                if (target == null || target.emulation == null) {
                    return false;
                }
                target.emulation.handler.obtainMessage(1, args.getString("url")).sendToTarget();
                return true;
            }
            case "tabs.executeScript": {
                Page target = tabManager.findPageOfTab(tabOf(args));
                if (target == null) {
                    return false;
                }
                target.injectScript(args.getString("code"));
                return true;
            }
            case "tabs.sendMessage": {
                Page target = tabManager.findPageOfTab(tabOf(args));
                if (target == null) {
                    return false;
                }
                target.handleMessage("runtime.onMessage", args.getString("message"));
                return true;
            }
            case "runtime.sendMessage":
                tabManager.getBackground().handleMessage("runtime.onMessage", args.getString("message"));
                return true;
            case "browserAction.setBadgeText":
                tabManager.setBadgeText(tabOf(args), args.optString("text", null));
                return null;
            case "browserAction.setIcon":
                tabManager.setTabIcon(tabOf(args), args.optString("path", null));
                return null;
            case "storage.set":
                storage.put(args.getString("key"), args.getString("value"));
                return null;
            case "storage.get":
                return storage.get(args.getString("key"));
            case "storage.remove":
                storage.remove(args.getString("key"));
                return null;
            case "storage.count":
                return storage.count();
            case "storage.keyAt":
                return storage.keyAt(args.getInt("index"));
        }
        Log.w(TAG, "unknown call " + method);
        return null;
    }

    public class Interface {
        private final Emu emu = new Emu();

        public Emu getEmu() {
            return emu;
        }
    }

    public class Emu {
        /**
         * One extension call: params is a JSON object; the answer is JSON, or "" for none.
         */
        @JavascriptInterface
        public String invoke(String method, String params) {
            try {
                Object result = call(method, params == null || params.isEmpty() ? new JSONObject() : new JSONObject(params));
                if (result == null) {
                    return "";
                }
                return result instanceof String ? JSONObject.quote((String) result) : result.toString();
            } catch (JSONException e) {
                Log.e(TAG, "bad call " + method + " " + params, e);
                return "";
            }
        }

        /** Fires the background page's webRequest.onBeforeRequest listeners for a tab's load. */
        public void callWebRequestOnBeforeRequest(TabPage tabPage, String type, String url, JSONObject details) {
            try {
                details.put("tabId", tabPage.getStatus().getCode());
                details.put("type", type);
                details.put("url", url);
            } catch (JSONException e) {
                Log.e(TAG, "bad request details", e);
            }
            fire("webRequest.onBeforeRequest", details.toString());
        }

        /** Fires the background page's tabs.onUpdated listeners; changeInfo is a JS object literal. */
        public void callOnUpdateListener(Page tabPage, String changeInfo, String url) {
            JSONObject info = new JSONObject();
            try {
                info.put("id", tabPage.getStatus().getCode());
                info.put("url", url);
            } catch (JSONException e) {
                Log.e(TAG, "bad tab", e);
            }
            fire("tabs.onUpdated", tabPage.getStatus().getCode() + ", " + changeInfo + ", " + info);
        }
    }
}
