package com.bytedance.sdk.openadsdk.preload.a.d;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

/**
 * Stand-in for the SDK's renamed JSON reader, on Gson's JsonReader: f peeks, h reads a string, j
 * reads a null. An I/O failure comes as UncheckedIOException.
 */
public class a_2 {
    private final JsonReader reader;

    public a_2(Reader in) {
        this.reader = new JsonReader(in);
    }

    public b_2 f() {
        try {
            return b_2.valueOf(reader.peek().name());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String h() {
        try {
            return reader.nextString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void j() {
        try {
            reader.nextNull();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
