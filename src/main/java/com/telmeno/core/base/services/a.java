package com.telmeno.core.base.services;

import java.util.ServiceLoader;

/** Finds a service's implementation through ServiceLoader. */
public class a {
    public static <T> T a(Class<T> cls) {
        for (T service : ServiceLoader.load(cls, cls.getClassLoader())) {
            return service;
        }
        return null;
    }
}
