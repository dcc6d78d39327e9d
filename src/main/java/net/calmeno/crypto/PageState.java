/*
 * An immutable wrapper for an int page status: 0 idle, -1 pending, -2 cancelled, -3 failed and -4
 * stopped. Factories build each state and predicates test the negative codes. Every factory call
 * makes a new object, so states must be compared with equals, which compares codes, rather than
 * with ==.
 */
package net.calmeno.crypto;

public class PageState
{
	final int code;

	private PageState(int code)
	{
		this.code = code;
	}

	public static PageState cancelled()
	{
		return new PageState(-2);
	}

	/**
	 * fromValue and ofCode both accept any Integer, including codes outside the named set. A null
	 * argument throws NullPointerException on unboxing.
	 */
	public static PageState fromValue(Integer value)
	{
		return new PageState(value);
	}

	public static PageState idle()
	{
		return new PageState(0);
	}

	public static PageState ofCode(Integer value)
	{
		return new PageState(value);
	}

	public static PageState pending()
	{
		return new PageState(-1);
	}

	public boolean isTerminal()
	{
		// True for codes -2 through -4. Idle, pending and all other codes return false.
		return isFailed() || isCancelled() || isStopped();
	}

	@Override
	public String toString()
	{
		// The string form is just the code, for example "-3" for failed.
		return String.valueOf(this.code);
	}

	public static PageState failed()
	{
		return new PageState(-3);
	}

	public static PageState stopped()
	{
		return new PageState(-4);
	}

	public int getCode()
	{
		return code;
	}

	@Override
	public boolean equals(Object obj)
	{
		// The exact class is required, so only another PageState with the same code is equal.
		if ((obj == null) || (getClass() != obj.getClass()))
			return false;

		PageState state = (PageState) obj;

		return (code == state.code);
	}

	public boolean isPending()
	{
		return (code == -1);
	}

	public boolean isFailed()
	{
		return (code == -3);
	}

	public boolean isCancelled()
	{
		return (code == -2);
	}

	public boolean isStopped()
	{
		return (code == -4);
	}	
}
