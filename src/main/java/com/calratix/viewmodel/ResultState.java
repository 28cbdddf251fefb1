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

    /** A state named by a dialog choice (HomeDialogClickListener kinds 1-3); the choice is the message. */
    public static ResultState from(String choice) {
        return new ResultState(choice, 0, choice);
    }
}
