// Stand-in for the app's server, written for this project (see AppServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * /v1/customized/: the talk that makes a custom course (seed "course": "customized") and its
 * generation. Dino offers the seed's topics (and the user's latest custom courses); a topic picked,
 * routed in or said (what the user says is taken as the topic) gets the flow: go, level, confirm.
 * A topic holding one of the "rejectWords" is refused. Starting needs a course credit (the member
 * inventory of MemberApi): the alert says what it costs, or that none are left. A started course
 * is generated step by step (see Courses); its lessons follow the course's state.
 */
final class CustomizedApi extends Api {
    static final int NO_CREDIT = 60001;
    static final int NO_TOPIC = 60002;
    static final int NO_SUCH_COURSE = 60003;

    private final CourseApi courseApi;

    CustomizedApi(AppServer server) {
        super(server);
        courseApi = new CourseApi(server);
    }

    @Override
    protected Object answer(String path, Request request) throws Failure {
        switch (path) {
            case "chat":
                return chat(request);
            case "alert":
                return alert(request);
            case "start":
                return start(request);
            case "status":
                return status(request);
            case "generateLessonStatus":
                return lessonStatus(request);
            default:
                throw notFound(path);
        }
    }

    private Courses courses() {
        return Courses.of(server);
    }

    private JsonObject seed() {
        return courses().customized();
    }

    /** Dino's answer to "chatMessage", "topic" (routed in) or "topicCode" (a topic picked). */
    private JsonObject chat(Request request) throws Failure {
        JsonObject user = courses().user(request);
        String topic = request.field("topic").trim();
        String topicCode = request.field("topicCode");
        String message = request.field("chatMessage").trim();
        if (!topicCode.isEmpty()) {
            topic = message.isEmpty() ? topicName(topicCode) : message;
        } else if (topic.isEmpty()) {
            topic = message;
        }
        JsonArray intention = new JsonArray();
        if (topic.isEmpty()) {
            intention.add(chatText(seed().get("askText").getAsString()));
            intention.add(topics());
            JsonObject latest = latestCourses(Courses.userId(user));
            if (latest != null) {
                intention.add(latest);
            }
        } else if (rejected(topic)) {
            intention.add(chatText(seed().get("rejectText").getAsString()));
            intention.add(topics());
        } else {
            intention.add(chatText(seed().get("goText").getAsString().replace("{topic}", topic)));
            intention.add(flow(topic));
        }
        JsonObject answer = new JsonObject();
        answer.add("intention", intention);
        return answer;
    }

    private String topicName(String topicCode) throws Failure {
        for (JsonElement element : seed().getAsJsonArray("topics")) {
            if (element.getAsJsonObject().get("topicCode").getAsString().equals(topicCode)) {
                return element.getAsJsonObject().get("topicName").getAsString();
            }
        }
        throw new Failure(NO_TOPIC, "没有这个主题");
    }

