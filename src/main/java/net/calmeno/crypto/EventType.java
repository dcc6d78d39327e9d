package net.calmeno.crypto;

/**
 * What EventDispatchTask tells the listeners.
 */
public enum EventType
{
	CONNECTED, DISCONNECTED, UNBIND_ALL
}
