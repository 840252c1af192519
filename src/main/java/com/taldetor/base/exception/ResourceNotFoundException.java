/*
 * Checked exception that carries only a caller-supplied detail message.
 */
package com.taldetor.base.exception;

public class ResourceNotFoundException extends Exception {
    public ResourceNotFoundException(String s) {
        super(s);
    }
}
