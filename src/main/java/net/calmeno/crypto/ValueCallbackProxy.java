package net.calmeno.crypto;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side proxy for the IValueCallback binder. The write order must match what
 * ValueCallbackStub.onTransact reads.
 */
class ValueCallbackProxy implements ValueCallback
{
	private IBinder remote;

	ValueCallbackProxy(IBinder remote)
	{
		this.remote = remote;
	}

	@Override
	public IBinder asBinder()
	{
		return remote;
	}

	@Override
	public void onValue(Bundle bundle) throws RemoteException
	{
		send(remote, "com.uc.addon.sdk.remote.protocol.IValueCallback", null, bundle);
	}

	/**
	 * Sends transaction 1 of a callback interface: the token, the status when there is one, then
	 * the bundle. The download listener proxies share it.
	 */
	static void send(IBinder remote, String descriptor, Integer status, Bundle bundle) throws RemoteException
	{
		Parcel data = Parcel.obtain();

		Parcel reply = Parcel.obtain();

		try
		{
			data.writeInterfaceToken(descriptor);

			if (status != null)
				data.writeInt(status);

			if (bundle != null)
			{
				// A 1 or 0 flag comes before the bundle so the receiver can restore a null bundle.
				data.writeInt(1);
				bundle.writeToParcel(data, 0);
			}
			else
			{
				data.writeInt(0);
			}

			remote.transact(1, data, reply, 0);

			reply.readException();
		}
		finally
		{
			reply.recycle();
			data.recycle();
		}
	}
}
