/*
 * Checks the Date adapter that the factory c_2.a returns: it answers only for Date, a Date written
 * with c_2 reads back through the d package's a_2, JSON null goes both ways, ISO 8601 text is
 * accepted and other text throws t carrying that text.
 */
package com.bytedance.sdk.openadsdk.preload.a.b.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.bytedance.sdk.openadsdk.preload.a.t;
import com.bytedance.sdk.openadsdk.preload.a.v;
import com.bytedance.sdk.openadsdk.preload.a.c.a_2;
import com.bytedance.sdk.openadsdk.preload.a.d.c_2;

import org.junit.Test;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Date;

/** Part 3: the Date adapter that the factory c_2.a gives. */
public class DateAdapterTest {
    /**
     * The factory gets a null context and a type token wrapping Date.class; one adapter serves
     * every call in a test.
     */
    private final v<Date> adapter = com.bytedance.sdk.openadsdk.preload.a.b.a.c_2.a.a(null, new a_2<Date>(Date.class));

    /**
     * Serialises one value into a fresh StringWriter and returns the JSON text, so a Date comes
     * out as a quoted string and null as null.
     */
    private String write(Date date) {
        StringWriter out = new StringWriter();
        adapter.a(new c_2(out), date);
        return out.toString();
    }

    private Date read(String json) {
        return adapter.b(new com.bytedance.sdk.openadsdk.preload.a.d.a_2(new StringReader(json)));
    }

    @Test
    public void factoryServesDateOnlyAndWrittenDateReadsBack() {
        // A null result for String shows that the factory declines every type but Date.
        assertNull(com.bytedance.sdk.openadsdk.preload.a.b.a.c_2.a.a(null, new a_2<String>(String.class)));
        Date date = new Date(1704207845000L);
        assertEquals(date, read(write(date)));
        // The Date with 999 extra milliseconds reads back equal to the whole-second one, so the
        // round trip drops milliseconds.
        assertEquals(date, read(write(new Date(1704207845999L))));
    }

    @Test
    public void nullIsWrittenAndRead() {
        assertEquals("null", write(null));
        assertNull(read("null"));
    }

    @Test
    public void iso8601IsReadLast() {
        // Quoted ISO 8601 text with a Z offset reads as the same instant as the first test's Date.
        assertEquals(new Date(1704207845000L), read("\"2024-01-02T15:04:05Z\""));
    }

    @Test
    public void otherTextThrowsTNamingIt() {
        t error = assertThrows(t.class, () -> read("\"not a date\""));
        // The exception's message is the unreadable text itself, without its JSON quotes.
        assertEquals("not a date", error.getMessage());
    }
}
