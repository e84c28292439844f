// Stand-in for the app's server, written for this project (see AppServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The home screen's and personal centre's data (seed "home") and what they record: the users who
 * have had their gift, the feedback sent, the files uploaded for avatars.
 */
public final class HomeData {
    private static final Map<AppServer, HomeData> BY_SERVER = new WeakHashMap<>();

    private final AppServer server;
    private final Set<String> giftShown = new HashSet<>();
    private final List<String> feedback = new ArrayList<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();

    private HomeData(AppServer server) {
        this.server = server;
        for (JsonElement userId : seed().getAsJsonArray("giftClaimed")) {
            giftShown.add(userId.getAsString());
        }
    }

    public static synchronized HomeData of(AppServer server) {
        return BY_SERVER.computeIfAbsent(server, HomeData::new);
    }

    AppServer serverOf() {
        return server;
    }

    public JsonObject seed() {
        return server.seed().getAsJsonObject("home");
    }

    /** The signed-in user of the request, or the app's "not signed in" error. */
    JsonObject user(Api.Request request) throws Api.Failure {
        JsonObject user = server.accounts().user(request.token());
        if (user == null) {
            throw new Api.Failure(Accounts.NOT_SIGNED_IN, "登录已失效，请重新登录");
        }
        return user;
    }

    static JsonObject student(JsonObject user) {
        JsonArray students = user.getAsJsonArray("students");
        return students == null || students.size() == 0 ? new JsonObject() : students.get(0).getAsJsonObject();
    }

    static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** True the first time it is asked for this user, then false: each user is offered the gift once. */
    synchronized boolean takeGift(String userId) {
        return giftShown.add(userId);
    }

    synchronized void addFeedback(String userId, String content) {
        feedback.add(userId + ": " + content);
    }

    /** Every feedback received, as "userId: text". */
    public synchronized List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    synchronized void putFile(String key, byte[] bytes) {
        files.put(key, bytes);
    }

    public synchronized byte[] file(String key) {
        return files.get(key);
    }

    /** The text of a grade code (GRADE_2 -> 二年级), or "" when unknown. */
    String gradeText(String code) {
        for (JsonElement grade : seed().getAsJsonArray("grades").get(0).getAsJsonObject().getAsJsonArray("childLevels")) {
            if (text(grade.getAsJsonObject(), "levelCode").equals(code)) {
                return text(grade.getAsJsonObject(), "levelText");
            }
        }
        return "";
    }

    /** The main goal whose tree holds the code (the goal itself, a group or an option), or null. */
    JsonObject goalOf(String code) {
        for (JsonElement goal : seed().getAsJsonArray("purposes")) {
            if (holds(goal.getAsJsonObject(), code)) {
                return goal.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean holds(JsonObject level, String code) {
        if (text(level, "levelCode").equals(code)) {
            return true;
        }
        JsonElement children = level.get("childLevels");
        if (children != null && children.isJsonArray()) {
            for (JsonElement child : children.getAsJsonArray()) {
                if (holds(child.getAsJsonObject(), code)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String levelText(JsonObject level, String code) {
        if (text(level, "levelCode").equals(code)) {
            return text(level, "levelText");
        }
        JsonElement children = level.get("childLevels");
        if (children != null && children.isJsonArray()) {
            for (JsonElement child : children.getAsJsonArray()) {
                String found = levelText(child.getAsJsonObject(), code);
                if (!found.isEmpty()) {
                    return found;
                }
            }
        }
        return "";
    }

    /**
     * The student as the app reads it back: the stored grade code as its text, with gradeLevel
     * {levelCode, levelText}, the purpose as purposeLevel {purposeText, purposesData: [goal with
     * the chosen option's path]} and the age from the birthday.
     */
    void describe(JsonObject student) {
        String grade = text(student, "grade");
        String gradeText = gradeText(grade);
        if (!gradeText.isEmpty()) {
            JsonObject gradeLevel = new JsonObject();
            gradeLevel.addProperty("levelCode", grade);
            gradeLevel.addProperty("levelText", gradeText);
            student.add("gradeLevel", gradeLevel);
            student.addProperty("grade", gradeText);
        }
        String purpose = text(student, "purposes");
        JsonObject goal = goalOf(purpose);
        if (goal != null) {
            String goalText = text(goal, "levelText");
            String option = text(goal, "levelCode").equals(purpose) ? "" : levelText(goal, purpose);
            JsonObject purposeLevel = new JsonObject();
            purposeLevel.addProperty("purposeText", option.isEmpty() ? goalText : goalText + "/" + option);
            JsonObject path = new JsonObject();
            path.addProperty("levelCode", text(goal, "levelCode"));
            path.addProperty("levelText", goalText);
            if (!option.isEmpty()) {
                JsonObject leaf = new JsonObject();
                leaf.addProperty("levelCode", purpose);
                leaf.addProperty("levelText", option);
                JsonArray leaves = new JsonArray();
                leaves.add(leaf);
                JsonObject group = new JsonObject();
                group.add("childLevels", leaves);
                JsonArray groups = new JsonArray();
                groups.add(group);
                path.add("childLevels", groups);
            }
            JsonArray data = new JsonArray();
            data.add(path);
            purposeLevel.add("purposesData", data);
            student.add("purposeLevel", purposeLevel);
        }
        try {
            LocalDate birthday = LocalDate.parse(text(student, "birthday"));
            student.addProperty("age", Period.between(birthday, LocalDate.now()).getYears());
        } catch (DateTimeParseException ignored) {
        }
    }
}
