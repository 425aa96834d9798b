/*
 * Empty marker interface that declares no methods.
 */
package com.brimevel.screenstash.providers.core;

public interface EnumInt {
}
