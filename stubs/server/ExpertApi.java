// Stand-in for the app's server, written for this project (see AppServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * /v1/expert/: the Gong teacher chat of each signed-in user (seed "gong"). start opens a chat with
 * the teacher's opening sentence, the lesson card (the lesson asked for, else the seed's default)
 * and suggested replies; chat answers a message. The teacher's answer is a plain stand-in made from
 * the message it gets. Every message gets the next id of the server; getChatHistory pages back
 * through the user's messages older than the id it is given, newest page first, within the last
 * "historyLimit" messages.
 */
final class ExpertApi extends Api {
    static final int NO_SUCH_CHAT = 50001;
    static final int EMPTY_MESSAGE = 50002;

    /** One message of a user's chat with the teacher. */
    private static final class Message {
        final long id;
        final String role;
        final String content;
        final List<String> recommendReply;

        Message(long id, String role, String content, List<String> recommendReply) {
            this.id = id;
            this.role = role;
            this.content = content;
            this.recommendReply = recommendReply;
        }
    }

    private final Map<String, List<Message>> messages = new HashMap<>();
    private long lastId;

    ExpertApi(AppServer server) {
        super(server);
    }

    @Override
    protected Object answer(String path, Request request) throws Failure {
        switch (path) {
            case "start":
                return start(request);
            case "chat":
                return chat(request);
            case "getChatHistory":
                return history(request);
            default:
                throw notFound(path);
        }
    }

    private JsonObject gong() {
        return server.seed().getAsJsonObject("gong");
    }

    private JsonObject signedInUser(Request request) throws Failure {
        JsonObject user = server.accounts().user(request.token());
        if (user == null) {
            throw new Failure(Accounts.NOT_SIGNED_IN, "登录已失效，请重新登录");
        }
        return user;
    }

    private static String chatId(String userId) {
        return "gong-" + userId;
    }

    private List<String> replies() {
        List<String> replies = new ArrayList<>();
        for (JsonElement reply : gong().getAsJsonArray("recommendReply")) {
            replies.add(reply.getAsString());
        }
        return replies;
    }

    private Message add(String userId, String role, String content, List<String> recommendReply) {
        Message message = new Message(++lastId, role, content, recommendReply);
        messages.computeIfAbsent(userId, u -> new ArrayList<>()).add(message);
        return message;
    }

    /** Opens the chat ("from", "lessonId"): the opening sentence, the lesson card and replies. */
    private synchronized JsonObject start(Request request) throws Failure {
        JsonObject user = signedInUser(request);
        String userId = user.get("userId").getAsString();
        JsonObject student = user.getAsJsonArray("students").get(0).getAsJsonObject();
        JsonObject lessons = gong().getAsJsonObject("lessons");
        String lessonId = request.field("lessonId");
        JsonElement lesson = lessons.get(lessonId);
        if (lesson == null) {
            lesson = lessons.get(gong().get("defaultLessonId").getAsString());
        }
        JsonObject lessonData = lesson.getAsJsonObject();
        String name = student.has("name") ? student.get("name").getAsString() : "";
        String content = gong().get("opening").getAsString()
                .replace("{name}", name.isEmpty() ? "friend" : name)
                .replace("{lessonTitle}", lessonData.get("lessonTitle").getAsString());
        List<String> replies = replies();
        Message opening = add(userId, "assistant", content, replies);
        JsonObject answer = new JsonObject();
        answer.addProperty("from", request.field("from"));
        answer.addProperty("content", content);
        answer.addProperty("avatar", student.has("avatar") ? student.get("avatar").getAsString() : "");
        answer.add("recommendReply", GSON.toJsonTree(replies));
        answer.add("lessonData", lessonData);
        answer.addProperty("messageId", String.valueOf(opening.id));
        answer.addProperty("chatId", chatId(userId));
        answer.addProperty("jumpUrl", gong().get("customPlanUrl").getAsString());
        return answer;
    }

    /** Answers "content" in the chat "chatId" of the signed-in user. */
    private synchronized JsonObject chat(Request request) throws Failure {
        String userId = signedInUser(request).get("userId").getAsString();
        if (!chatId(userId).equals(request.field("chatId"))) {
            throw new Failure(NO_SUCH_CHAT, "对话不存在，请重新进入");
        }
        String content = request.field("content").trim();
        if (content.isEmpty()) {
            throw new Failure(EMPTY_MESSAGE, "请输入文字");
        }
        add(userId, "user", content, null);
        String reply = gong().get("reply").getAsString().replace("{message}", content);
        List<String> replies = replies();
        Message answer = add(userId, "assistant", reply, replies);
        JsonObject data = new JsonObject();
        data.addProperty("content", reply);
        data.addProperty("chatId", chatId(userId));
        data.addProperty("messageId", String.valueOf(answer.id));
        data.add("recommendReply", GSON.toJsonTree(replies));
        return data;
    }

    /**
     * The page of "pageSize" messages before the id "messageId" ("0": the newest), oldest first,
     * with the id of its oldest message as the next cursor.
     */
    private synchronized JsonObject history(Request request) throws Failure {
        String userId = signedInUser(request).get("userId").getAsString();
        long cursor;
        try {
            cursor = Long.parseLong(request.field("messageId"));
        } catch (NumberFormatException e) {
            cursor = 0;
        }
        List<Message> all = messages.getOrDefault(userId, new ArrayList<>());
        int limit = gong().get("historyLimit").getAsInt();
        List<Message> recent = all.subList(Math.max(0, all.size() - limit), all.size());
        int end = 0;
        while (end < recent.size() && (cursor == 0 || recent.get(end).id < cursor)) {
            end++;
        }
        int start = Math.max(0, end - gong().get("pageSize").getAsInt());
        JsonArray page = new JsonArray();
        for (Message message : recent.subList(start, end)) {
            JsonObject item = new JsonObject();
            item.addProperty("role", message.role);
            item.addProperty("content", message.content);
            item.add("recommendReply", GSON.toJsonTree(message.recommendReply));
            item.addProperty("sendStatus", 1);
            page.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("moreEnable", start > 0);
        answer.add("chatMessageList", page);
        answer.addProperty("messageId", start < end ? String.valueOf(recent.get(start).id) : String.valueOf(cursor));
        return answer;
    }
}
