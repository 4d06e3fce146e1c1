/*
 * Gives each thread its own map, created empty on that thread's first access and kept afterwards.
 */
package club.calvivio.tools.utils;

import java.util.HashMap;
import java.util.Map;

public class ThreadDataUtil {

    private static ThreadLocal<Map<String, Object>> threadMap = ThreadLocal.withInitial(HashMap::new);

    public static Map<String, Object> getData() {
        return threadMap.get();
    }


}
