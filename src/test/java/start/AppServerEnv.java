package start;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import app.util2.AppContext;
import app.util2.ObjectStore;
import network.NetworkConfig;
import server.AppServer;

/**
 * Points the app at the server replacement (stubs/server) through the app's own env switch: the
 * server's host config is registered as env "local", and the debug env setting selects it.
 * Call after the Application is created (its onCreate turns debug off).
 */
public final class AppServerEnv {
    public static final String ENV = "local";

    private AppServerEnv() {
    }

    public static AppServer use() {
        AppServer server = AppServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        NetworkConfig.addHostConfig(ENV, server.hostConfig());
        ObjectStore.putString(app, "debug_env", ENV);
        AppContext.setDebug(true);
        return server;
    }
}
