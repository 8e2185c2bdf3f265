/*
 * Looks up a service implementation through java.util.ServiceLoader.
 */
package com.telmeno.core.base.services;

import java.util.ServiceLoader;

/** Finds a service's implementation through ServiceLoader. */
public class ServiceLocator {
    public static <T> T get(Class<T> cls) {
        // The search uses the class loader of the requested type and returns the first
        // implementation found. It returns null when no implementation is registered.
        for (T service : ServiceLoader.load(cls, cls.getClassLoader())) {
            return service;
        }
        return null;
    }
}
