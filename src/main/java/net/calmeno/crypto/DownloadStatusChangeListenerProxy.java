/*
 * Sends download status changes back over the listener's binder: onStatusChanged forwards the
 * status and bundle through ValueCallbackProxy.send under the IDownloadTaskStatusChangeListener
 * descriptor, and asBinder returns the wrapped binder itself.
 */
package net.calmeno.crypto;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * Client-side proxy for the IDownloadTaskStatusChangeListener binder, read by DownloadStatusChangeListenerStub.onTransact.
 */
class DownloadStatusChangeListenerProxy implements DownloadStatusChangeListener
{
	private IBinder remote;

	DownloadStatusChangeListenerProxy(IBinder remote)
	{
		this.remote = remote;
	}

	@Override
	public IBinder asBinder()
	{
		return remote;
	}

	@Override
	public void onStatusChanged(int status, Bundle bundle) throws RemoteException
	{
		ValueCallbackProxy.send(remote, "com.uc.addon.sdk.remote.protocol.IDownloadTaskStatusChangeListener", status, bundle);
	}
}
