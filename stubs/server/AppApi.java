// Stand-in for the app's server, written for this project (see AppServer).
package server;

import java.util.Collections;

/** /v1/app/: app-wide switches. */
final class AppApi extends Api {
    AppApi(AppServer server) {
        super(server);
    }

    @Override
    protected Object answer(String path, Request request) throws Failure {
        switch (path) {
            case "reviewStatus":
                return Collections.singletonMap("status", server.seed().get("reviewStatus").getAsBoolean());
            default:
                throw notFound(path);
        }
    }
}
