package club.calvivio.tools.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * TokenRequireAnnotation 表示跟Token相关 默认为验证Token 跳过验证 @TokenRequireAnnotation(false) 经过这个注解需要验证并且需要确认是否已经登录
 * 跳过这个注解 @TokenRequireAnnotation(must=false) 具体操作可运行拦截器而无法获取token情况以及token过期情况
 */
@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TokenRequireAnnotation {

    /**
     * 默认是必须验证token 填写false的话跳过这个验证
     */
    boolean value() default true;

    /**
     * 是否必须是在未登录的情况下登录 true表示必须未登录才能登录 默认true false表示无论登录新登录都可以进行登录
     */
    boolean must() default true;
}
