package net.calmeno.crypto;

import android.os.IBinder;

/**
 * The binder that AddonService hands to the browser, and the transactions the browser sends on it.
 */
public interface IAddonService extends IBinder
{
	String DESCRIPTOR = "com.uc.addon.sdk.remote.protocol.IAddonService";

	/** The browser's IApp binder follows. */
	int CONNECT = 1;
	int DISCONNECT = 2;
	/** An event id, then a Bundle behind a 1 or 0 flag. */
	int EVENT = 3;
	/** The addon's button was pressed. */
	int ACTION = 4;
	/** Tab id, method and params of a call from that tab's page; the reply carries a String. */
	int INVOKE_JAVASCRIPT = 5;
}
