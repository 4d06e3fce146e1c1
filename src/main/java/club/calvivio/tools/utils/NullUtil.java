/*
 * Null and emptiness checks: verification throws DefaultException with the parameter error message
 * on null, while the string and collection checks return true for null or empty input.
 */
package club.calvivio.tools.utils;

import club.calvivio.tools.constant.Constant;
import club.calvivio.tools.exception.DefaultException;

import java.util.Collection;

public class NullUtil {

    public static void verification(Object object) {
        if (null == object) {
            throw new DefaultException(Constant.PARAMETER_ERROR_MSG);
        }
    }

    public static <T> T verification(Object object, Class<T> cls) {
        if (null == object) {
            throw new DefaultException(Constant.PARAMETER_ERROR_MSG);
        }
        // Throws ClassCastException if the non-null object is not an instance of cls.
        return cls.cast(object);
    }

    public static boolean verificationString(String object) {
        return null == object || object.isEmpty();
    }

    public static boolean verificationCollection(Collection object) {
        return null == object || object.isEmpty();
    }

}
