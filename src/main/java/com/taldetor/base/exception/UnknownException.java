/*
 * Checked exception with no message or fields, identified by its type alone.
 */
package com.taldetor.base.exception;

public class UnknownException extends Exception {
}
