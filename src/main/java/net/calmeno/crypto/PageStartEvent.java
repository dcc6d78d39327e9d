/*
 * An Event subtype with one public url field, the same shape as PageFinishEvent, so receivers tell
 * the two apart by class.
 */
package net.calmeno.crypto;

public class PageStartEvent extends Event
{
	public String url;
}
