/*
 * A runtime exception, with or without a detail message, that callers need not declare.
 */
package com.dorrovik.ritmo.calendar;

public class YearOutOfRangeException extends RuntimeException {
	public YearOutOfRangeException() { super(); }
	public YearOutOfRangeException(String detailMessage) {
		super(detailMessage);
	}
}
