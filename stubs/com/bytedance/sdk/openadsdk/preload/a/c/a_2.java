package com.bytedance.sdk.openadsdk.preload.a.c;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Stand-in for the SDK's renamed type token, on Gson's TypeToken: a() is the raw class.
 */
public final class a_2<T> {
    private final TypeToken<T> token;

    @SuppressWarnings("unchecked")
    public a_2(Type type) {
        this.token = (TypeToken<T>) TypeToken.get(type);
    }

    public Class<? super T> a() {
        return token.getRawType();
    }
}
