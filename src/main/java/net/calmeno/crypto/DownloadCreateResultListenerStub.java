/*
 * The receiving side of the download-creation listener. asInterface returns the local
 * implementation when the binder lives in this process, and otherwise wraps the binder in a proxy.
 * onTransact decodes transaction 1 into an onResult call, and subclasses supply onResult.
 */
package net.calmeno.crypto;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class DownloadCreateResultListenerStub extends Binder implements DownloadCreateResultListener
{
	public static DownloadCreateResultListener asInterface(IBinder binder)
	{
		// A null binder gives a null listener.
		if (binder == null)
			return null;

		IInterface iin = binder.queryLocalInterface("com.uc.addon.sdk.remote.protocol.IDownloadTaskCreateResultListener");

		return ((iin != null && (iin instanceof DownloadCreateResultListener)) ? (DownloadCreateResultListener) iin : new DownloadCreateResultListenerProxy(binder));
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
	{
		switch (code)
		{
		case 1:
		{
			data.enforceInterface("com.uc.addon.sdk.remote.protocol.IDownloadTaskCreateResultListener");

			// The int flag mirrors the sender: 0 means a null Bundle, and any other value means a
			// Bundle follows in the parcel.
			Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;

			onResult(bundle);

			reply.writeNoException();

			return true;
		}

		// Replies with the descriptor so callers can check the interface.
		case INTERFACE_TRANSACTION:
		{
			reply.writeString("com.uc.addon.sdk.remote.protocol.IDownloadTaskCreateResultListener");

			return true;
		}

		}

		// Any other code goes to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}
}
