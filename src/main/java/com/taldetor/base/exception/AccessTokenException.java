/*
 * Checked exception that carries only a caller-supplied detail message and no other fields.
 */
package com.taldetor.base.exception;

public class AccessTokenException extends Exception {

    public AccessTokenException(String s) {
        super(s);
    }
}
