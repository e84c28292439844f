// Stand-in for the app's server, written for this project: a small HTTP server on this machine
// that answers the paths the app's Retrofit services call, from the seed file beside it.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server on a free port of this machine's loopback address. Each path group has its own
 * handler (an Api subclass answering the paths below it), registered in the constructor with
 * http.createContext("/v1/group/", ...): a new group is one more class and one more line there.
 * The data starts from the seed file (stubs/server/seed.json
 * under the project directory, or the file named by the system property "server.seed") and
 * changes as requests ask. The app reaches it through its env setting: hostConfig() is the host
 * config to register for that env.
 */
public final class AppServer {
    private static AppServer shared;

    private final HttpServer http;
    private final ExecutorService executor;
    private final JsonObject seed;
    private final Accounts accounts;

    private AppServer(JsonObject seed) throws IOException {
        this.seed = seed;
        this.accounts = new Accounts(seed);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "app-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/v1/user/", new AccountApi(this));
        http.createContext("/v1/app/", new AppApi(this));
        http.createContext("/v1/payment/", new PaymentApi(this));
        http.createContext("/v1/learn/", new LearnApi(this));
        http.createContext("/v1/expert/", new ExpertApi(this));
        http.createContext("/v1/course/getLearningHistory", new HistoryApi(this, "learning"));
        http.createContext("/v1/customized/getGenerateHistory", new HistoryApi(this, "generated"));
        http.createContext("/v1/member/", new MemberApi(this));
        http.createContext("/v1/home/", new HomeApi(this));
        http.createContext("/v1/center/", new CenterApi(this));
        http.createContext("/iscp/", new IscpApi(this));
        http.createContext("/v1/offline/", new OfflineApi(this));
        http.createContext("/v1/course/", new CourseApi(this));
        http.createContext("/v1/customized/", new CustomizedApi(this));
        http.start();
    }

    /** The server of this process, started on first use with the seed file. */
    public static synchronized AppServer shared() {
        if (shared == null) {
            shared = start(seedFile());
        }
        return shared;
    }

    public static AppServer start(File seedFile) {
        try (Reader reader = Files.newBufferedReader(seedFile.toPath(), StandardCharsets.UTF_8)) {
            return new AppServer(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the server with " + seedFile, e);
        }
    }

    private static File seedFile() {
        String named = System.getProperty("server.seed");
        if (named != null) {
            return new File(named);
        }
        String project = System.getProperty("basedir", System.getProperty("user.dir"));
        return new File(project, "stubs/server/seed.json");
    }

    /** Base URL of the server, ending in '/'. */
    public String url() {
        InetSocketAddress address = http.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort() + "/";
    }

    /** A host config in the shape of the app's (AppUrlConfig): API host, log host, web cookie domains. */
    public Map<String, Object> hostConfig() {
        Map<String, Object> config = new HashMap<>();
        config.put("common", url());
        config.put("log_report", url());
        List<String> domains = new ArrayList<>();
        domains.add(http.getAddress().getHostString());
        config.put("h5_host_list", domains);
        return config;
    }

    public JsonObject seed() {
        return seed;
    }

    public Accounts accounts() {
        return accounts;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }
}
