/*
 * Result wrapper that is either a success holding data or an error holding a numeric code and
 * message, told apart by a private status string.
 */
package com.galvetro.social.data.model;

public class ApiResponse<T>
{
    private String status;
    private String message;
    private int code;
    private T data;

    /**
     * Calling equals on the constant keeps a null status from throwing; it simply reads as
     * failure.
     */
    public boolean isSuccess() {
        return SUCCESS.equals(status);
    }

    public T getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    private ApiResponse(T data) {
        status = SUCCESS;
        this.data = data;
    }

    /**
     * Error instances leave data null, while success instances leave code at zero and message
     * null.
     */
    private ApiResponse(int code, String message) {
        this.message = message;
        status = ERROR;
        this.code = code;
    }

    public static <T> ApiResponse<T> success(T data) {
        return new ApiResponse<>(data);
    }

    public static <T> ApiResponse<T> error(int code, String message) {
        return new ApiResponse<>(code, message);
    }

    private static final String SUCCESS = "success";
    private static final String ERROR = "error";
}
