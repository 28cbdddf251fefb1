// The app's voice-result holder read by app.ui.bridge.TaskRunnable kind 0: the voice request's handler.
package wrappers;

public final class ResultWrapper {
    /**
     * The handler is set once in the constructor and is typed Object, so readers must cast it.
     */
    public final Object handler;

    public ResultWrapper(Object handler) {
        this.handler = handler;
    }
}
