/*
 * Unpacks the browser's binder calls by transaction code. CONNECT builds the AddonHost from the
 * browser's IApp binder and dispatches CONNECTED; DISCONNECT dispatches DISCONNECTED for that host
 * and then drops it, so an event arriving before any CONNECT carries a null host. EVENT and ACTION
 * read their data on the binder thread and post the work to AddonService's handler, where fresh
 * instances of the classes declared in the service's meta-data are attached and invoked.
 * INVOKE_JAVASCRIPT is answered synchronously by the handler AddonService keeps for the tab, or
 * with "" when none is kept.
 */
package net.calmeno.crypto;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.uc.addon.sdk.remote.AddonService;

import java.util.ArrayList;
import java.util.List;

/**
 * Receiving side of IAddonService. Events and the action run on the service's handler; a call from
 * a tab's page is answered at once by the JavascriptInvokeHandler kept for that tab.
 */
public class AddonServiceStub extends Binder implements IAddonService
{
	private static final String TAG = "TD_AS";

	private final AddonService service;
	private AddonHost host = null;

	public AddonServiceStub(AddonService service)
	{
		this.service = service;
	}

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
	{
		switch (code)
		{
		case CONNECT:
			data.enforceInterface(DESCRIPTOR);
			host = new AddonHost(service, new AppProxy(data.readStrongBinder()));
			AddonService.dispatchEvent(service, host, EventType.CONNECTED);
			reply.writeNoException();
			return true;
		case DISCONNECT:
			data.enforceInterface(DESCRIPTOR);
			AddonService.dispatchEvent(service, host, EventType.DISCONNECTED);
			host = null;
			reply.writeNoException();
			return true;
		case EVENT:
		{
			data.enforceInterface(DESCRIPTOR);
			final int id = data.readInt();
			// The int before the bundle says whether a Bundle follows; 0 means none, and
			// Event.fromBundle then yields null.
			final Event event = Event.fromBundle(id, data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
			// host is copied before posting, so the receivers get the browser that was connected
			// when the event arrived, even if a DISCONNECT runs first.
			final AddonHost browser = host;
			AddonService.getHandler(service).post(new Runnable() {
				@Override
				public void run() {
					for (Object receiver : declared("event_receiver"))
					{
						((EventReceiver) receiver).attach(service, browser);
						((EventReceiver) receiver).onEvent(id, event);
					}
				}
			});
			reply.writeNoException();
			return true;
		}
		case ACTION:
			data.enforceInterface(DESCRIPTOR);
			AddonService.getHandler(service).post(new Runnable() {
				@Override
				public void run() {
					for (Object handler : declared("action_handler"))
					{
						((ActionHandler) handler).attach(service);
						((ActionHandler) handler).onInvoke();
					}
				}
			});
			reply.writeNoException();
			return true;
		case INVOKE_JAVASCRIPT:
		{
			data.enforceInterface(DESCRIPTOR);
			int tab = data.readInt();
			String method = data.readString();
			String params = data.readString();
			JavascriptInvokeHandler handler = (JavascriptInvokeHandler) AddonService.getPendingRequests(service).get(tab);
			reply.writeNoException();
			// The reply holds the no-exception marker and then the answer string, in that order.
			reply.writeString(handler == null ? "" : handler.onInvoke(tab, method, params));
			return true;
		}
		case INTERFACE_TRANSACTION:
			reply.writeString(DESCRIPTOR);
			return true;
		}
		// Any other code falls through to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}

	/**
	 * New instances of the classes that AddonService's manifest entry declares in its meta-data with
	 * the given kind as value.
	 */
	private List<Object> declared(String kind)
	{
		List<Object> found = new ArrayList<Object>();
		try
		{
			Bundle meta = service.getPackageManager().getServiceInfo(
					new ComponentName(service, AddonService.class), PackageManager.GET_META_DATA).metaData;
			if (meta == null)
				return found;
			for (String name : meta.keySet())
			{
				// Meta-data maps a class name to its kind, for example a key naming a receiver
				// class with the value event_receiver; each match is loaded by name and built with
				// its no-argument constructor, anew on every call.
				if (kind.equals(meta.getString(name)))
					found.add(Class.forName(name).newInstance());
			}
		}
		catch (Exception e)
		{
			// Any failure, including a class that can't be loaded, ends the scan and returns the
			// instances built so far.
			Log.e(TAG, "cannot load the declared " + kind, e);
		}
		return found;
	}
}
