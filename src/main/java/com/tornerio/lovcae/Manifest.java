/*
 * Exposes the app's custom JPush message permission string as a compile-time constant.
 */
package com.tornerio.lovcae;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.tornerio.lovcae.permission.JPUSH_MESSAGE";
    }
}
