package net.calmeno.crypto;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The browser's IApp binder as the addon calls it: code 1 runs a function, code 2 lists the addons.
 */
interface AppService extends IInterface
{
	public void invoke(String function, Bundle args, ValueCallback callback) throws RemoteException;

	public String[] listAddons() throws RemoteException;
}
