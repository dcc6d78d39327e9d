/*
 * A base page whose methods are no-op defaults for subclasses. It owns a Handler on the main
 * looper with itself as the callback, so messages sent to handler run handleMessage(Message) on
 * the main thread. String commands are forwarded to the attached emulation, if there is one, and
 * injectScript wraps a script before handing it to runScript.
 */
package net.calmeno.crypto;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import net.calmeno.ChromeEmulation;

public class Page implements Handler.Callback
{
	protected static String TAG = "TD_T";
	protected final boolean persistent = false;
	protected final boolean verbose = false;
	public ChromeEmulation emulation = null;
	protected Handler handler;
	protected boolean scriptLoaded = false;
	protected String url = null;
	protected String label = null;

	public Page()
	{
		this.handler = new Handler(Looper.getMainLooper(), this);
	}

	public void handleMessage(String command, String args)
	{
		if (emulation != null)
			emulation.onMessage(command, args);
	}

	public String getPageUrl()
	{
		return null;
	}

	public void injectScript(String script)
	{
		// The wrapper is called with a null context here, unlike the background page's startup
		// script.
		runScript(DataUrlDownloader.wrapScript(null, script));
	}

	public PageState getStatus()
	{
		return PageState.idle();
	}

	public void runScript(String script)
	{
	}

	protected void attachEmulation(ChromeEmulation emu)
	{
	}

	@Override
	public boolean handleMessage(Message msg)
	{
		// Returning false lets the Handler fall back to its own handleMessage.
		return false;
	}
}
