/*
 * Declares the package's custom C2D_MESSAGE permission name as a constant.
 */
package com.draronor.gymgirlphotosuit.vq1;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.draronor.gymgirlphotosuit.vq1.permission.C2D_MESSAGE";
    }
}
