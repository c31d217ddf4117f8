/*
 * Routes Android Handler messages to methods chosen by message id through reflection. Each id
 * (`what`) maps to one target object and method. The map is filled from the `@BenefitMethod`
 * methods an object declares, or by direct registration. The send methods pack their varargs into
 * an `Object[]` stored as `msg.obj`. When the looper delivers the message, `handleMessage` unpacks
 * that array and `handle` calls the matching method with it. After `close`, the send and remove
 * calls do nothing, but messages already queued are still handled.
 */
package com.privovio.library.base.benefit;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class BenefitHandler implements Handler.Callback {
    private static final String TAG = "BenefitHandler";

    private HashMap<Integer, MethodInfo> mMethods = new HashMap<>();

    private Handler mHandler;

    /**
     * Flips from false to true only once, and nothing resets it; it is checked by the send and
     * remove methods, not by `handle`.
     */
    private AtomicBoolean isClosed = new AtomicBoolean(false);

    /**
     * 注册
     *
     * @param o 要注册的实例
     */
    public void register(Object o) {
        // `getDeclaredMethods` returns only methods declared by the runtime class itself,
        // including private ones, not those inherited from superclasses.
        for (Method method : o.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(BenefitMethod.class)) {
                BenefitMethod annotation = method.getAnnotation(BenefitMethod.class);
                register(annotation.value(), o, method);
            }
        }
    }

    public void register(int msgId, Object o, Method method) {
        // A second registration for the same id throws, so the first method registered for an id
        // keeps it.
        if (mMethods.containsKey(msgId)) {
            throw new RuntimeException("duplicate method " + method + ", " + mMethods.get(msgId).method);
        }
        try {
            mMethods.put(msgId, new MethodInfo(msgId, o, method));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Log.i(TAG, "register " + method.getName());
    }

    public void close() {
        isClosed.compareAndSet(false, true);
    }

    public void removeMessages(int what) {
        if (isClosed.get()) {
            return;
        }
        mHandler.removeMessages(what);
    }

    public void sendMessage(int what, Object... args) {
        if (isClosed.get()) {
            return;
        }
        // The varargs array itself becomes `msg.obj`; with no arguments it is an empty array,
        // which fits a target method with no parameters.
        mHandler.sendMessage(mHandler.obtainMessage(what, args));
    }

    public void sendMessageDelayed(int what, long delayMillis, Object... args) {
        if (isClosed.get()) {
            return;
        }
        mHandler.sendMessageDelayed(mHandler.obtainMessage(what, args), delayMillis);
    }

    /**
     * Drops any pending messages with this id before queueing the new one, so only the latest
     * stays queued.
     */
    public void removeAndSendMessage(int what, Object... args) {
        removeMessages(what);
        sendMessage(what, args);
    }

    public void removeAndSendMessageDelayed(int what, long delayMillis, Object... args) {
        removeMessages(what);
        sendMessageDelayed(what, delayMillis, args);
    }

    public void sendEmptyMessage(int what) {
        if (isClosed.get()) {
            return;
        }
        // An empty message has a null `obj`, which reaches `handle` as a null argument array;
        // `Method.invoke` accepts that only for a method with no parameters.
        mHandler.sendEmptyMessage(what);
    }

    public Handler getHandler() {
        return mHandler;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // `msg.obj` must be an `Object[]` or null; any other object, such as one from a message
        // posted directly through `getHandler()`, fails this cast.
        handle(msg.what, (Object[]) msg.obj);
        // Returning true for every id means the Handler's own `handleMessage` never runs, even for
        // ids with no registered method.
        return true;
    }

    void handle(int what, Object... args) {
        MethodInfo methodInfo = mMethods.get(what);
        if (methodInfo == null) {
            Log.e(TAG, "could not handle message.what=" + what);
            return;
        }
        try {
            // Wrong argument counts or types, and exceptions thrown by the target, surface here
            // and are rethrown on the looper thread with the id in the message.
            methodInfo.invoke(args);
        } catch (Exception e) {
            throw new RuntimeException("handle msg=" + what + ", error", e);
        }
    }

    public BenefitHandler(Looper looper) {
        // Passing `this` as the callback sends every message on this looper through
        // `handleMessage`.
        mHandler = new Handler(looper, this);
    }

    BenefitHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    private static class MethodInfo {
        public int what;
        public Class<?>[] params;
        public Object instance;
        public Method method;

        public MethodInfo(int what, Object instance, Method method) {
            this.what = what;
            this.instance = instance;
            this.method = method;
            this.params = method.getParameterTypes();
        }

        public void invoke(Object... args) throws IllegalAccessException, InvocationTargetException {
            // Set on every call so that private annotated methods can be invoked.
            method.setAccessible(true);
            method.invoke(instance, args);
        }

        public void checkIfFit(Object... args) {
        }

        @Override
        public String toString() {
            return "MethodInfo{" +
                    "what=" + what +
                    ", instance=" + instance +
                    ", method=" + method +
                    ", params=" + Arrays.deepToString(params) +
                    '}';
        }
    }
}
