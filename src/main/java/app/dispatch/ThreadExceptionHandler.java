/*
 * Coroutine exception handler that acts only on Android versions below P, passing each exception
 * to the platform's uncaught-exception pre-handler, which it finds by reflection on Thread. The
 * first call does the reflective lookup and caches its outcome, a Method or null, in _preHandler
 * for later calls. On P and later the method does nothing.
 */
package app.dispatch;

import kotlinx.coroutines.CoroutineExceptionHandler;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ThreadExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Holds this object until the first lookup, then the found Method or null; using this as the
     * marker tells a cached null apart from a lookup that has not run yet.
     */
    private volatile Object _preHandler;

    public ThreadExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
        _preHandler = this;
    }

    public void handleException(CoroutineContext context, Throwable exception) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Use getUncaughtExceptionPreHandler on old versions of Android
            final Object tmp = _preHandler;
            Method preHandler;
            if (tmp != this) {
                preHandler = (Method) tmp;
            } else {
                try {
                    preHandler = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // Only a public static method is kept, because it is later invoked with a null
                    // receiver.
                    if (!Modifier.isPublic(preHandler.getModifiers())) {
                        preHandler = null;
                    } else if (!Modifier.isStatic(preHandler.getModifiers())) {
                        preHandler = null;
                    }
                } catch (Throwable ignored) {
                    // Any lookup failure is cached as null, so later calls skip reflection and
                    // deliver nothing.
                    preHandler = null;
                }
                _preHandler = preHandler;
            }

            Object preHandlerHandler = null;
            if (preHandler != null) {
                try {
                    preHandlerHandler = preHandler.invoke(null);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new IllegalStateException(e);
                }
            }

            // A null or non-handler result from the getter means the exception is not passed on.
            var handler = preHandlerHandler instanceof Thread.UncaughtExceptionHandler
                    ? (Thread.UncaughtExceptionHandler) preHandlerHandler : null;
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
