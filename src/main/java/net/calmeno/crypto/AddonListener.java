package net.calmeno.crypto;

/**
 * Registered with AddonService.registerListener; called on the service's handler.
 */
public interface AddonListener
{
	/** The browser connected. */
	void onBind(AddonHost host);

	/** The browser disconnected. */
	void onUnbind(AddonHost host);

	/** The last client unbound from AddonService. */
	void onAllUnbind();
}
