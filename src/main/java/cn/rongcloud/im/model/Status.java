package cn.rongcloud.im.model;

/**
 * @Description 请求结果的状态
 */
public enum Status {
    SUCCESS,
    ERROR
}
