package net.calmeno.crypto;

import com.uc.addon.sdk.remote.AddonService;

/**
 * The browser as a connected addon sees it.
 */
public class AddonHost
{
	public final TabService service;

	AddonHost(AddonService addon, AppService app)
	{
		this.service = new TabService(addon, app);
	}
}
