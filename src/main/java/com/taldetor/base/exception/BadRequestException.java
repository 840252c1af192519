/*
 * Checked exception with no message and no fields; only its type distinguishes it.
 */
package com.taldetor.base.exception;

public class BadRequestException extends Exception {
}
