/*
 * An unchecked exception that carries the server's numeric result code alongside its message.
 */
package com.sydara.tech.api.error;

public class ApiException extends RuntimeException {

    /**
     * The server-side code from the failing Result; callers branch on it through getCode().
     */
    private final int code;
    private final String message;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
        this.message = msg;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
