package com.calratix.viewmodel;

/**
 * Immutable UI outcome. Type 4 is an error with no payload, and type 3 carries a recipe list.
 */
public final class ResultState {
    public final String message;
    public final int type;
    public final Object payload;

    public ResultState(String message, int type, Object payload) {
        this.message = message;
        this.type = type;
        this.payload = payload;
    }

    public static ResultState error(String message) {
        return new ResultState(message, 4, null);
    }
}
