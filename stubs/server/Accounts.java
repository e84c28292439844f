// Stand-in for the app's server, written for this project (see AppServer).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Users, sign-in sessions, SMS codes and captcha challenges. Users start from the seed's "users";
 * a phone signing in for the first time gets a new user made from "newUser", a visitor (device)
 * sign-in one made from "visitor". A session is a token handed out at sign-in and ended by logout.
 */
public final class Accounts {
    static final int PHONE_INVALID = 10001;
    static final int CODE_WRONG = 10002;
    static final int CODE_EXPIRED = 10003;
    static final int ONE_KEY_FAILED = 10004;
    static final int NOT_SIGNED_IN = 10401;
    /** The body message and HTTP status of a captcha demand, as the app's captcha check reads them. */
    static final String NEED_CAPTCHA = "NEED_GEETEST_VERIFY";
    static final int CAPTCHA_STATUS = 410;
    /** Prefix of the tokens the one-key sign-in service hands out for a device's number. */
    static final String ONE_KEY_PREFIX = "pnvs.";

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    private final JsonObject seed;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, SentCode> codes = new HashMap<>();
    private final Map<String, List<Long>> sends = new HashMap<>();
    private final Set<String> challenges = new HashSet<>();
    private final List<String> outbox = new ArrayList<>();
    private final Random random = new Random();
    private int created;

    private static final class SentCode {
        final String code;
        final long sentAt;

        SentCode(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    Accounts(JsonObject seed) {
        this.seed = seed;
        for (JsonElement user : seed.getAsJsonArray("users")) {
            JsonObject copy = user.getAsJsonObject().deepCopy();
            users.put(copy.get("userId").getAsString(), copy);
        }
    }

    /** The last code texted to this phone, or null: what the phone's owner reads. */
    public synchronized String lastCode(String phone) {
        SentCode sent = codes.get(phone);
        return sent == null ? null : sent.code;
    }

    /** Every text sent so far, as "phone: text". */
    public synchronized List<String> outbox() {
        return new ArrayList<>(outbox);
    }

    /** The user signed in with this token, or null. */
    public synchronized JsonObject user(String token) {
        String userId = sessions.get(token);
        return userId == null ? null : users.get(userId).deepCopy();
    }

    public synchronized boolean isSignedIn(String token) {
        return sessions.containsKey(token);
    }

    /**
     * Texts a code to the phone, unless one went out less than "resendSeconds" ago (then its times
     * are answered again). A phone that already had "sendsWithoutCaptcha" codes within
     * "windowSeconds" must first pass a captcha: the request is answered with HTTP 410 and a new
     * challenge, and a retry carrying that challenge and its validate goes through.
     */
    synchronized Map<String, Object> sendCode(Api.Request request) throws Api.Failure {
        String phone = request.field("phone");
        if (!PHONE.matcher(phone).matches()) {
            throw new Api.Failure(PHONE_INVALID, "请输入正确的手机号");
        }
        long now = System.currentTimeMillis();
        JsonObject captcha = seed.getAsJsonObject("captcha");
        List<Long> recent = sends.computeIfAbsent(phone, p -> new ArrayList<>());
        recent.removeIf(at -> now - at > captcha.get("windowSeconds").getAsLong() * 1000);
        if (recent.size() >= captcha.get("sendsWithoutCaptcha").getAsInt() && !passedCaptcha(request)) {
            throw captchaDemand(captcha);
        }
        JsonObject sms = seed.getAsJsonObject("sms");
        SentCode sent = codes.get(phone);
        if (sent == null || now - sent.sentAt >= sms.get("resendSeconds").getAsLong() * 1000) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < sms.get("codeLength").getAsInt(); i++) {
                code.append(random.nextInt(10));
            }
            sent = new SentCode(code.toString(), now);
            codes.put(phone, sent);
            recent.add(now);
            outbox.add(phone + ": 您的验证码是 " + code + "，" + sms.get("validSeconds").getAsLong() / 60 + "分钟内有效");
            System.out.println("[server] SMS to " + phone + ": code " + code);
        }
        Map<String, Object> data = new HashMap<>();
        data.put("startTime", sent.sentAt / 1000);
        data.put("endTime", now / 1000);
        data.put("expired", false);
        return data;
    }

    private boolean passedCaptcha(Api.Request request) throws Api.Failure {
        String challenge = request.header("vk-gt-challenge");
        if (challenge == null || !challenges.remove(challenge)) {
            return false;
        }
        String validate = request.header("vk-gt-validate");
        if (!md5(challenge).equals(validate) || !validate.equals(request.header("vk-gt-seccode"))) {
            throw new Api.Failure(CAPTCHA_STATUS, CAPTCHA_STATUS, "captcha check failed", null);
        }
        return true;
    }

