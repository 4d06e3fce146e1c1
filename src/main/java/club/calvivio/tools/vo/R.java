package club.calvivio.tools.vo;

import club.calvivio.tools.enums.ExceptionCode;

public class R<T> {
    private Integer code;
    private String  message;
    private T       data;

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

    public R() {
        this.code = ExceptionCode.NO_ERROR.getCode();
    }

    public R(Integer code, String message) {
        this.code = code;
        if (null == code) {
            this.code = ExceptionCode.OPTION_ERROR.getCode();
        }
        this.message = message;
    }

    public R(ExceptionCode exceptionCode) {
        this.code = exceptionCode.getCode();
        this.message = exceptionCode.getMessage();
    }

    public static <T> R<T> ok(T data) {
        R<T> apiBean = new R<>();
        apiBean.setData(data);
        apiBean.setCode(ExceptionCode.NO_ERROR.getCode());
        return apiBean;
    }

    public static R ok() {
        R apiBean = new R();
        apiBean.setData(null);
        apiBean.setCode(ExceptionCode.NO_ERROR.getCode());
        return apiBean;
    }

    public static <T> R<T> fail(String message) {
        R<T> apiBean = new R<>();
        apiBean.setMessage(message);
        apiBean.setCode(ExceptionCode.OPTION_ERROR.getCode());
        return apiBean;
    }

}
