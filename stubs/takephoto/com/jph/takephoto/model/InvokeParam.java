/* Stand-in for TakePhoto (com.jph.takephoto), which no registry serves: only the members this app calls, written from its callers. */
package com.jph.takephoto.model;

import java.lang.reflect.Method;

/** A held call on the TakePhoto proxy: the proxy, the method and its arguments. */
public class InvokeParam {
    private final Object proxy;
    private final Method method;
    private final Object[] args;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    public Object getProxy() {
        return proxy;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }
}
