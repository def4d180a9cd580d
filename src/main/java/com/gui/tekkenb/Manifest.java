/*
 * Holds the name of the C2D_MESSAGE permission for the com.gui.tekkenb package as a string
 * constant.
 */
package com.gui.tekkenb;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.gui.tekkenb.permission.C2D_MESSAGE";
    }
}
