/*
 * Looks up a map key and converts it with the function; a missing or null value returns null
 * unconverted.
 */
package club.calvivio.tools.utils;

import java.util.Map;
import java.util.function.Function;

public class ParamsUtil {

    public static <T> T getParam(Map<String,Object> params, String key, Function<Object, T> function){
        Object value = params.get(key);
        if (null == value){
            return null;
        }
        return function.apply(value);
    }
}
