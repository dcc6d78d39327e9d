/*
 * An Event subtype with no fields, which only its class distinguishes from TabCreatedEvent.
 */
package net.calmeno.crypto;

public class TabRemovedEvent extends Event
{
}
