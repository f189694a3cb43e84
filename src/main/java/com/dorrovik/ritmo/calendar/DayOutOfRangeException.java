/*
 * A runtime exception, with or without a detail message, that callers need not declare.
 */
package com.dorrovik.ritmo.calendar;

public class DayOutOfRangeException extends RuntimeException {
	public DayOutOfRangeException() { super(); }
	public DayOutOfRangeException(String detailMessage) {
		super(detailMessage);
	}
}