    private Api.Failure captchaDemand(JsonObject captcha) {
        String challenge = UUID.randomUUID().toString().replace("-", "");
        challenges.add(challenge);
        Map<String, String> headers = new HashMap<>();
        headers.put("vk-gt-initsuccess", "true");
        headers.put("vk-gt", captcha.get("gt").getAsString());
        headers.put("vk-gt-challenge", challenge);
        headers.put("vk-gt-newcaptcha", "true");
        return new Api.Failure(CAPTCHA_STATUS, CAPTCHA_STATUS, NEED_CAPTCHA, headers);
    }

    /**
     * Signs in by "phone" and "verificationCode" (the code is used up), by the one-key
     * "loginToken", or with neither as a new visitor; answers the user with a new session token.
     */
    synchronized JsonObject login(Api.Request request) throws Api.Failure {
        String phone = request.field("phone");
        String loginToken = request.field("loginToken");
        JsonObject user;
        if (!loginToken.isEmpty()) {
            user = userForPhone(numberOf(loginToken));
        } else if (!phone.isEmpty() || !request.field("verificationCode").isEmpty()) {
            SentCode sent = codes.get(phone);
            if (sent == null || !sent.code.equals(request.field("verificationCode").trim())) {
                throw new Api.Failure(CODE_WRONG, "验证码错误，请重新输入");
            }
            if (System.currentTimeMillis() - sent.sentAt > seed.getAsJsonObject("sms").get("validSeconds").getAsLong() * 1000) {
                throw new Api.Failure(CODE_EXPIRED, "验证码已过期，请重新获取");
            }
            codes.remove(phone);
            user = userForPhone(phone);
        } else {
            user = newUser(seed.getAsJsonObject("visitor"), "");
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, user.get("userId").getAsString());
        JsonObject answer = user.deepCopy();
        answer.addProperty("userToken", token);
        return answer;
    }

    private String numberOf(String loginToken) throws Api.Failure {
        try {
            if (loginToken.startsWith(ONE_KEY_PREFIX)) {
                String number = new String(Base64.getUrlDecoder().decode(loginToken.substring(ONE_KEY_PREFIX.length())),
                        StandardCharsets.UTF_8);
                if (PHONE.matcher(number).matches()) {
                    return number;
                }
            }
        } catch (IllegalArgumentException ignored) {
        }
        throw new Api.Failure(ONE_KEY_FAILED, "一键登录失败，请使用其他方式登录");
    }

    private JsonObject userForPhone(String phone) {
        for (JsonObject user : users.values()) {
            if (phone.equals(user.get("phone").getAsString())) {
                return user;
            }
        }
        return newUser(seed.getAsJsonObject("newUser"), phone);
    }

    private JsonObject newUser(JsonObject template, String phone) {
        JsonObject user = template.deepCopy();
        String userId = String.valueOf(900000 + ++created);
        user.addProperty("userId", userId);
        user.addProperty("phone", phone);
        for (JsonElement student : user.getAsJsonArray("students")) {
            student.getAsJsonObject().addProperty("stuId", "S" + userId);
        }
        users.put(userId, user);
        return user;
    }

    /** Ends the session of the request's token. */
    synchronized Map<String, Object> logout(Api.Request request) throws Api.Failure {
        if (sessions.remove(request.token()) == null) {
            throw notSignedIn();
        }
        Map<String, Object> data = new HashMap<>();
        data.put("success", true);
        return data;
    }

    /** Deletes the signed-in user and ends all of their sessions. */
    synchronized Map<String, Object> cancel(Api.Request request) throws Api.Failure {
        String userId = sessions.get(request.token());
        if (userId == null) {
            throw notSignedIn();
        }
        users.remove(userId);
        sessions.values().removeIf(userId::equals);
        Map<String, Object> data = new HashMap<>();
        data.put("success", true);
        return data;
    }

    /** The user of the request's token, with that token. */
    synchronized JsonObject info(Api.Request request) throws Api.Failure {
        JsonObject user = user(request.token());
        if (user == null) {
            throw notSignedIn();
        }
        user.addProperty("userToken", request.token());
        return user;
    }

    /** Stores the signed-in user's student from the body's fields ("source" says why). */
    synchronized Map<String, Object> saveStudent(Api.Request request) throws Api.Failure {
        String userId = sessions.get(request.token());
        if (userId == null) {
            throw notSignedIn();
        }
        JsonObject student = users.get(userId).getAsJsonArray("students").get(0).getAsJsonObject();
        for (String field : new String[]{"name", "sex", "birthday", "grade", "purposes", "avatar"}) {
            if (request.body.has(field) && !request.body.get(field).isJsonNull()) {
                student.add(field, request.body.get(field));
            }
        }
        Map<String, Object> data = new HashMap<>();
        data.put("stuId", student.get("stuId").getAsString());
        data.put("success", true);
        return data;
    }

    private static Api.Failure notSignedIn() {
        return new Api.Failure(NOT_SIGNED_IN, "登录已失效，请重新登录");
    }

    static String md5(String text) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
