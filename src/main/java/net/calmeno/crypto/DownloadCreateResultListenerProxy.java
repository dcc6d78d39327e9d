/*
 * Sends the download-creation result back over the listener's binder: onResult forwards the bundle
 * through ValueCallbackProxy.send under the IDownloadTaskCreateResultListener descriptor, with
 * null in the status slot, and asBinder returns the wrapped binder itself.
 */
package net.calmeno.crypto;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * Client-side proxy for the IDownloadTaskCreateResultListener binder, read by DownloadCreateResultListenerStub.onTransact.
 */
class DownloadCreateResultListenerProxy implements DownloadCreateResultListener
{
	private IBinder remote;

	DownloadCreateResultListenerProxy(IBinder remote)
	{
		this.remote = remote;
	}

	@Override
	public IBinder asBinder()
	{
		return remote;
	}

	@Override
	public void onResult(Bundle bundle) throws RemoteException
	{
		ValueCallbackProxy.send(remote, "com.uc.addon.sdk.remote.protocol.IDownloadTaskCreateResultListener", null, bundle);
	}
}
