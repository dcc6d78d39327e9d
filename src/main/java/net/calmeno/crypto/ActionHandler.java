package net.calmeno.crypto;

import android.content.Context;

/**
 * Declared in AddonService's meta-data as the "action_handler"; runs when the addon's button is
 * pressed in the browser.
 */
public abstract class ActionHandler
{
	private Context context;

	void attach(Context context)
	{
		this.context = context;
	}

	public Context getApplicationContext()
	{
		return context.getApplicationContext();
	}

	public abstract void onInvoke();
}
