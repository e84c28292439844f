package cn.com.cyvonex.engine.suits.vklogincore.net;

/**
 * The account server's reply envelope: a code, its message and the data.
 */
public class BaseModel<T> {
    public int code;
    public String msg;
    public T data;
}
