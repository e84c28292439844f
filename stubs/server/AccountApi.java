// Stand-in for the app's server, written for this project (see AppServer).
package server;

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
            case "info":
                return accounts.info(request);
            case "cancelAccount":
                return accounts.cancel(request);
            case "submitStuInfo":
                return accounts.saveStudent(request);
            default:
                throw notFound(path);
        }
    }
}
