package com.cydabex.app.data.bean;

/**
 * Reply of the old API (baseUrl): {"code":"SUCCESS"|"<error code>","msg":...}.
 */
public class Common {
    private String code;
    private String msg;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }

    /** Case is ignored, so "success" also matches. */
    public boolean isSuccess() { return "SUCCESS".equalsIgnoreCase(code); }

    @Override
    public String toString() { return "Common{code='" + code + "', msg='" + msg + "'}"; }
}
