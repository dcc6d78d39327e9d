/*
 * A binder interface that is notified of a download status change, with an int status and an
 * optional Bundle.
 */
package net.calmeno.crypto;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface DownloadStatusChangeListener extends IInterface
{
	public void onStatusChanged(int status, Bundle bundle) throws RemoteException;
}
