// Stand-in for the app's server, written for this project (see AppServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The courses of one server (seed "course", over the catalogue of seed "history": "courses"), the
 * custom courses users have generated (kept with their histories in Histories) and how far each
 * generation got. Read by CourseApi and CustomizedApi.
 */
final class Courses {
    private static final Map<AppServer, Courses> BY_SERVER = new WeakHashMap<>();

    static final String STATUS_TODO = "TODO";
    static final String STATUS_DOING = "DOING";
    static final String STATUS_DONE = "DONE";
    static final String STATUS_FAIL = "FAIL";

    private final AppServer server;
    /** Generation steps done per generated course (courseSn). */
    private final Map<String, Integer> steps = new HashMap<>();
    private int made;

    private Courses(AppServer server) {
        this.server = server;
    }

    static synchronized Courses of(AppServer server) {
        return BY_SERVER.computeIfAbsent(server, Courses::new);
    }

    JsonObject seed() {
        return server.seed().getAsJsonObject("course");
    }

    JsonObject customized() {
        return seed().getAsJsonObject("customized");
    }

    /** The signed-in user of the request. */
    JsonObject user(Api.Request request) throws Api.Failure {
        JsonObject user = server.accounts().user(request.token());
        if (user == null) {
            throw new Api.Failure(Accounts.NOT_SIGNED_IN, "登录已失效，请重新登录");
        }
        return user;
    }

    static String userId(JsonObject user) {
        return user.get("userId").getAsString();
    }

    static boolean isVip(JsonObject user) {
        JsonElement vip = user.get("vipInfo");
        return vip != null && vip.isJsonObject() && vip.getAsJsonObject().get("isVip").getAsBoolean();
    }

    /** A field of the user's (first) student, or "". */
    static String student(JsonObject user, String field) {
        JsonArray students = user.getAsJsonArray("students");
        if (students == null || students.size() == 0) {
            return "";
        }
        JsonElement value = students.get(0).getAsJsonObject().get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    JsonObject purchaseInfo() {
        JsonObject info = new JsonObject();
        info.addProperty("type", seed().get("purchaseType").getAsString());
        info.addProperty("jumpUrl", seed().get("storeUrl").getAsString());
        return info;
    }

    boolean isFree(String courseSn) {
        for (JsonElement free : seed().getAsJsonArray("freeCourses")) {
            if (free.getAsString().equals(courseSn)) {
                return true;
            }
        }
        return false;
    }

    /** A course of the catalogue, or null. */
    JsonObject catalogueCourse(String courseSn) {
        return Histories.of(server).course(courseSn);
    }

    /** One of the user's generated courses, or null. */
    JsonObject generatedCourse(String userId, String courseSn) {
        for (JsonObject course : Histories.of(server).generated(userId)) {
            if (course.get("courseSn").getAsString().equals(courseSn)) {
                return course;
            }
        }
        return null;
    }

    /** The level tag of a level code (seed "history": "levels"), or null. */
    JsonObject levelTag(String levelCode) {
        for (JsonElement level : Histories.of(server).seed().getAsJsonArray("levels")) {
            JsonObject tag = level.getAsJsonObject();
            if (tag.get("levelCode").getAsString().equals(levelCode)) {
                JsonObject answer = new JsonObject();
                answer.add("levelCode", tag.get("levelCode"));
                answer.add("levelName", tag.get("levelName"));
                return answer;
            }
        }
        return null;
    }

    /** The user's learning status of a catalogue course ("DOING", "DONE") or "" when not started. */
    String courseLearnStatus(String userId, String courseSn) {
        JsonObject record = Histories.of(server).learned(userId).get(courseSn);
        return record == null ? "" : record.get("learnStatus").getAsString();
    }

    /** TODO, DOING or DONE from the rounds of the lesson the user finished. */
    String lessonLearnStatus(String userId, String lessonId) {
        Set<String> done = LearnProgress.of(server).doneRounds(userId, lessonId);
        return done.size() >= LearnApi.ROUNDS.length ? STATUS_DONE : done.isEmpty() ? STATUS_TODO : STATUS_DOING;
    }

    /** The route of the first round of the lesson the user has not finished (the first when all are). */
    String lessonRoute(String userId, String lessonId) {
        Set<String> done = LearnProgress.of(server).doneRounds(userId, lessonId);
        for (int i = 0; i < LearnApi.ROUNDS.length; i++) {
            if (!done.contains(LearnApi.ROUNDS[i])) {
                return LearnApi.ROUTES[i] + "?lessonId=" + lessonId;
            }
        }
        return LearnApi.ROUTES[0] + "?lessonId=" + lessonId;
    }

    /** Starts generating a course on the topic for the user: it is TODO until its status is asked. */
    synchronized JsonObject startGeneration(String userId, String topic, String difficulty) {
        made++;
        JsonObject course = new JsonObject();
        course.addProperty("courseSn", "G" + userId + "-" + made);
        course.addProperty("courseName", topic);
        course.addProperty("courseImg", "");
        course.addProperty("difficulty", difficulty);
        course.addProperty("generateStatus", STATUS_TODO);
        course.addProperty("generateTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        course.add("courseTags", customized().get("courseTags"));
        Histories.of(server).addGenerated(userId, course);
        steps.put(course.get("courseSn").getAsString(), 0);
        return course;
    }

    /**
     * Looks at a generation once: each look finds the generator one step further (seed
     * "customized": "stepText"). After the last step the course is DONE, or FAIL when its topic holds
     * one of the words the generator cannot make a course of ("failWords").
     */
    synchronized JsonObject lookAtGeneration(String userId, JsonObject course) {
        String courseSn = course.get("courseSn").getAsString();
        String status = course.get("generateStatus").getAsString();
        JsonArray stepText = customized().getAsJsonArray("stepText");
        int step = steps.getOrDefault(courseSn, 0);
        if (status.equals(STATUS_TODO) || status.equals(STATUS_DOING)) {
            step++;
            steps.put(courseSn, step);
            if (step <= stepText.size()) {
                status = STATUS_DOING;
            } else {
                status = failing(course.get("courseName").getAsString()) ? STATUS_FAIL : STATUS_DONE;
            }
            Histories.of(server).setGenerateStatus(userId, courseSn, status);
        }
        int progress = status.equals(STATUS_DONE) ? 100
                : status.equals(STATUS_FAIL) ? 0 : Math.min(step, stepText.size()) * 100 / (stepText.size() + 1);
        JsonObject answer = new JsonObject();
        answer.addProperty("courseSn", courseSn);
        answer.add("courseName", course.get("courseName"));
        answer.addProperty("generateStatus", status);
        answer.addProperty("step", "STEP_" + step);
        List<String> texts = new ArrayList<>();
        for (JsonElement text : stepText) {
            texts.add(text.getAsString());
        }
        answer.add("stepText", Api.GSON.toJsonTree(texts));
        answer.addProperty("progress", progress);
        return answer;
    }

    private boolean failing(String topic) {
        for (JsonElement word : customized().getAsJsonArray("failWords")) {
            if (topic.contains(word.getAsString())) {
                return true;
            }
        }
        return false;
    }
}
