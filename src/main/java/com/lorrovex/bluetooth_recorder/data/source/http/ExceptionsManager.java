/*
 * Groups the app's unchecked error types as nested RuntimeException subclasses, so network and
 * request failures can be raised and told apart by type. Most carry a fixed message set in a
 * no-argument constructor; CustomErr and HttpException take the message from the caller, and
 * ErrRequest offers both forms.
 */
package com.lorrovex.bluetooth_recorder.data.source.http;

/**
 * 异常管理器
 */
public interface ExceptionsManager {

    /**
     * Unchecked, so it can be thrown inside Observable chains and lambdas without throws clauses.
     */
    public static class ApiException extends RuntimeException {
        public ApiException() {
            super("接口异常");
        }
    }

    /**
     * 网络错误
     */
    public static class IoException extends RuntimeException {
        public IoException() {
            super("IOException");
        }
    }

    public static class CustomErr extends RuntimeException {
        public CustomErr(String detailMessage) {
            super(detailMessage);
        }
    }

    /**
     * http 异常
     */
    public static class HttpException extends RuntimeException {
        public HttpException(String detailMessage) {
            super(detailMessage);
        }
    }

    /**
     * 网络连接超时
     */
    public static class TimeOut extends RuntimeException {
        public TimeOut() {
            super("连接超时");
        }
    }

    /**
     * 网络异常，手机离线
     */
    public static class Offline extends RuntimeException {
        public Offline() {
            super("网络连接失败");
        }
    }

    /**
     *  需要重新登录
     */
    public static class TokenExpired extends RuntimeException {
        public TokenExpired() {
            super("Token 过期");
        }
    }
    /**
     *  普通的请求结果有误
     */
    public static class ErrRequest extends RuntimeException {
        public ErrRequest() {
            super("请求有误");
        }

        /**
         * Replaces the fixed default text with the caller's message.
         */
        public ErrRequest(String message) {
            super(message);
        }
    }
}
