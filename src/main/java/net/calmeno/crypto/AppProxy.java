/*
 * A client-side binder proxy for a remote app service. Each call packs its arguments into a Parcel
 * under the interface descriptor, makes a blocking transaction and rethrows any exception the
 * remote side wrote back. invoke uses transaction code 1 and listAddons uses code 2, so the codes
 * and the order of writes must match the order in which the receiving stub reads.
 */
package net.calmeno.crypto;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class AppProxy implements AppService
{
	private IBinder remote;

	AppProxy(IBinder remote)
	{
		this.remote = remote;
	}

	@Override
	public IBinder asBinder()
	{
		return remote;
	}

	@Override
	public void invoke(String function, Bundle args, ValueCallback callback) throws RemoteException
	{
		Parcel data = Parcel.obtain();

		Parcel reply = Parcel.obtain();

		try
		{
			data.writeInterfaceToken("com.uc.addon.sdk.remote.protocol.IApp");

			data.writeString(function);

			// An int flag, 1 or 0, comes before the Bundle so the receiver can tell a null Bundle
			// from one that follows.
			if (args != null)
			{
				data.writeInt(1);
				args.writeToParcel(data, 0);
			}
			else
			{
				data.writeInt(0);
			}

			// A null callback is sent as a null binder, so the remote side gets no object to call
			// back.
			data.writeStrongBinder(callback != null ? callback.asBinder() : null);

			remote.transact(1, data, reply, 0);

			// Rethrows here any exception the remote side recorded in the reply.
			reply.readException();
		}
		finally
		{
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public String[] listAddons() throws RemoteException
	{
		Parcel data = Parcel.obtain();

		Parcel reply = Parcel.obtain();

		try
		{
			data.writeInterfaceToken("com.uc.addon.sdk.remote.protocol.IApp");

			remote.transact(2, data, reply, 0);

			reply.readException();

			return reply.createStringArray();
		}
		finally
		{
			reply.recycle();
			data.recycle();
		}
	}
}
