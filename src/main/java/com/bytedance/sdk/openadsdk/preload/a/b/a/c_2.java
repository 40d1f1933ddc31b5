/*
 * Converts java.util.Date values to and from strings for the d-package reader and writer. The
 * nested factory a returns a new c_2 only when the requested type's a() is Date.class. Reading
 * tries each format in list b in order and then falls back to a_2.a. Writing always uses the first
 * format in b.
 */
package com.bytedance.sdk.openadsdk.preload.a.b.a;

import com.bytedance.sdk.openadsdk.preload.a.t;
import com.bytedance.sdk.openadsdk.preload.a.v;
import com.bytedance.sdk.openadsdk.preload.a.w;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class c_2 extends v {
    public static final w a = new w() {
        @Override
        public <T> v<T> a(com.bytedance.sdk.openadsdk.preload.a.f context, com.bytedance.sdk.openadsdk.preload.a.c.a_2<T> type) {
            // Any type other than Date yields null, so this factory builds an adapter for Date
            // alone.
            return type.a() == Date.class ? (v<T>) new c_2() : null;
        }
    };
    public final List<DateFormat> b = new ArrayList<>();

    public c_2() {
        // The US-locale format goes in first, and it is the one used for writing, so written text
        // does not depend on the device locale.
        b.add(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.US));
        if (!Locale.getDefault().equals(Locale.US)) {
            // This is skipped when the default locale is already US, which avoids a duplicate
            // entry. For example, a US device where e.b() is false ends up with one format.
            b.add(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM));
        }
        if (com.bytedance.sdk.openadsdk.preload.a.b.e.b()) {
            b.add(com.bytedance.sdk.openadsdk.preload.a.b.j.a(DateFormat.MEDIUM, DateFormat.MEDIUM));
        }
    }

    @Override
    public void a(com.bytedance.sdk.openadsdk.preload.a.d.c_2 writer, Object value) {
        a(writer, (Date) value);
    }

    @Override
    public Object b(com.bytedance.sdk.openadsdk.preload.a.d.a_2 reader) {
        return a(reader);
    }

    public Date a(com.bytedance.sdk.openadsdk.preload.a.d.a_2 reader) {
        // A NULL token is consumed with j() so the reader moves past it, and null is returned.
        if (reader.f() == com.bytedance.sdk.openadsdk.preload.a.d.b_2.NULL) {
            reader.j();
            return null;
        }
        return a(reader.h());
    }

    private Date a(String s) {
        synchronized (this) {
            for (DateFormat format : b) {
                try {
                    // The first format that parses the string wins, and a ParseException moves on
                    // to the next format.
                    return format.parse(s);
                } catch (ParseException ignored) {}
            }
            try {
                return com.bytedance.sdk.openadsdk.preload.a.b.a.a.a_2.a(s, new ParsePosition(0));
            } catch (ParseException e) {
                // This is reached only after every format in b and the a_2.a fallback have
                // rejected s.
                throw new t(s, e);
            }
        }
    }

    /**
     * The method is synchronized like the parse path because the DateFormat instances in b are
     * shared and are not thread-safe.
     */
    public synchronized void a(com.bytedance.sdk.openadsdk.preload.a.d.c_2 writer, Date date) {
        if (date == null) {
            writer.f();
            return;
        }
        writer.b(b.get(0).format(date));
    }
}
