/*
 * Immutable record of one validation failure, holding the failing property path and its message,
 * both fixed at construction.
 */
package club.calvivio.tools.valid;

/**
 * 验证失败的一条结果，属性路径与错误描述
 */
public class ValidateBean {

    private final String property;

    private final String message;

    public ValidateBean(String property, String message) {
        this.property = property;
        this.message = message;
    }

    public String getProperty() {
        return property;
    }

    public String getMessage() {
        return message;
    }
}
