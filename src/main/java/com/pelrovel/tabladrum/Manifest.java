/*
 * Exposes the custom C2D_MESSAGE permission name as a string constant for Java code.
 */
package com.pelrovel.tabladrum;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.pelrovel.tabladrum.permission.C2D_MESSAGE";
    }
}
