/*
 * Generic reply holder with an integer status, a message and a typed payload, set by the
 * three-argument constructor or by setters after the empty one.
 */
package com.cydabex.app.data.bean;

/**
 * Reply of the V1 API (baseUrlV1): {"code":0,"msg":...,"data":...}; code 0 is success, -1 failure.
 */
public class CommonT<T> {
    private int code;
    private String msg;
    private T data;

    public CommonT() {}

    public CommonT(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }

    /**
     * Only code 0 passes, and an int that was never set is also 0, so a holder whose code was
     * never set counts as success.
     */
    public boolean isSuccess() { return code == 0; }

    @Override
    public String toString() { return "CommonT{code=" + code + ", msg='" + msg + "', data=" + data + "}"; }
}
