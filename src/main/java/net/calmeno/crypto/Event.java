package net.calmeno.crypto;

import android.os.Bundle;

/**
 * An event from the browser about one tab.
 */
public class Event
{
	public int id;

	/**
	 * The event for a browser event id, read from the keys "tab_id" and "url"; null without data or
	 * for an id this addon has no event for.
	 */
	static Event fromBundle(int type, Bundle data)
	{
		if (data == null)
			return null;
		Event event;
		switch (type)
		{
		case 1000:
			event = new TabCreatedEvent();
			break;
		case 1001:
			event = new TabRemovedEvent();
			break;
		case 2100:
			event = new PageStartEvent();
			((PageStartEvent) event).url = data.getString("url");
			break;
		case 2101:
			event = new PageFinishEvent();
			((PageFinishEvent) event).url = data.getString("url");
			break;
		default:
			return null;
		}
		event.id = data.getInt("tab_id");
		return event;
	}
}
