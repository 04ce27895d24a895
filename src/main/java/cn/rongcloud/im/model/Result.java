package cn.rongcloud.im.model;

/**
 * @Description 服务器响应体：code 为 0 表示成功，message 为提示信息
 */
public class Result {
    private int code;
    private String message;

    public Result(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
