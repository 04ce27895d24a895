package cn.rongcloud.im.model;

/**
 * @Description 带状态的请求结果，交给界面观察
 */
public class Resource<T> {
    public final Status status;
    public final T data;

    private Resource(Status status, T data) {
        this.status = status;
        this.data = data;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data);
    }

    public static <T> Resource<T> error(T data) {
        return new Resource<>(Status.ERROR, data);
    }
}
