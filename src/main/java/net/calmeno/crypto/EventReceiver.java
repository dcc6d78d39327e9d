package net.calmeno.crypto;

import android.content.Context;

/**
 * Declared in AddonService's meta-data as an "event_receiver"; gets every event the browser sends.
 */
public abstract class EventReceiver
{
	private Context context;
	private AddonHost browser;

	void attach(Context context, AddonHost browser)
	{
		this.context = context;
		this.browser = browser;
	}

	public Context getApplicationContext()
	{
		return context.getApplicationContext();
	}

	/** The browser that sent the event; null while none is connected. */
	public AddonHost getBrowser()
	{
		return browser;
	}

	/** e is null when the browser sent no data. */
	public abstract void onEvent(int id, Event e);
}
