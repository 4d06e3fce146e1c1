/*
 * Carries a numeric status code, a message and a typed payload back to callers. The code comes
 * from ExceptionCode: the no-argument constructor and ok start at NO_ERROR, fail uses
 * OPTION_ERROR, and the other constructors take a code or enum constant directly.
 */
package club.calvivio.tools.vo;

import club.calvivio.tools.enums.ExceptionCode;

/**
 * 自定义的响应数据对象
 *
 * @param <T> 任意数据类型
 */

public class ResponseVo<T> {

    private Integer code;

    private String message;

    private T data;

    public ResponseVo() {
        this.code = ExceptionCode.NO_ERROR.getCode();
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }


    public ResponseVo(Integer code, String message) {
        this.code = code;
        // A null code falls back to OPTION_ERROR, so this constructor never leaves code null.
        if (null == code) {
            this.code = ExceptionCode.OPTION_ERROR.getCode();
        }
        this.message = message;
    }

    /**
     * Takes both code and message from the enum constant; data stays null.
     */
    public ResponseVo(ExceptionCode exceptionCode) {
        this.code = exceptionCode.getCode();
        this.message = exceptionCode.getMessage();
    }

    /**
     * 构造一个成功的响应对象，并写入一些已知的数据
     *
     * @param data 需要写入的成功数据，将可以直接通过data字段来获取，如果没有数据，可以传入null
     * @param <T>  指定数据的类型
     * @return code固定为NO_ERROR的响应对象
     */
    public static <T> ResponseVo<T> ok(T data) {
        ResponseVo<T> apiBean = new ResponseVo<>();
        // Message is left null; passing null data still gives a success response.
        apiBean.data = data;
        apiBean.code = ExceptionCode.NO_ERROR.getCode();
        return apiBean;
    }

    /**
     * 快速构造一个失败的响应对象
     * <p>
     * 提供错误描述，失败时指定错误编号code为OPTION_ERROR
     *
     * @param message 失败的具体描述，自动写入message字段
     * @param <T>     数据的类型
     * @return 将返回一个类型已经确定，code为OPTION_ERROR的对象
     */
    public static <T> ResponseVo<T> fail(String message) {
        ResponseVo<T> apiBean = new ResponseVo<>();
        apiBean.message = message;
        // Overwrites the NO_ERROR default set by the constructor; data stays null.
        apiBean.code = ExceptionCode.OPTION_ERROR.getCode();
        return apiBean;
    }
}
