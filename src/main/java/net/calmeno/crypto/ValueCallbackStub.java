/*
 * A local binder object for value callbacks. The constructor registers the object under the
 * callback descriptor, so asInterface on a binder from the same process returns it directly, while
 * callers in other processes get a proxy. onTransact decodes transaction 1 into an onValue call,
 * and subclasses implement onValue.
 */
package net.calmeno.crypto;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ValueCallbackStub extends Binder implements ValueCallback
{
	public static ValueCallback asInterface(IBinder binder)
	{
		if (binder == null)
			return null;

		IInterface iin = binder.queryLocalInterface("com.uc.addon.sdk.remote.protocol.IValueCallback");

		return ((iin != null && (iin instanceof ValueCallback)) ? (ValueCallback) iin : new ValueCallbackProxy(binder));
	}

	public ValueCallbackStub()
	{
		// Without this registration, queryLocalInterface would find nothing and even local callers
		// would go through a proxy.
		attachInterface(this, "com.uc.addon.sdk.remote.protocol.IValueCallback");
	}

	@Override
	public IBinder asBinder()
	{
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
	{
		switch (code)
		{
		case 1:
		{
			data.enforceInterface("com.uc.addon.sdk.remote.protocol.IValueCallback");

			// A flag of 0 means the sender passed a null Bundle, and any other value means a
			// Bundle follows.
			Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;

			onValue(bundle);

			reply.writeNoException();

			return true;
		}

		// Replies with the descriptor.
		case INTERFACE_TRANSACTION:
		{
			reply.writeString("com.uc.addon.sdk.remote.protocol.IValueCallback");

			return true;
		}

		}

		// Any other code goes to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}
}
