/* Stand-in for the app's REST server (HttpUrlHelper's API), not served here: a business error, answered with
 * HTTP 200 and {"code":non-zero,"message":...}, which the app turns into responseFail(message). */
package apiserver;

/**
 * @Description 业务错误：以 HTTP 200 与 {"code":非0,"message":提示} 应答
 */
public class ApiError extends RuntimeException {

    /**
     * 一般业务错误（参数不对、数据冲突）
     */
    public static final int CODE_FAIL = 1;
    /**
     * 未登录或登录已失效
     */
    public static final int CODE_NEED_LOGIN = 401;
    /**
     * 要的数据或接口不存在
     */
    public static final int CODE_NOT_FOUND = 404;
    /**
     * 服务端异常
     */
    public static final int CODE_SERVER = 500;

    final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    public static ApiError fail(String message) {
        return new ApiError(CODE_FAIL, message);
    }

    public static ApiError notFound(String message) {
        return new ApiError(CODE_NOT_FOUND, message);
    }

    public static ApiError needLogin() {
        return new ApiError(CODE_NEED_LOGIN, "请先登录");
    }
}
