package net.calmeno.crypto;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.uc.addon.sdk.remote.AddonService;
import com.uc.addon.sdk.remote.protocol.JSParam;
import com.uc.addon.sdk.remote.protocol.TabProperties;
import com.uc.addon.sdk.remote.protocol.TabUpdateProperties;

/**
 * The browser's tabs. Each call writes its request into a Bundle, goes through AppProxy.invoke and
 * reads the "value" of the answer; an invalid request is not sent and answers null.
 */
public class TabService
{
	/** The name under which the browser gives a tab's page the addon's bridge. */
	public static final String BRIDGE_NAME = "tmCEinvoke";

	private final AddonService addon;
	private final AppService app;

	TabService(AddonService addon, AppService app)
	{
		this.addon = addon;
		this.app = app;
	}

	/** The active tab, or null. */
	public TabProperties getCurrentTab()
	{
		return (TabProperties) call("tabs.getCurrent", null);
	}

	/** Null for a tab the browser doesn't have. */
	public TabProperties getTabProperties(int tabId)
	{
		TabIdRequest request = new TabIdRequest();
		request.tabId = tabId;
		return (TabProperties) call("tabs.get", request);
	}

	/** The new tab's id, or -1 when the browser opened none. */
	public int openTab(String url, boolean active)
	{
		TabUpdateProperties properties = new TabUpdateProperties();
		properties.url = url;
		properties.active = active;
		Integer id = (Integer) call("tabs.create", value(properties));
		return id == null ? -1 : id;
	}

	public void closeTab(int tabId)
	{
		TabIdRequest request = new TabIdRequest();
		request.tabId = tabId;
		call("tabs.remove", request);
	}

	public void updateTab(int tabId, TabUpdateProperties properties)
	{
		TabUpdateRequest request = new TabUpdateRequest();
		request.tabId = tabId;
		request.tabProperties = properties;
		call("tabs.update", request);
	}

	/**
	 * Runs the script in the tab, whose page then reaches handler through the bridge.
	 */
	public void invokeJavascript(int tabId, JSParam param, JavascriptInvokeHandler handler)
	{
		RegisterExtensionRequest request = new RegisterExtensionRequest();
		request.tabId = tabId;
		request.jsParam = param;
		request.addonId = addon.getPackageName();
		request.extensionName = BRIDGE_NAME;
		request.registerExtension = true;
		if (request.isValid())
			AddonService.getPendingRequests(addon).put(tabId, handler);
		call("tabs.executeScript", request);
	}

	/** The icon on the addon's button; null clears it. */
	public void setButtonIcon(Bitmap icon)
	{
		call("button.setIcon", value(icon));
	}

	/** The number on the addon's button; null clears it. */
	public void setButtonBadge(Integer number)
	{
		call("button.setBadge", value(number));
	}

	/** The value as the request's "value"; no request, so an empty Bundle, for null. */
	private static ObjectRequest value(Object value)
	{
		if (value == null)
			return null;
		ObjectRequest request = new ObjectRequest();
		request.value = value;
		return request;
	}

	private Object call(String function, RequestPayload request)
	{
		if (request != null && !request.isValid())
			return null;
		Bundle args = new Bundle();
		if (request != null)
			request.writeTo(args);
		Answer answer = new Answer();
		try
		{
			app.invoke(function, args, answer);
		}
		catch (RemoteException e)
		{
			Log.e("TD_AS", "browser call failed: " + function, e);
		}
		return answer.value;
	}

	private static class Answer extends ValueCallbackStub
	{
		Object value;

		@Override
		public void onValue(Bundle bundle)
		{
			if (bundle != null)
			{
				bundle.setClassLoader(TabProperties.class.getClassLoader());
				value = bundle.get("value");
			}
		}
	}
}
