/*
 * Thin adapter: the app names Gson under shrunken names (com.google.a.*). This class hands on to
 * the real Gson class it stands for; it adds no behaviour of its own.
 */
package com.google.a;

/** JsonNull: a is JsonNull.INSTANCE, which i.a(t, writer) writes. */
public final class t {
    public static final t a = new t();

    private t() {
    }
}
