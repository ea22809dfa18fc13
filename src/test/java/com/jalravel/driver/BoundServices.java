package com.jalravel.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Host side of bindService, as Android does it with BIND_AUTO_CREATE: the app's own service is
 * created once per application and hands its onBind binder to the connection (Robolectric alone
 * connects with a null binder). Registered for every test in robolectric.properties.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class BoundServices extends ShadowContextImpl {
    private static Application application;
    private static final Map<String, IBinder> binders = new HashMap<>();

    @Implementation
    @Override
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        Application app = RuntimeEnvironment.getApplication();
        if (app != application) {
            application = app;
            binders.clear();
        }
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        if (name != null && name.startsWith(app.getPackageName()) && !binders.containsKey(name)) {
            try {
                Service service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create().get();
                binders.put(name, service.onBind(intent));
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binders.get(name));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return super.bindService(intent, connection, flags);
    }
}
