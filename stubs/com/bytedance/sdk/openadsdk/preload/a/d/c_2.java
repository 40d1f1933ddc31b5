package com.bytedance.sdk.openadsdk.preload.a.d;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;

/**
 * Stand-in for the SDK's renamed JSON writer, on Gson's JsonWriter: b writes a string, f a null.
 * An I/O failure comes as UncheckedIOException.
 */
public class c_2 {
    private final JsonWriter writer;

    public c_2(Writer out) {
        this.writer = new JsonWriter(out);
    }

    public void b(String value) {
        try {
            writer.value(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void f() {
        try {
            writer.nullValue();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
