// Stand-in for the app's server, written for this project (see AppServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * /v1/course/: the course map and the lessons of a course (seed "course", over the catalogue of
 * seed "history": "courses" and the lessons of seed "learn"). The map's tabs are the learning
 * purposes of seed "home" that have grades; a tab opens on the grade (or purpose) of the user's
 * student, else on its first grade. A course that is not free is locked for a user who is not
 * VIP; in such a course the lessons after the first "freeLessons" are locked too, and asking for
 * their route answers NONVIPHINT with what to buy. A lesson of the catalogue is also locked until
 * the one before it is done (LOCK); a lesson of a custom course opens once it is generated.
 * Otherwise a lesson's route is the first round the user has not finished.
 */
final class CourseApi extends Api {
    static final int NO_SUCH_COURSE = 50001;
    static final int NO_SUCH_LESSON = 50002;

    private static final String LOCK = "LOCK";
    private static final String UNLOCK = "UNLOCK";

    CourseApi(AppServer server) {
        super(server);
    }

    @Override
    protected Object answer(String path, Request request) throws Failure {
        switch (path) {
            case "coursePurpose":
                return coursePurpose(request);
            case "getCourseByLevel":
                return courseByLevel(request);
            case "getLessonsByCourse":
                return lessonsByCourse(request);
            case "getLessonRoute":
                return lessonRoute(request);
            default:
                throw notFound(path);
        }
    }

    private Courses courses() {
        return Courses.of(server);
    }

    /** The tabs (purposes with grades), the tab and grades the user's student chose, VIP state, guide texts. */
    private JsonObject coursePurpose(Request request) throws Failure {
        JsonObject user = courses().user(request);
        String grade = Courses.student(user, "grade");
        String purpose = Courses.student(user, "purposes");
        JsonArray tabs = new JsonArray();
        String levelCode = "";
        for (JsonElement element : server.seed().getAsJsonObject("home").getAsJsonArray("purposes")) {
            JsonObject tab = element.getAsJsonObject();
            if (!tab.has("childLevels")) {
                continue;
            }
            String chosen = contains(tab, grade) ? grade : contains(tab, purpose) ? purpose : firstGrade(tab);
            if (levelCode.isEmpty() && contains(tab, purpose)) {
                levelCode = tab.get("levelCode").getAsString();
            }
            tabs.add(purposeData(tab, chosen));
        }
        JsonObject vip = new JsonObject();
        vip.addProperty("isVip", Courses.isVip(user));
        vip.addProperty("jumpUrl", courses().seed().get("storeUrl").getAsString());
        JsonObject answer = new JsonObject();
        answer.add("vipStatus", vip);
        answer.add("purposeData", tabs);
        answer.addProperty("levelCode", levelCode);
        answer.add("guideTextList", courses().seed().get("guideTextList"));
        return answer;
    }

