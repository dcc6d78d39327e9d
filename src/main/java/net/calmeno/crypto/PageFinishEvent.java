/*
 * An Event subtype with one public url field; only its class tells it apart from PageStartEvent.
 */
package net.calmeno.crypto;

public class PageFinishEvent extends Event
{
	public String url;
}
