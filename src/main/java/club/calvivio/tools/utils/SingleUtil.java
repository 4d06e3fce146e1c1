/*
 * Caches one instance per class name, created lazily from the supplier on first request and
 * returned on later calls.
 */
package club.calvivio.tools.utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class SingleUtil {

    private SingleUtil() {

    }

    private static Map<String, Object> maps = Collections.synchronizedMap(new HashMap<>());

    public static <T> T get(Supplier<T> instance, Class<T> cls) {
        String key = cls.getName();
        Object obj = maps.get(key);
        if (null == obj) {
            synchronized (SingleUtil.class) {
                // The second lookup inside the lock stops two threads that both missed from each
                // calling the supplier.
                obj = maps.get(key);
                if (null == obj) {
                    obj = instance.get();
                    maps.put(key, obj);
                }
            }
        }
        return cls.cast(obj);
    }

}