    private static boolean contains(JsonObject level, String code) {
        if (code.isEmpty()) {
            return false;
        }
        if (level.get("levelCode").getAsString().equals(code)) {
            return true;
        }
        JsonElement children = level.get("childLevels");
        if (children != null) {
            for (JsonElement child : children.getAsJsonArray()) {
                if (contains(child.getAsJsonObject(), code)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first grade (a level without children) under the level. */
    private static String firstGrade(JsonObject level) {
        JsonElement children = level.get("childLevels");
        if (children == null || children.getAsJsonArray().size() == 0) {
            return level.get("levelCode").getAsString();
        }
        return firstGrade(children.getAsJsonArray().get(0).getAsJsonObject());
    }

    private static JsonObject purposeData(JsonObject level, String defaultChooseCode) {
        JsonObject data = new JsonObject();
        data.add("levelCode", level.get("levelCode"));
        data.add("levelText", level.get("levelText"));
        data.addProperty("levelLogo", level.has("levelIcon") ? level.get("levelIcon").getAsString() : "");
        data.addProperty("defaultChooseCode", defaultChooseCode);
        JsonElement children = level.get("childLevels");
        if (children != null) {
            JsonArray list = new JsonArray();
            for (JsonElement child : children.getAsJsonArray()) {
                list.add(purposeData(child.getAsJsonObject(), ""));
            }
            data.add("childLevels", list);
        }
        return data;
    }

    /** One page ("pageNo" from 1) of the courses of a grade ("levelCode"); "learnStatus" true keeps those in progress. */
    private JsonObject courseByLevel(Request request) throws Failure {
        JsonObject user = courses().user(request);
        String userId = Courses.userId(user);
        boolean vip = Courses.isVip(user);
        boolean doingOnly = request.body.has("learnStatus") && request.body.get("learnStatus").getAsBoolean();
        int pageNo = Math.max(1, request.body.has("pageNo") ? request.body.get("pageNo").getAsInt() : 1);
        int pageSize = courses().seed().get("pageSize").getAsInt();

        JsonArray all = new JsonArray();
        JsonElement level = courses().seed().getAsJsonObject("levels").get(request.field("levelCode"));
        if (level != null) {
            for (JsonElement sn : level.getAsJsonArray()) {
                String courseSn = sn.getAsString();
                JsonObject course = courses().catalogueCourse(courseSn);
                if (course == null) {
                    continue;
                }
                String learnStatus = courses().courseLearnStatus(userId, courseSn);
                if (doingOnly && !learnStatus.equals(Courses.STATUS_DOING)) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("courseSn", courseSn);
                item.add("courseName", course.get("courseName"));
                item.addProperty("jumpUrl", "/course/lessonlist?courseSn=" + courseSn);
                item.add("courseImg", course.get("courseImg"));
                item.addProperty("learnStatus", learnStatus);
                item.add("courseTags", course.get("courseTags"));
                item.addProperty("isLock", !vip && !courses().isFree(courseSn));
                all.add(item);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
            page.add(all.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("purchaseInfo", courses().purchaseInfo());
        answer.add("courseList", page);
        answer.add("guideTextList", new JsonArray());
        answer.addProperty("moreEnable", pageNo * pageSize < all.size());
        answer.addProperty("pageNo", pageNo);
        return answer;
    }

    /** A course as the lesson list shows it ("courseSn"): a catalogue course or one the user generated. */
    private JsonObject lessonsByCourse(Request request) throws Failure {
        JsonObject user = courses().user(request);
        String courseSn = request.field("courseSn");
        JsonArray lessons = lessons(user, courseSn);
        JsonObject course = course(Courses.userId(user), courseSn);
        boolean allDone = lessons.size() > 0;
        for (JsonElement lesson : lessons) {
            allDone &= lesson.getAsJsonObject().get("learnStatus").getAsString().equals(Courses.STATUS_DONE);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("courseSn", courseSn);
        answer.add("courseName", course.get("courseName"));
        answer.add("courseImg", course.get("courseImg"));
        answer.addProperty("learnStatus", allDone ? Courses.STATUS_DONE
                : lessons.size() > 0 && !first(lessons).get("learnStatus").getAsString().equals(Courses.STATUS_TODO)
                ? Courses.STATUS_DOING : Courses.STATUS_TODO);
        answer.add("specialLevelTag", courses().levelTag(course.has("levelCode")
                ? course.get("levelCode").getAsString() : courses().customized().get("levelCode").getAsString()));
        answer.add("courseTags", course.get("courseTags"));
        answer.add("lessonList", lessons);
        answer.add("expertGuide", courses().seed().getAsJsonObject("expertGuide").get(courseSn));
        return answer;
    }

    private static JsonObject first(JsonArray lessons) {
        return lessons.get(0).getAsJsonObject();
    }

    /** What to do on a tap on a lesson ("courseSn", "lessonId"). */
    private JsonObject lessonRoute(Request request) throws Failure {
        JsonObject user = courses().user(request);
        String userId = Courses.userId(user);
        String courseSn = request.field("courseSn");
        String lessonId = request.field("lessonId");
        JsonObject lesson = null;
        for (JsonElement element : lessons(user, courseSn)) {
            if (element.getAsJsonObject().get("lessonId").getAsString().equals(lessonId)) {
                lesson = element.getAsJsonObject();
            }
        }
        if (lesson == null) {
            throw new Failure(NO_SUCH_LESSON, "课程不存在");
        }
        JsonObject texts = courses().seed().getAsJsonObject("routeText");
        JsonObject answer = new JsonObject();
        answer.addProperty("lessonId", Long.parseLong(lessonId));
        String generateStatus = lesson.get("generateStatus").getAsString();
        if (lesson.get("vipLocked").getAsBoolean()) {
            answer.addProperty("processType", "NONVIPHINT");
            answer.add("toastText", texts.get("NONVIPHINT"));
            answer.add("purchaseInfo", courses().purchaseInfo());
        } else if (lesson.get("lockStatus").getAsString().equals(LOCK)) {
            answer.addProperty("processType", "LOCK");
            answer.add("toastText", texts.get("LOCK"));
        } else if (generateStatus.equals(Courses.STATUS_FAIL)) {
            answer.addProperty("processType", "FAIL");
            answer.add("toastText", texts.get("FAIL"));
        } else if (!generateStatus.equals(Courses.STATUS_DONE)) {
            answer.addProperty("processType", "LOADING");
            answer.add("toastText", texts.get("LOADING"));
        } else {
            answer.addProperty("processType", "ROUTE");
            answer.addProperty("jumpUrl", courses().lessonRoute(userId, lessonId));
        }
        return answer;
    }

    /** The catalogue course or the user's generated course. */
    private JsonObject course(String userId, String courseSn) throws Failure {
        JsonObject course = courses().catalogueCourse(courseSn);
        if (course == null) {
            course = courses().generatedCourse(userId, courseSn);
        }
        if (course == null) {
            throw new Failure(NO_SUCH_COURSE, "课程不存在");
        }
        return course;
    }

    /**
     * The lessons of a course for the user, each with its lock, learning and generation status; a
     * lesson locked for want of VIP says so in "vipLocked" (not read by the app).
     */
    JsonArray lessons(JsonObject user, String courseSn) throws Failure {
        String userId = Courses.userId(user);
        JsonObject course = courses().catalogueCourse(courseSn);
        JsonArray lessonIds;
        String generateStatus;
        boolean vipLocks;
        boolean inOrder;
        if (course != null) {
            lessonIds = course.getAsJsonArray("lessonIds");
            generateStatus = Courses.STATUS_DONE;
            vipLocks = !Courses.isVip(user) && !courses().isFree(courseSn);
            inOrder = true;
        } else {
            course = courses().generatedCourse(userId, courseSn);
            if (course == null) {
                throw new Failure(NO_SUCH_COURSE, "课程不存在");
            }
            lessonIds = courses().customized().getAsJsonArray("lessonIds");
            generateStatus = course.get("generateStatus").getAsString();
            vipLocks = false;
            inOrder = false;
        }
        int freeLessons = courses().seed().get("freeLessons").getAsInt();
        JsonObject titles = courses().seed().getAsJsonObject("lessons");
        JsonArray lessons = new JsonArray();
        boolean previousDone = true;
        for (int i = 0; i < lessonIds.size(); i++) {
            String lessonId = lessonIds.get(i).getAsString();
            JsonObject seeded = titles.getAsJsonObject(lessonId);
            String learnStatus = courses().lessonLearnStatus(userId, lessonId);
            boolean vipLocked = vipLocks && i >= freeLessons;
            // A generating course has its first lesson ready; the rest follow when it is done.
            String lessonGenerate = generateStatus.equals(Courses.STATUS_DOING) || generateStatus.equals(Courses.STATUS_TODO)
                    ? (i == 0 ? Courses.STATUS_DONE : Courses.STATUS_DOING) : generateStatus;
            JsonObject lesson = new JsonObject();
            lesson.addProperty("lessonId", Long.parseLong(lessonId));
            lesson.add("lessonImg", seeded.get("lessonImg"));
            lesson.add("lessonTitle", seeded.get("lessonTitle"));
            lesson.addProperty("lockStatus", vipLocked || inOrder && !previousDone ? LOCK : UNLOCK);
            lesson.addProperty("progress", LearnProgress.of(server).doneRounds(userId, lessonId).size() * 100 / LearnApi.ROUNDS.length);
            lesson.addProperty("generateStatus", lessonGenerate);
            lesson.addProperty("learnStatus", learnStatus);
            lesson.addProperty("vipLocked", vipLocked);
            lessons.add(lesson);
            previousDone = learnStatus.equals(Courses.STATUS_DONE);
        }
        return lessons;
    }
}
