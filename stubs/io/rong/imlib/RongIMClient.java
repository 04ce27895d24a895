/* Stand-in for RongCloud IM lib (io.rong.imlib.RongIMClient), not served here: the connect callback and its error code. */
package io.rong.imlib;

/**
 * @Description 聊天连接
 */
public class RongIMClient {

    private RongIMClient() {
    }

    /**
     * 连接结果回调
     */
    public abstract static class ConnectCallback {
        /**
         * token 无效
         */
        public abstract void onTokenIncorrect();

        /**
         * @param userId token 对应的聊天用户id
         */
        public abstract void onSuccess(String userId);

        /**
         * ErrorCode has one value here; the real enum has many.
         */
        public abstract void onError(ErrorCode errorCode);
    }

    /**
     * 错误码
     */
    public enum ErrorCode {
        /**
         * 网络不可用，连不上聊天服务
         */
        RC_NET_UNAVAILABLE
    }
}
