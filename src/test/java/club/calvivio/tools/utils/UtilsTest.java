/*
 * Checks each static helper separately. It covers NullUtil's null checks and their exception
 * message, and ParamsUtil's lookup, which converts only values that are present and non-null. It
 * also covers SingleUtil's one-instance-per-class cache, including a second thread contending for
 * it, and ThreadDataUtil's per-thread map.
 */
package club.calvivio.tools.utils;

import club.calvivio.tools.constant.Constant;
import club.calvivio.tools.exception.DefaultException;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class UtilsTest {

    @Test
    void nullUtil() {
        // A null argument raises DefaultException carrying Constant.PARAMETER_ERROR_MSG, while a
        // non-null one returns without error.
        assertEquals(Constant.PARAMETER_ERROR_MSG,
                assertThrows(DefaultException.class, () -> NullUtil.verification(null)).getMessage());
        NullUtil.verification("present");
        assertEquals(Constant.PARAMETER_ERROR_MSG,
                assertThrows(DefaultException.class, () -> NullUtil.verification(null, String.class)).getMessage());
        // The typed form casts to the requested class and returns the value, so a value of the
        // wrong type surfaces as ClassCastException rather than DefaultException.
        assertEquals("text", NullUtil.verification((Object) "text", String.class));
        assertThrows(ClassCastException.class, () -> NullUtil.verification(1, String.class));

        // verificationString treats only null and the empty string as empty, so a single space
        // counts as present.
        assertTrue(NullUtil.verificationString(null));
        assertTrue(NullUtil.verificationString(""));
        assertFalse(NullUtil.verificationString(" "));
        // verificationCollection is true for null and for an empty list, and false once there is
        // one element.
        assertTrue(NullUtil.verificationCollection(null));
        assertTrue(NullUtil.verificationCollection(new ArrayList<>()));
        assertFalse(NullUtil.verificationCollection(Collections.singletonList(1)));
    }

    @Test
    void paramsUtil() {
        Map<String, Object> params = new HashMap<>();
        params.put("empty", null);
        params.put("age", "42");
        AtomicInteger calls = new AtomicInteger();
        // A missing key and a key mapped to null both give null without running the converter,
        // which is why calls is still 0.
        assertNull(ParamsUtil.getParam(params, "missing", value -> calls.incrementAndGet()));
        assertNull(ParamsUtil.getParam(params, "empty", value -> calls.incrementAndGet()));
        assertEquals(0, calls.get());
        // A present value is passed through the converter, and the converter's result is returned.
        assertEquals(Integer.valueOf(42), ParamsUtil.getParam(params, "age", value -> Integer.valueOf((String) value)));
    }

    /**
     * Two separate classes give the two parts of singleUtil different cache keys, so the second
     * part is never served the first part's instance.
     */
    static class Single {
    }

    static class Shared {
    }

    @Test
    void singleUtil() throws InterruptedException {
        AtomicInteger calls = new AtomicInteger();
        // For the same class, the second supplier never runs: calls ends at 1 and both references
        // are the same object.
        Single first = SingleUtil.get(() -> { calls.incrementAndGet(); return new Single(); }, Single.class);
        Single second = SingleUtil.get(() -> { calls.incrementAndGet(); return new Single(); }, Single.class);
        assertSame(first, second);
        assertEquals(1, calls.get());

        // A second thread that waits on the lock while the first builds gets the same instance.
        AtomicReference<Thread> other = new AtomicReference<>();
        AtomicReference<Shared> seen = new AtomicReference<>();
        // Inside the first supplier, a second thread asks for Shared, and the loop spins until
        // that thread is BLOCKED on the monitor the first call holds. After the first call
        // returns, the waiting thread is expected to receive the instance that was just built
        // rather than build its own.
        Shared built = SingleUtil.get(() -> {
            other.set(new Thread(() -> seen.set(SingleUtil.get(Shared::new, Shared.class))));
            other.get().start();
            while (other.get().getState() != Thread.State.BLOCKED) {
                Thread.yield();
            }
            return new Shared();
        }, Shared.class);
        // Joining first ensures seen holds the other thread's result before the comparison.
        other.get().join();
        assertSame(built, seen.get());
    }

    @Test
    void threadDataUtil() throws InterruptedException {
        ThreadDataUtil.getData().put("who", "main");
        // Starts as a non-null marker, so a null result proves the other thread's get actually ran
        // and found no value.
        AtomicReference<Object> seen = new AtomicReference<>("unset");
        Thread other = new Thread(() -> {
            seen.set(ThreadDataUtil.getData().get("who"));
            ThreadDataUtil.getData().put("who", "other");
        });
        other.start();
        other.join();
        assertNull(seen.get());
        // The other thread's put went to its own map, so the main thread still sees "main".
        assertEquals("main", ThreadDataUtil.getData().get("who"));
    }
}
