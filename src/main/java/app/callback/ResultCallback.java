/*
 * Declares one callback that receives a value and a coroutine Continuation, and returns an Object.
 */
package app.callback;

import kotlin.coroutines.Continuation;

public interface ResultCallback {
    Object invoke(Object value, Continuation continuation);
}
