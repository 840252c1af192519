/*
 * Checked exception that holds only the detail string passed to its constructor.
 */
package com.taldetor.base.exception;

public class DException extends Exception {
    public DException(String detail) {
        super(detail);
    }
}
