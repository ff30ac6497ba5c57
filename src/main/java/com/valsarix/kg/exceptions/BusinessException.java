/*
 * Unchecked failure that always carries a message and its underlying cause.
 */
package com.valsarix.kg.exceptions;

/**
 * 业务异常
 */
public class BusinessException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public BusinessException(String message, Throwable cause) {
        super(message, cause);
    }
}
