// Stand-in for the app's server, written for this project (see AppServer).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Each user's learning history and generated courses on one server (seed "history"). A user's
 * learning records are the seed's ("learned" by userId: courseSn, learnStatus, progress, learnedAt)
 * with, over them, every course of the seed's catalogue ("courses", each listing its lessonIds) in
 * whose lessons the user has finished rounds (LearnProgress), dated today. Generated courses start
 * from the seed's ("generated" by userId); other path groups add theirs through of(server).
 */
public final class Histories {
    private static final Map<AppServer, Histories> BY_SERVER = new WeakHashMap<>();
    /** Rounds of one lesson (WORDS, SENTENCES, EXERCISES, ROLEPLAY). */
    private static final int ROUNDS = 4;

    private final AppServer server;
    private final Map<String, List<JsonObject>> generated = new HashMap<>();

    private Histories(AppServer server) {
        this.server = server;
    }

    public static synchronized Histories of(AppServer server) {
        return BY_SERVER.computeIfAbsent(server, Histories::new);
    }

    JsonObject seed() {
        return server.seed().getAsJsonObject("history");
    }

    /** The catalogue entry of the course, or null. */
    JsonObject course(String courseSn) {
        JsonElement course = seed().getAsJsonObject("courses").get(courseSn);
        return course == null ? null : course.getAsJsonObject();
    }

    /** The user's learning records by courseSn (copies). */
    synchronized Map<String, JsonObject> learned(String userId) {
        Map<String, JsonObject> records = new LinkedHashMap<>();
        JsonElement seeded = seed().getAsJsonObject("learned").get(userId);
        if (seeded != null) {
            for (JsonElement record : seeded.getAsJsonArray()) {
                JsonObject copy = record.getAsJsonObject().deepCopy();
                records.put(copy.get("courseSn").getAsString(), copy);
            }
        }
        LearnProgress progress = LearnProgress.of(server);
        for (Map.Entry<String, JsonElement> course : seed().getAsJsonObject("courses").entrySet()) {
            int lessons = 0;
            int done = 0;
            for (JsonElement lessonId : course.getValue().getAsJsonObject().getAsJsonArray("lessonIds")) {
                lessons++;
                done += progress.doneRounds(userId, lessonId.getAsString()).size();
            }
            if (done > 0) {
                int percent = done * 100 / (lessons * ROUNDS);
                JsonObject record = new JsonObject();
                record.addProperty("courseSn", course.getKey());
                record.addProperty("learnStatus", percent >= 100 ? "DONE" : "DOING");
                record.addProperty("progress", percent);
                record.addProperty("learnedAt", LocalDate.now().toString());
                records.put(course.getKey(), record);
            }
        }
        return records;
    }

    /** The user's generated courses (copies), the seed's first. */
    synchronized List<JsonObject> generated(String userId) {
        List<JsonObject> courses = new ArrayList<>();
        for (JsonObject course : own(userId)) {
            courses.add(course.deepCopy());
        }
        return courses;
    }

    /** A course the user had generated (courseSn, courseName, courseImg, generateStatus, generateTime, courseTags). */
    public synchronized void addGenerated(String userId, JsonObject course) {
        own(userId).add(course.deepCopy());
    }

    /** Sets the generateStatus of one of the user's generated courses. */
    public synchronized void setGenerateStatus(String userId, String courseSn, String status) {
        for (JsonObject course : own(userId)) {
            if (course.get("courseSn").getAsString().equals(courseSn)) {
                course.addProperty("generateStatus", status);
            }
        }
    }

    private List<JsonObject> own(String userId) {
        return generated.computeIfAbsent(userId, u -> {
            List<JsonObject> courses = new ArrayList<>();
            JsonElement seeded = seed().getAsJsonObject("generated").get(u);
            if (seeded != null) {
                for (JsonElement course : seeded.getAsJsonArray()) {
                    courses.add(course.getAsJsonObject().deepCopy());
                }
            }
            return courses;
        });
    }
}
