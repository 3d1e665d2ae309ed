package androidx.car.app.testing;

import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.car.app.IAppHost;
import androidx.car.app.ICarHost;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * Android Auto asks for the top screen's template after the app invalidates, on a later message,
 * while app-testing's FakeHost asks within the invalidate call. This host hands the fake host's
 * template requests to the main looper, as the car host does, and passes every other call on.
 */
public final class AsyncHost {

    private AsyncHost() {
    }

    public static void install(TestCarContext context) {
        ICarHost fake = context.getFakeHost().getCarHost();
        context.setCarHost(proxy(ICarHost.class, fake, (method, args) -> {
            if (method.equals("getHost") && "app".equals(args[0])) {
                IAppHost app = IAppHost.Stub.asInterface(fake.getHost("app"));
                IAppHost async = proxy(IAppHost.class, app, (name, a) -> {
                    if (name.equals("invalidate")) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            try {
                                app.invalidate();
                            } catch (android.os.RemoteException e) {
                                throw new IllegalStateException(e);
                            }
                        });
                        return true;
                    }
                    return false;
                });
                return new Binder() {
                    @Override
                    public IInterface queryLocalInterface(String descriptor) {
                        return async;
                    }
                };
            }
            return null;
        }));
    }

    interface Intercept {
        /** Handles the call and returns its result, or returns null (false for void) to pass it on. */
        Object handle(String method, Object[] args) throws Exception;
    }

    @SuppressWarnings("unchecked")
    private static <T extends IInterface> T proxy(Class<T> type, T target, Intercept override) {
        return (T) Proxy.newProxyInstance(AsyncHost.class.getClassLoader(), new Class<?>[]{type}, (p, method, args) -> {
            Object handled = override.handle(method.getName(), args);
            if (handled instanceof IBinder || Boolean.TRUE.equals(handled)) {
                return method.getReturnType() == void.class ? null : handled;
            }
            try {
                return method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }
}
