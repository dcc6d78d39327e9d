/*
 * A binder interface through which a remote caller delivers a result Bundle, which may be null.
 */
package net.calmeno.crypto;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ValueCallback extends IInterface
{
	public void onValue(Bundle bundle) throws RemoteException;
}
