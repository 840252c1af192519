/*
 * Checked exception carrying a detail message; the no-argument constructor supplies an empty one
 * rather than null.
 */
package com.taldetor.base.exception;

public class ServiceHintException extends Exception {

    public ServiceHintException() {
        super("");
    }

    public ServiceHintException(String message) {
        super(message);
    }
}
