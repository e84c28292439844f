// Stand-in for the app's server, written for this project (see AppServer).
package server;

import com.google.gson.JsonObject;

/** /v1/user/: sign-in, the signed-in user and their student (data in Accounts). */
final class AccountApi extends Api {
    AccountApi(AppServer server) {
        super(server);
    }

    @Override
    protected Object answer(String path, Request request) throws Failure {
        Accounts accounts = server.accounts();
        switch (path) {
            case "sendVerifyCode":
                return accounts.sendCode(request);
            case "login":
                return accounts.login(request);
            case "logout":
                return accounts.logout(request);
            case "info": {
                // The student as the profile screens read it (grade and goal texts, age).
                JsonObject user = accounts.info(request);
                HomeData.of(server).describe(HomeData.student(user));
                return user;
            }
            case "cancelAccount":
                return accounts.cancel(request);
            case "submitStuInfo":
                return accounts.saveStudent(request);
            default:
                throw notFound(path);
        }
    }
}
