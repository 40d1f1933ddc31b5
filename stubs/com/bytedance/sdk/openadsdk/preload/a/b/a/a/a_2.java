package com.bytedance.sdk.openadsdk.preload.a.b.a.a;

import com.google.gson.internal.bind.util.ISO8601Utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;

/**
 * Stand-in for the SDK's renamed ISO 8601 date parser, on Gson's.
 */
public final class a_2 {
    public static Date a(String date, ParsePosition pos) throws ParseException {
        return ISO8601Utils.parse(date, pos);
    }
}
