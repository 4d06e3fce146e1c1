package club.calvivio.tools.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 权限注解
 */
@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface PermissionAnnotation {

    /**
     * 权限标识
     */
    String[] value();

    /**
     * true为必须拥有配置的权限，false为任意拥有其中的之一
     */
    boolean filter() default true;
}