    private boolean rejected(String topic) {
        for (JsonElement word : seed().getAsJsonArray("rejectWords")) {
            if (topic.contains(word.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject chatText(String text) {
        JsonObject chat = new JsonObject();
        chat.addProperty("type", "CHAT");
        chat.addProperty("content", text);
        return chat;
    }

    private JsonObject topics() {
        JsonObject data = new JsonObject();
        data.addProperty("type", "RECOMMEND_TOPIC");
        data.add("dataList", seed().getAsJsonArray("topics").deepCopy());
        return data;
    }

    /** The user's custom courses that are made or being made, newest first; null without any. */
    private JsonObject latestCourses(String userId) {
        JsonArray list = new JsonArray();
        List<JsonObject> generated = Histories.of(server).generated(userId);
        for (int i = generated.size() - 1; i >= 0; i--) {
            JsonObject course = generated.get(i);
            String status = course.get("generateStatus").getAsString();
            if (status.equals(Courses.STATUS_FAIL)) {
                continue;
            }
            String courseSn = course.get("courseSn").getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("courseSn", courseSn);
            item.add("courseName", course.get("courseName"));
            item.add("courseImg", course.get("courseImg"));
            item.addProperty("progress", status.equals(Courses.STATUS_DONE) ? 100 : 0);
            item.addProperty("jumpUrl", status.equals(Courses.STATUS_DONE)
                    ? "/course/lessonlist?courseSn=" + courseSn + "&fromCustomPage=true" : "/course/loading?courseSn=" + courseSn);
            list.add(item);
        }
        if (list.size() == 0) {
            return null;
        }
        JsonObject data = new JsonObject();
        data.addProperty("type", "LATEST_COURSE");
        data.add("dataList", list);
        return data;
    }

    /** The go, level and confirm rounds of a course on the topic. */
    private JsonObject flow(String topic) {
        JsonObject ask = new JsonObject();
        ask.addProperty("roundCode", "FLOWASK");
        ask.addProperty("topic", topic);
        ask.addProperty("roundText", seed().get("goText").getAsString().replace("{topic}", topic));
        ask.add("buttonText", seed().get("goButton"));
        JsonObject level = new JsonObject();
        level.addProperty("roundCode", "FLOWLEVEL");
        level.add("collectData", seed().getAsJsonArray("levels").deepCopy());
        JsonObject confirm = new JsonObject();
        confirm.addProperty("roundCode", "FLOWCONFIRM");
        confirm.add("roundText", seed().get("confirmText"));
        confirm.add("buttonText", seed().get("confirmButton"));
        JsonArray rounds = new JsonArray();
        rounds.add(ask);
        rounds.add(level);
        rounds.add(confirm);
        JsonObject data = new JsonObject();
        data.addProperty("type", "CUSTOMIZED_FLOW");
        data.addProperty("topic", topic);
        data.add("dataList", rounds);
        return data;
    }

    /** Course credits the user has left (MemberApi's inventory). */
    private int credits(Request request) throws Failure {
        JsonObject member = (JsonObject) new MemberApi(server).answer("info", request);
        return member.getAsJsonObject("inventoryInfo").get("remainCount").getAsInt();
    }

    /** What starting costs ("CUSTOMIZED_START"), or that no credit is left ("CREDIT_EMPTY", with where to get more). */
    private JsonObject alert(Request request) throws Failure {
        courses().user(request);
        boolean canStart = credits(request) > 0;
        JsonObject texts = seed().getAsJsonObject(canStart ? "alert" : "emptyAlert");
        JsonObject data = new JsonObject();
        data.addProperty("consumeNumber", canStart ? seed().get("consumeNumber").getAsInt() : 0);
        JsonObject answer = new JsonObject();
        answer.addProperty("alertType", canStart ? "CUSTOMIZED_START" : "CREDIT_EMPTY");
        answer.add("alertTitle", texts.get("title"));
        answer.add("alertContent", texts.get("content"));
        answer.add("cancelButtonText", texts.get("cancel"));
        answer.add("submitButtonText", texts.get("submit"));
        answer.add("alertData", data);
        if (!canStart) {
            answer.add("jumpUrl", courses().seed().get("storeUrl"));
        }
        return answer;
    }

    /** Starts generating a course on "topic" at "difficulty" (a level code); it holds one credit. */
    private JsonObject start(Request request) throws Failure {
        JsonObject user = courses().user(request);
        String topic = request.field("topic").trim();
        if (topic.isEmpty() || rejected(topic)) {
            throw new Failure(NO_TOPIC, seed().get("rejectText").getAsString());
        }
        if (credits(request) <= 0) {
            throw new Failure(NO_CREDIT, seed().getAsJsonObject("emptyAlert").get("title").getAsString());
        }
        JsonObject course = courses().startGeneration(Courses.userId(user), topic, request.field("difficulty"));
        JsonObject answer = new JsonObject();
        answer.add("courseSn", course.get("courseSn"));
        answer.add("courseName", course.get("courseName"));
        answer.add("generateStatus", course.get("generateStatus"));
        answer.addProperty("step", "STEP_0");
        answer.add("stepText", seed().get("stepText"));
        answer.addProperty("progress", 0);
        return answer;
    }

    /** How far the generation of "courseSn" got (each look finds it a step further). */
    private JsonObject status(Request request) throws Failure {
        JsonObject user = courses().user(request);
        String userId = Courses.userId(user);
        JsonObject course = courses().generatedCourse(userId, request.field("courseSn"));
        if (course == null) {
            throw new Failure(NO_SUCH_COURSE, "课程不存在");
        }
        return courses().lookAtGeneration(userId, course);
    }

    /** One lesson of a custom course ("courseSn", "lessonId") as the lesson list shows it. */
    private JsonObject lessonStatus(Request request) throws Failure {
        JsonObject user = courses().user(request);
        String lessonId = request.field("lessonId");
        for (JsonElement lesson : courseApi.lessons(user, request.field("courseSn"))) {
            if (lesson.getAsJsonObject().get("lessonId").getAsString().equals(lessonId)) {
                return lesson.getAsJsonObject();
            }
        }
        throw new Failure(CourseApi.NO_SUCH_LESSON, "课程不存在");
    }
}
