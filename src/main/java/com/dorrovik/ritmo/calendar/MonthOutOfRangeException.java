/*
 * A runtime exception, with or without a detail message, that callers need not declare.
 */
package com.dorrovik.ritmo.calendar;

public class MonthOutOfRangeException extends RuntimeException {
	public MonthOutOfRangeException() { super(); }
	public MonthOutOfRangeException(String detailMessage) {
		super(detailMessage);
	}
}
