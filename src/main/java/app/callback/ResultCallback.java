package app.callback;

import coroutine.Continuation;

/**
 * Untyped callback: callers must cast both the value and the result.
 */
public interface ResultCallback {
    Object invoke(Object value, Continuation continuation);
}
