// Stand-in for the app's server, written for this project (see AppServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * /v1/learn/: the learning rounds of a lesson (seed "learn": "lessons" by lessonId, each with its
 * WORDS, SENTENCES, EXERCISES and ROLEPLAY round), the role-play chat, and each signed-in user's
 * round progress (kept in LearnProgress). The role-play teacher follows the lesson's script: a new
 * chat gets its first line, each answer of the user the next one, the last line of the script ends
 * the task (TASK_DONE) and an answer after it gets the closing line (FINISH); what the user says is
 * taken as given.
 */
final class LearnApi extends Api {
    static final int NO_SUCH_LESSON = 40001;
    static final int NO_SUCH_ROUND = 40002;
    static final int NO_SUCH_CHAT = 40003;
    static final int NO_SUCH_MESSAGE = 40004;

    static final String[] ROUNDS = {"WORDS", "SENTENCES", "EXERCISES", "ROLEPLAY"};
    static final String[] ROUTES = {"/study/word", "/study/sentence", "/study/practice", "/study/chat"};

    /** A running role-play chat: its lesson and the script line the teacher said last. */
    private static final class Chat {
        final String lessonId;
        int line;

        Chat(String lessonId) {
            this.lessonId = lessonId;
        }
    }

    /** A line the teacher said: its text, the suggested answer and their translations. */
    private static final class Message {
        final JsonObject line;

        Message(JsonObject line) {
            this.line = line;
        }
    }

    private final Map<String, Chat> chats = new HashMap<>();
    private final Map<Long, Message> messages = new HashMap<>();
    private long lastDataId;

    LearnApi(AppServer server) {
        super(server);
    }

    @Override
    protected Object answer(String path, Request request) throws Failure {
        switch (path) {
            case "roundData":
                return roundData(request);
            case "rolePlayChat":
                return rolePlayChat(request);
            case "translate":
                return translate(request);
            case "updateRoundProcess":
                return updateRoundProcess(request);
            case "info":
                return info(request);
            default:
                throw notFound(path);
        }
    }

    private static JsonObject lessons(AppServer server) {
        return server.seed().getAsJsonObject("learn").getAsJsonObject("lessons");
    }

    private JsonObject lesson(String lessonId) throws Failure {
        JsonElement lesson = lessons(server).get(lessonId);
        if (lesson == null) {
            throw new Failure(NO_SUCH_LESSON, "课程不存在");
        }
        return lesson.getAsJsonObject();
    }

    private String signedInUser(Request request) throws Failure {
        JsonObject user = server.accounts().user(request.token());
        if (user == null) {
            throw new Failure(Accounts.NOT_SIGNED_IN, "登录已失效，请重新登录");
        }
        return user.get("userId").getAsString();
    }

    private static int roundIndex(String roundType) throws Failure {
        for (int i = 0; i < ROUNDS.length; i++) {
            if (ROUNDS[i].equals(roundType)) {
                return i;
            }
        }
        throw new Failure(NO_SUCH_ROUND, "没有这个学习环节：" + roundType);
    }

    /** The round asked ("lessonId", "roundType") with the lesson's rounds and the user's progress. */
    private synchronized JsonObject roundData(Request request) throws Failure {
        String userId = signedInUser(request);
        String lessonId = request.field("lessonId");
        JsonObject lesson = lesson(lessonId);
        String roundType = request.field("roundType");
        roundIndex(roundType);
        JsonElement round = lesson.get(roundType);
        if (round == null) {
            throw new Failure(NO_SUCH_ROUND, "本课没有这个学习环节");
        }
        Set<String> done = LearnProgress.of(server).doneRounds(userId, lessonId);
        JsonArray roundList = new JsonArray();
        for (int i = 0; i < ROUNDS.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("roundIcon", "");
            item.addProperty("roundType", ROUNDS[i]);
            item.addProperty("learnStatus", done.contains(ROUNDS[i]) ? "DONE" : ROUNDS[i].equals(roundType) ? "DOING" : "TODO");
            item.addProperty("jumpUrl", ROUTES[i] + "?lessonId=" + lessonId);
            roundList.add(item);
        }
        JsonObject roundData = round.getAsJsonObject().deepCopy();
        roundData.remove("script");
        roundData.remove("closing");
        JsonObject answer = new JsonObject();
        answer.addProperty("lessonId", Integer.parseInt(lessonId));
        answer.addProperty("roundType", roundType);
        answer.add("lessonRoundList", roundList);
        answer.add("roundData", roundData);
        return answer;
    }

