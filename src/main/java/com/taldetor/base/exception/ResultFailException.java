/*
 * Checked exception whose no-argument form uses an empty message, which ErrorMessageFactory passes
 * through unchanged.
 */
package com.taldetor.base.exception;

public class ResultFailException extends Exception {
    public ResultFailException() {
        super("");
    }

    public ResultFailException(String message) {
        super(message);
    }
}
