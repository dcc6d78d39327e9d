/*
 * An Event subtype with no fields of its own, so receivers recognise it by its class alone.
 */
package net.calmeno.crypto;

public class TabCreatedEvent extends Event
{
}
