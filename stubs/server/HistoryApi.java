// Stand-in for the app's server, written for this project (see AppServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * The signed-in user's histories (data in Histories), one path each: "learning" answers
 * /v1/course/getLearningHistory (the courses learned, filtered by "levelCode" and, with
 * "doingStatus", to those not done), "generated" answers /v1/customized/getGenerateHistory (the
 * courses generated). Both page ("pageNo", "pageSize") through the courses of one month, newest
 * first: "year" and "month", or without them the newest month there is; dateList names every year
 * and month with courses under the other filters, newest first.
 */
final class HistoryApi extends Api {
    private final String kind;

    HistoryApi(AppServer server, String kind) {
        super(server);
        this.kind = kind;
    }

    @Override
    protected Object answer(String path, Request request) throws Failure {
        if (!path.isEmpty()) {
            throw notFound(path);
        }
        JsonObject user = server.accounts().user(request.token());
        if (user == null) {
            throw new Failure(Accounts.NOT_SIGNED_IN, "登录已失效，请重新登录");
        }
        String userId = user.get("userId").getAsString();
        return kind.equals("learning") ? learning(userId, request) : generated(userId, request);
    }

    private JsonObject learning(String userId, Request request) {
        Histories histories = Histories.of(server);
        String levelCode = request.field("levelCode");
        boolean doing = request.body.has("doingStatus") && !request.body.get("doingStatus").isJsonNull()
                && request.body.get("doingStatus").getAsBoolean();
        List<JsonObject> nodes = new ArrayList<>();
        TreeSet<String> levels = new TreeSet<>();
        for (JsonObject record : histories.learned(userId).values()) {
            JsonObject course = histories.course(record.get("courseSn").getAsString());
            if (course == null) {
                continue;
            }
            String level = course.get("levelCode").getAsString();
            levels.add(level);
            if (!levelCode.isEmpty() && !levelCode.equals("ALL") && !levelCode.equals(level)) {
                continue;
            }
            if (doing && record.get("learnStatus").getAsString().equals("DONE")) {
                continue;
            }
            JsonObject node = new JsonObject();
            node.addProperty("courseSn", record.get("courseSn").getAsString());
            node.add("courseName", course.get("courseName"));
            node.add("courseImg", course.get("courseImg"));
            node.add("learnStatus", record.get("learnStatus"));
            node.add("progress", record.get("progress"));
            node.add("courseStatus", course.get("courseStatus"));
            node.add("specialLevelTag", levelTag(level));
            node.add("courseTags", course.get("courseTags"));
            node.add("learnedAt", record.get("learnedAt"));
            nodes.add(node);
        }
        JsonObject answer = page(nodes, "learnedAt", request);
        JsonArray levelList = new JsonArray();
        for (JsonElement tag : histories.seed().getAsJsonArray("levels")) {
            String code = tag.getAsJsonObject().get("levelCode").getAsString();
            if (code.equals("ALL") || levels.contains(code)) {
                levelList.add(tag);
            }
        }
        answer.addProperty("doingStatus", doing);
        answer.add("levelList", levelList);
        return answer;
    }

    private JsonObject generated(String userId, Request request) {
        return page(Histories.of(server).generated(userId), "generateTime", request);
    }

    private JsonObject levelTag(String levelCode) {
        for (JsonElement tag : Histories.of(server).seed().getAsJsonArray("levels")) {
            if (tag.getAsJsonObject().get("levelCode").getAsString().equals(levelCode)) {
                return tag.getAsJsonObject();
            }
        }
        return null;
    }

    /** The dateList and one page of the month asked, by the date in the field named dateField. */
    private static JsonObject page(List<JsonObject> nodes, String dateField, Request request) {
        nodes.sort(Comparator.comparing((JsonObject n) -> n.get(dateField).getAsString()).reversed());
        TreeMap<Integer, TreeSet<Integer>> months = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject node : nodes) {
            String date = node.get(dateField).getAsString();
            months.computeIfAbsent(year(date), y -> new TreeSet<>(Comparator.reverseOrder())).add(month(date));
        }
        int year = number(request, "year", months.isEmpty() ? 0 : months.firstKey());
        int month = number(request, "month", months.isEmpty() ? 0 : months.firstEntry().getValue().first());
        List<JsonObject> inMonth = new ArrayList<>();
        for (JsonObject node : nodes) {
            String date = node.get(dateField).getAsString();
            if (year(date) == year && month(date) == month) {
                node.remove("learnedAt");
                inMonth.add(node);
            }
        }
        int pageNo = Math.max(1, number(request, "pageNo", 1));
        int pageSize = Math.max(1, number(request, "pageSize", 10));
        int from = Math.min(inMonth.size(), (pageNo - 1) * pageSize);
        int to = Math.min(inMonth.size(), from + pageSize);
        JsonArray dateList = new JsonArray();
        for (Map.Entry<Integer, TreeSet<Integer>> entry : months.entrySet()) {
            JsonObject dateNode = new JsonObject();
            dateNode.addProperty("isCurrent", entry.getKey() == LocalDate.now().getYear());
            dateNode.addProperty("year", entry.getKey());
            dateNode.add("monthList", GSON.toJsonTree(entry.getValue()));
            dateList.add(dateNode);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("pageNo", pageNo);
        answer.addProperty("moreEnable", to < inMonth.size());
        answer.add("dateList", dateList);
        answer.add("courseList", GSON.toJsonTree(inMonth.subList(from, to)));
        return answer;
    }

    private static int year(String date) {
        return Integer.parseInt(date.substring(0, 4));
    }

    private static int month(String date) {
        return Integer.parseInt(date.substring(5, 7));
    }

    /** A number field of the body, or otherwise when it is absent or null. */
    private static int number(Request request, String name, int otherwise) {
        JsonElement value = request.body.get(name);
        return value == null || value.isJsonNull() ? otherwise : value.getAsInt();
    }
}
