/*
 * Thin adapter: the app names Gson under shrunken names (com.google.a.*). This class hands on to
 * the real Gson class it stands for; it adds no behaviour of its own.
 */
package com.google.a;

import com.google.gson.Gson;
import com.google.gson.JsonNull;

import java.io.Reader;
import java.lang.reflect.Type;

/** Gson: a(..., writer) is toJson, a(reader, type) is fromJson. */
public final class i {
    private final Gson gson = new Gson();

    public void a(t jsonNull, Appendable writer) {
        gson.toJson(JsonNull.INSTANCE, writer);
    }

    public void a(Object src, Type type, Appendable writer) {
        gson.toJson(src, type, writer);
    }

    public Object a(Reader json, Type type) {
        return gson.fromJson(json, type);
    }
}
