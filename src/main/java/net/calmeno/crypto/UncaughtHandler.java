package net.calmeno.crypto;

import android.util.Log;

import com.uc.addon.sdk.remote.AddonService;

/**
 * Logs an uncaught exception, then hands it to the handler that was the default before.
 */
public class UncaughtHandler implements Thread.UncaughtExceptionHandler
{
	private final Thread.UncaughtExceptionHandler previous;
	private final String addon;

	public UncaughtHandler(AddonService service)
	{
		this.previous = Thread.getDefaultUncaughtExceptionHandler();
		this.addon = service.getPackageName();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable error)
	{
		Log.e("TD_AS", "uncaught in addon " + addon + " on " + thread.getName(), error);
		if (previous != null)
			previous.uncaughtException(thread, error);
	}
}
