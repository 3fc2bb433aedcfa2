/*
 * Thin adapter: the app names Gson under shrunken names (com.google.a.*). This class hands on to
 * the real Gson class it stands for; it adds no behaviour of its own.
 */
package com.google.a.b;

import com.google.gson.internal.Primitives;

/** Primitives: a(type) is wrap(type). */
public final class ae {
    private ae() {
    }

    public static <T> Class<T> a(Class<T> type) {
        return Primitives.wrap(type);
    }
}
