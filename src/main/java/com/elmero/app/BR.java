/*
 * Holds one public int constant, _all, whose value is zero.
 */
package com.elmero.app;

public class BR {
    public static final int _all = 0;
}
