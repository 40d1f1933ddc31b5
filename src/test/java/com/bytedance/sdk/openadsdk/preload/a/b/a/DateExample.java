package com.bytedance.sdk.openadsdk.preload.a.b.a;

import com.bytedance.sdk.openadsdk.preload.a.v;
import com.bytedance.sdk.openadsdk.preload.a.d.a_2;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Date;

/**
 * Example: gets the Date adapter from c_2.a, writes the Date of the first ';'-separated part (epoch
 * milliseconds), then reads each other part as JSON text and prints the Date or the exception.
 */
public class DateExample {
    public static void main(String[] args) {
        String[] parts = args[0].split(";");
        v<Date> adapter = c_2.a.a(null, new com.bytedance.sdk.openadsdk.preload.a.c.a_2<Date>(Date.class));

        StringWriter out = new StringWriter();
        adapter.a(new com.bytedance.sdk.openadsdk.preload.a.d.c_2(out), new Date(Long.parseLong(parts[0].trim())));
        System.out.println("write " + parts[0].trim() + " -> " + out);

        for (int i = 1; i < parts.length; i++) {
            String text = parts[i].trim();
            try {
                System.out.println("read " + text + " -> " + adapter.b(new a_2(new StringReader(text))));
            } catch (RuntimeException e) {
                System.out.println("read " + text + " -> " + e);
            }
        }
    }
}
