/*
 * The receiving side of the download status listener. asInterface returns the local implementation
 * for a binder in this process, and otherwise wraps the binder in a proxy. onTransact decodes
 * transaction 1 into an onStatusChanged call, and subclasses supply that method.
 */
package net.calmeno.crypto;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class DownloadStatusChangeListenerStub extends Binder implements DownloadStatusChangeListener
{
	public static DownloadStatusChangeListener asInterface(IBinder binder)
	{
		if (binder == null)
			return null;

		IInterface iin = binder.queryLocalInterface("com.uc.addon.sdk.remote.protocol.IDownloadTaskStatusChangeListener");

		return ((iin != null && (iin instanceof DownloadStatusChangeListener)) ? (DownloadStatusChangeListener) iin : new DownloadStatusChangeListenerProxy(binder));
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
	{
		switch (code)
		{
		case 1:
		{
			data.enforceInterface("com.uc.addon.sdk.remote.protocol.IDownloadTaskStatusChangeListener");

			// The status int is read before the Bundle flag, so the sender must write them in that
			// order.
			int status = data.readInt();

			// A flag of 0 yields a null Bundle, and any other value means the Bundle follows.
			Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;

			onStatusChanged(status, bundle);

			reply.writeNoException();

			return true;
		}

		// Replies with the descriptor so callers can check the interface.
		case INTERFACE_TRANSACTION:
		{
			reply.writeString("com.uc.addon.sdk.remote.protocol.IDownloadTaskStatusChangeListener");

			return true;
		}

		}

		return super.onTransact(code, data, reply, flags);
	}
}
