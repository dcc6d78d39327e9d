/*
 * A binder interface that receives a download-creation result as a Bundle, which may be null.
 */
package net.calmeno.crypto;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface DownloadCreateResultListener extends IInterface
{
	public void onResult(Bundle bundle) throws RemoteException;
}
