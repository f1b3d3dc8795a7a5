package com.bralerix.model.app;

/** The backend's response envelope. */
public class ResultData<T> {
    public T data;
}
