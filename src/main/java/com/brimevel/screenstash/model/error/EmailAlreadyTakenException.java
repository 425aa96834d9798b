/*
 * Empty Throwable subtype; callers tell it apart only by its type.
 */
package com.brimevel.screenstash.model.error;

public class EmailAlreadyTakenException extends Throwable {
}
