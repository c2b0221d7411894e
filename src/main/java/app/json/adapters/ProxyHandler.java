/*
 * InvocationHandler for dynamic proxies whose behaviour is picked by index. Index 0 makes the
 * proxy act as an annotation instance of the class held in target. Any other index treats the
 * proxy as a deferred app-link callback and reports the fetched URL, or null, to target through
 * onAppLinkFetchFinished.
 */
package app.json.adapters;

import android.os.Bundle;

import app.text.StringBuilding;

import com.facebook.applinks.AppLinkData;

import java.lang.reflect.InvocationHandler;

public final class ProxyHandler implements InvocationHandler {
    public final int index;
    public final java.lang.Object target;

    public ProxyHandler(java.lang.Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override // java.lang.reflect.InvocationHandler
    public java.lang.Object invoke(java.lang.Object proxy, java.lang.reflect.Method method, java.lang.Object[] args) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        switch (index) {
            case 0:
                switch (method.getName()) {
                    case "annotationType":
                        return (java.lang.Class) target;
                    case "equals":
                        // Equality is by type only: any instance of the annotation class counts as
                        // equal, which fits the constant hash code of 0.
                        return Boolean.valueOf(((java.lang.Class) target).isInstance(args[0]));
                    case "hashCode":
                        return 0;
                    case "toString":
                        return StringBuilding.buildWith((java.lang.Class) target, new StringBuilder("@"), "()");
                    default:
                        return method.invoke(proxy, args);
                }
            default:
                // The argument is read only for this method name; a call to any other method also
                // reports null.
                if (method.getName().equals("onDeferredAppLinkDataFetched")) {
                    java.lang.Object obj = args[0];
                    if (obj != null) {
                        // getArgumentBundle is called reflectively on the AppLinkData argument; a
                        // null bundle yields a null URL string.
                        java.lang.Object invoke = AppLinkData.class.getMethod("getArgumentBundle", null).invoke((AppLinkData) AppLinkData.class.cast(args[0]), null);
                        ((io.branch.referral.f) target).onAppLinkFetchFinished(((Bundle) Bundle.class.cast(invoke)) != null ? ((Bundle) Bundle.class.cast(invoke)).getString("com.facebook.platform.APPLINK_NATIVE_URL") : null);
                        return null;
                    }
                }
                ((io.branch.referral.f) target).onAppLinkFetchFinished(null);
                return null;
        }
    }
}
