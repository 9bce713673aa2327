// Part of a plain stand-in for the union SDK (not rebuilt here).
package com.ec.union.ad.sdk;

public class Ut {

    /** The class of that name as the loader finds it, or null where it can't. */
    public static Class<?> getCls(ClassLoader loader, String name) {
        try {
            return Class.forName(name, false, loader);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }
}
