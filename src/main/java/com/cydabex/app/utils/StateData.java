/*
 * Holds one loading state, START, SUCCESS or ERROR, along with its data or error. It is a mutable
 * object whose setters return this, so calls can be chained. Each setter clears the fields that do
 * not belong to its state, so data is only set by setSuccess and error only by setError.
 */
package com.cydabex.app.utils;

import androidx.annotation.NonNull;

public class StateData<T> {

    public enum DataStatus {
        START,
        SUCCESS,
        ERROR,
    }

    private DataStatus status;
    private T data;
    private Throwable error;

    public StateData<T> setError(@NonNull Throwable error) {
        this.status = DataStatus.ERROR;
        this.data = null;
        this.error = error;
        return this;
    }

    public T getData() {
        return data;
    }

    public Throwable getError() {
        return error;
    }

    @NonNull
    public DataStatus getStatus() {
        // Null until one of the setters has run.
        return status;
    }

    public StateData<T> setStart() {
        this.status = DataStatus.START;
        this.data = null;
        this.error = null;
        return this;
    }

    public StateData<T> setSuccess(T data) {
        this.status = DataStatus.SUCCESS;
        this.data = data;
        this.error = null;
        return this;
    }
}
