/*
 * Holds the app's C2D_MESSAGE permission name as a constant.
 */
package com.cyvavo.divali;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.cyvavo.divali.permission.C2D_MESSAGE";
    }
}
