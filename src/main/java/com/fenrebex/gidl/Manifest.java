/*
 * Holds the name of the C2D_MESSAGE permission for the com.fenrebex.gidl package as a string
 * constant.
 */
package com.fenrebex.gidl;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.fenrebex.gidl.permission.C2D_MESSAGE";
    }
}