    /** The teacher's next line ("lessonId", "chatId", "content"); no chatId starts a chat. */
    private synchronized JsonObject rolePlayChat(Request request) throws Failure {
        signedInUser(request);
        String chatId = request.field("chatId");
        Chat chat;
        if (chatId.isEmpty()) {
            chatId = UUID.randomUUID().toString();
            chat = new Chat(request.field("lessonId"));
            chats.put(chatId, chat);
        } else {
            chat = chats.get(chatId);
            if (chat == null) {
                throw new Failure(NO_SUCH_CHAT, "对话已结束，请重新开始");
            }
            chat.line++;
        }
        JsonObject roleplay = lesson(chat.lessonId).getAsJsonObject("ROLEPLAY");
        JsonArray script = roleplay.getAsJsonArray("script");
        JsonObject line;
        String dataType;
        if (chat.line < script.size()) {
            line = script.get(chat.line).getAsJsonObject();
            dataType = chat.line == script.size() - 1 ? "TASK_DONE" : "NORMAL";
        } else {
            line = roleplay.getAsJsonObject("closing");
            dataType = "FINISH";
        }
        long dataId = ++lastDataId;
        messages.put(dataId, new Message(line));
        JsonObject message = new JsonObject();
        message.addProperty("content", line.get("content").getAsString());
        message.addProperty("dataId", dataId);
        message.addProperty("role", "ROBOT");
        JsonArray list = new JsonArray();
        list.add(message);
        JsonObject answer = new JsonObject();
        answer.addProperty("chatId", chatId);
        answer.add("chatMessageList", list);
        answer.addProperty("dataType", dataType);
        answer.addProperty("dinoText", "TASK_DONE".equals(dataType) ? roleplay.get("taskDoneText").getAsString() : "");
        return answer;
    }

    /** The hint (suggested answer) of a teacher's line, or the translation of the line or of its hint. */
    private synchronized Map<String, Object> translate(Request request) throws Failure {
        String msgType = request.field("msgType");
        Message message = null;
        try {
            message = messages.get(Long.parseLong(request.field("dataId")));
        } catch (NumberFormatException ignored) {
        }
        if (message == null) {
            throw new Failure(NO_SUCH_MESSAGE, "消息不存在");
        }
        Map<String, Object> answer = new HashMap<>();
        answer.put("msgType", msgType);
        switch (msgType) {
            case "HINT":
                answer.put("content", text(message.line, "hint"));
                break;
            case "CONTENT_TRANSLATE":
                answer.put("translation", text(message.line, "translation"));
                break;
            case "HINT_TRANSLATE":
                answer.put("translation", text(message.line, "hintTranslation"));
                break;
            default:
                throw new Failure(NO_SUCH_MESSAGE, "不支持的类型：" + msgType);
        }
        return answer;
    }

    private static String text(JsonObject line, String name) {
        JsonElement value = line.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Marks the round ("lessonId", "roundType") done for the signed-in user. */
    private synchronized Map<String, Object> updateRoundProcess(Request request) throws Failure {
        String userId = signedInUser(request);
        String lessonId = request.field("lessonId");
        lesson(lessonId);
        String roundType = request.field("roundType");
        roundIndex(roundType);
        LearnProgress.of(server).markDone(userId, lessonId, roundType, LocalDate.now());
        Map<String, Object> answer = new HashMap<>();
        answer.put("sucess", true);
        return answer;
    }

    /** The user's learning so far: days with a finished round, lessons finished, words learned. */
    private synchronized Map<String, Object> info(Request request) throws Failure {
        String userId = signedInUser(request);
        LearnProgress progress = LearnProgress.of(server);
        int lessonsDone = 0;
        for (String lessonId : lessons(server).keySet()) {
            if (progress.doneRounds(userId, lessonId).size() == ROUNDS.length) {
                lessonsDone++;
            }
        }
        List<Map<String, Object>> records = new ArrayList<>();
        records.add(record("ADVENTURE_DAY", "探险天数", progress.days(userId)));
        records.add(record("UNLOCK_MAP", "解锁地图", lessonsDone));
        records.add(record("VOCABULARY", "词汇量", wordsLearned(server, userId).size()));
        Map<String, Object> answer = new HashMap<>();
        answer.put("learnRecords", records);
        return answer;
    }

    /** The words of the lessons whose word round the user has finished (lower case). */
    static Set<String> wordsLearned(AppServer server, String userId) {
        LearnProgress progress = LearnProgress.of(server);
        Set<String> words = new HashSet<>();
        for (Map.Entry<String, JsonElement> entry : lessons(server).entrySet()) {
            if (progress.doneRounds(userId, entry.getKey()).contains("WORDS")) {
                for (JsonElement word : entry.getValue().getAsJsonObject().getAsJsonObject("WORDS").getAsJsonArray("wordDataList")) {
                    words.add(word.getAsJsonObject().get("word").getAsString().toLowerCase());
                }
            }
        }
        return words;
    }

    private static Map<String, Object> record(String type, String content, int number) {
        Map<String, Object> record = new HashMap<>();
        record.put("recordIcon", "");
        record.put("type", type);
        record.put("content", content);
        record.put("number", number);
        return record;
    }
}
