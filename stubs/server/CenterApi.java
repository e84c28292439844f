// Stand-in for the app's server, written for this project (see AppServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;

/**
 * /v1/center/: the personal centre's cards (the signed-in student, VIP state, the expert course,
 * coins, which are the course credits of /v1/member/, and learning records), the grades and goals
 * the profile editor offers, and feedback, which is recorded (seed "home": "center", "stages",
 * "purposes").
 */
final class CenterApi extends Api {
    CenterApi(AppServer server) {
        super(server);
    }

    @Override
    protected Object answer(String path, Request request) throws Failure {
        HomeData data = HomeData.of(server);
        JsonObject seed = data.seed();
        switch (path) {
            case "coursePurpose": {
                data.user(request);
                JsonObject purpose = new JsonObject();
                purpose.add("grades", seed.getAsJsonArray("stages").deepCopy());
                purpose.add("purposeData", seed.getAsJsonArray("purposes").deepCopy());
                return purpose;
            }
            case "info":
                return info(data, data.user(request));
            case "feedback": {
                JsonObject user = data.user(request);
                String content = request.field("content");
                if (content.trim().isEmpty()) {
                    throw new Failure(400, "反馈内容不能为空");
                }
                data.addFeedback(user.get("userId").getAsString(), content);
                return Collections.singletonMap("success", true);
            }
            default:
                throw notFound(path);
        }
    }

    private static JsonObject info(HomeData data, JsonObject user) {
        JsonObject center = data.seed().getAsJsonObject("center");
        JsonObject stored = HomeData.student(user).deepCopy();
        data.describe(stored);

        JsonObject vip = user.getAsJsonObject("vipInfo").deepCopy();
        vip.addProperty("jumpUrl", center.get("vipJumpUrl").getAsString());

        JsonObject student = new JsonObject();
        student.add("userId", user.get("userId"));
        student.add("phone", user.get("phone"));
        student.add("userType", user.get("userType"));
        student.addProperty("userName", HomeData.text(stored, "name"));
        for (String field : new String[]{"avatar", "birthday", "grade", "purposes", "sex", "age"}) {
            if (stored.has(field)) {
                student.add(field, stored.get(field));
            }
        }
        student.add("vipInfo", vip);

        // Learning days come from the lessons learnt, words mastered from the word rounds finished.
        String userId = user.get("userId").getAsString();
        int days = LearnProgress.of(data.serverOf()).days(userId);
        int words = LearnApi.wordsLearned(data.serverOf(), userId).size();
        JsonArray records = new JsonArray();
        for (JsonElement seeded : center.getAsJsonArray("learnRecords")) {
            JsonObject record = seeded.getAsJsonObject().deepCopy();
            record.addProperty("number", "DAYS".equals(HomeData.text(record, "type")) ? days : words);
            records.add(record);
        }

        // The coins are the user's course credits, as /v1/member/info counts them.
        JsonObject inventory = MemberApi.inventory(data.serverOf(), user);
        JsonObject coins = center.getAsJsonObject("coinInfo").deepCopy();
        coins.add("coinCount", inventory.get("remainCount"));
        if (inventory.has("expiringSoon")) {
            coins.add("toastText", inventory.getAsJsonObject("expiringSoon").get("expiringDesc"));
        }

        JsonObject info = new JsonObject();
        info.add("student", student);
        info.add("vipInfo", vip);
        info.add("coinInfo", coins);
        JsonObject expert = center.getAsJsonObject("expertCourse").deepCopy();
        // The expert course is open to members.
        expert.addProperty("isLock", !vip.get("isVip").getAsBoolean());
        info.add("expertCourse", expert);
        info.add("learnRecords", records);
        return info;
    }
}
