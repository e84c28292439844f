// Stand-in for the app's server, written for this project (see AppServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * /v1/home/: Dino's opening words with the info-collection rounds and the home cards, Dino's chat
 * reply (a plain stand-in: it repeats what it heard and recommends the seed's courses), the gift
 * offered once to each user, the latest app version and the nickname check (seed "home").
 */
final class HomeApi extends Api {
    HomeApi(AppServer server) {
        super(server);
    }

    @Override
    protected Object answer(String path, Request request) throws Failure {
        HomeData data = HomeData.of(server);
        JsonObject seed = data.seed();
        switch (path) {
            case "guideMap":
                return guideMap(data, data.user(request));
            case "chat": {
                data.user(request);
                JsonArray intention = new JsonArray();
                intention.add(chat(seed.get("chatReply").getAsString().replace("{message}", request.field("chatMessage"))));
                JsonObject courses = new JsonObject();
                courses.addProperty("type", "RECOMMEND_COURSE");
                courses.add("dataList", seed.getAsJsonArray("recommendCourses").deepCopy());
                intention.add(courses);
                JsonObject reply = new JsonObject();
                reply.add("intention", intention);
                return reply;
            }
            case "giftAlert": {
                JsonObject user = data.user(request);
                if (data.takeGift(user.get("userId").getAsString())) {
                    return seed.getAsJsonObject("gift").deepCopy();
                }
                JsonObject none = new JsonObject();
                none.addProperty("alertStatus", false);
                return none;
            }
            case "checkUpgrade":
                return seed.getAsJsonObject("upgrade").deepCopy();
            case "sensitiveCheck":
                return check(seed, request);
            default:
                throw notFound(path);
        }
    }

    /** Info collection is asked for while the student has no name. */
    private static JsonObject guideMap(HomeData data, JsonObject user) {
        JsonObject seed = data.seed();
        JsonObject student = HomeData.student(user);
        String name = HomeData.text(student, "name");
        boolean collect = name.isEmpty();
        JsonArray intention = new JsonArray();
        intention.add(chat(collect ? seed.get("collectGreeting").getAsString()
                : seed.get("greeting").getAsString().replace("{name}", name)));
        JsonArray rounds = new JsonArray();
        rounds.add(round("BASEINFO", seed.get("baseInfoRoundText").getAsString(), seed.getAsJsonArray("grades")));
        rounds.add(round("PURPOSE", seed.get("purposeRoundText").getAsString(), seed.getAsJsonArray("purposes")));
        JsonObject collectInfo = new JsonObject();
        collectInfo.addProperty("type", "COLLECT_INFO");
        collectInfo.add("dataList", rounds);
        intention.add(collectInfo);

        JsonObject links = seed.getAsJsonObject("mapLinks");
        JsonArray mapLinks = new JsonArray();
        mapLinks.add(links.get("ADVENTURE").deepCopy());
        // A learner who has studied on some day gets the "continue" card.
        if (LearnProgress.of(data.serverOf()).days(user.get("userId").getAsString()) > 0) {
            mapLinks.add(links.get("ADVENTURE_CONTINUE").deepCopy());
        }
        mapLinks.add(links.get("CUSTOMIZED").deepCopy());

        JsonObject map = new JsonObject();
        map.addProperty("action", collect ? "COLLECTINFO" : "CHAT");
        map.add("intention", intention);
        map.add("mapLinks", mapLinks);
        return map;
    }

    private static JsonObject chat(String content) {
        JsonObject chat = new JsonObject();
        chat.addProperty("type", "CHAT");
        chat.addProperty("content", content);
        return chat;
    }

    private static JsonObject round(String code, String text, JsonArray collectData) {
        JsonObject round = new JsonObject();
        round.addProperty("roundCode", code);
        round.addProperty("roundText", text);
        round.add("collectData", collectData.deepCopy());
        return round;
    }

    /** Fails the text (and each of "textList") that holds a word of the seed's list. */
    static JsonObject check(JsonObject seed, Request request) {
        StringBuilder texts = new StringBuilder(request.field("text"));
        JsonElement list = request.body.get("textList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement text : list.getAsJsonArray()) {
                texts.append('\n').append(text.getAsString());
            }
        }
        boolean clean = true;
        for (JsonElement word : seed.getAsJsonArray("sensitiveWords")) {
            if (texts.indexOf(word.getAsString()) >= 0) {
                clean = false;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("success", clean);
        if (!clean) {
            result.addProperty("errorMsg", seed.get("sensitiveMessage").getAsString());
        }
        return result;
    }
}
