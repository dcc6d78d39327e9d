package net.calmeno.crypto;

import com.uc.addon.sdk.remote.AddonService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Tells every registered listener that is still alive about one event.
 */
public class EventDispatchTask implements Runnable
{
	private final EventType event;
	private final AddonHost host;

	public EventDispatchTask(EventType event, AddonHost host)
	{
		this.event = event;
		this.host = host;
	}

	@Override
	public void run()
	{
		// Copied under the lock, so a listener may register while it is being called.
		List<AddonListener> alive = new ArrayList<AddonListener>();
		ArrayList listeners = AddonService.getListeners();
		synchronized (listeners)
		{
			for (Object ref : listeners)
			{
				AddonListener listener = (AddonListener) ((WeakReference) ref).get();
				if (listener != null)
					alive.add(listener);
			}
		}
		for (AddonListener listener : alive)
		{
			switch (event)
			{
			case CONNECTED:
				listener.onBind(host);
				break;
			case DISCONNECTED:
				listener.onUnbind(host);
				break;
			case UNBIND_ALL:
				listener.onAllUnbind();
				break;
			}
		}
	}
}
