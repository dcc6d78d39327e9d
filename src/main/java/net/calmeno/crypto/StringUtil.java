/*
 * A check that a string is either null or of length zero.
 */
package net.calmeno.crypto;

public class StringUtil
{
	public static boolean isNullOrEmpty(String value)
	{
		return ((value == null) || (value.length() == 0));
	}
}
