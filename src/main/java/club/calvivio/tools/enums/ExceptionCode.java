/*
 * Pairs each response outcome with a numeric code and a message, where code 0 marks success and
 * code 1 marks failure.
 */
package club.calvivio.tools.enums;

/**
 * 响应对象的错误编号与描述
 */
public enum ExceptionCode {

    NO_ERROR(0, "操作成功"),
    OPTION_ERROR(1, "操作失败");

    private final Integer code;

    private final String message;

    ExceptionCode(Integer code, String message) {
        this.code = code;
        this.message = message;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
