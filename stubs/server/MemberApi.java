// Stand-in for the app's server, written for this project (see AppServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * /v1/member/: the signed-in user's membership and course-credit inventory (seed "history":
 * "inventory" by userId, else its "default"; "storeUrl"). Every generated course that is done uses
 * a credit, one still generating holds one; a failed one gives its credit back. The expiring notice
 * shows while credits remain, for at most that many.
 */
final class MemberApi extends Api {
    MemberApi(AppServer server) {
        super(server);
    }

    @Override
    protected Object answer(String path, Request request) throws Failure {
        if (!path.equals("info")) {
            throw notFound(path);
        }
        JsonObject user = server.accounts().user(request.token());
        if (user == null) {
            throw new Failure(Accounts.NOT_SIGNED_IN, "登录已失效，请重新登录");
        }
        Histories histories = Histories.of(server);
        String storeUrl = histories.seed().get("storeUrl").getAsString();
        JsonObject inventory = inventory(server, user);

        JsonObject vip = user.getAsJsonObject("vipInfo");
        boolean isVip = vip != null && vip.get("isVip").getAsBoolean();
        JsonObject member = new JsonObject();
        member.add("endTime", vip == null ? null : vip.get("validUntilDate"));
        member.addProperty("jumpUrl", storeUrl);
        member.addProperty("level", isVip ? "VIP" : "NORMAL");
        member.addProperty("memberStatus", isVip ? "VALID" : "INVALID");
        member.addProperty("memberType", "VIP");
        JsonArray memberInfo = new JsonArray();
        memberInfo.add(member);

        JsonObject answer = new JsonObject();
        answer.addProperty("jumpUrl", storeUrl);
        answer.add("memberInfo", memberInfo);
        answer.add("inventoryInfo", inventory);
        return answer;
    }

    /** The user's course credits: used, locked and remaining, and the expiring notice while any remain. */
    static JsonObject inventory(AppServer server, JsonObject user) {
        Histories histories = Histories.of(server);
        String userId = user.get("userId").getAsString();
        JsonObject inventories = histories.seed().getAsJsonObject("inventory");
        JsonObject seeded = (inventories.has(userId) ? inventories.get(userId) : inventories.get("default")).getAsJsonObject();
        int total = seeded.get("totalCount").getAsInt();
        int used = 0;
        int locked = 0;
        for (JsonObject course : histories.generated(userId)) {
            String status = course.get("generateStatus").getAsString();
            if (status.equals("DONE")) {
                used++;
            } else if (!status.equals("FAIL")) {
                locked++;
            }
        }
        int remain = Math.max(0, total - used - locked);
        JsonObject inventory = new JsonObject();
        inventory.addProperty("lockedCount", locked);
        inventory.addProperty("remainCount", remain);
        inventory.addProperty("totalCount", total);
        inventory.addProperty("usedCount", used);
        JsonElement expiring = seeded.get("expiringSoon");
        if (expiring != null && remain > 0) {
            JsonObject soon = expiring.getAsJsonObject().deepCopy();
            int count = Math.min(remain, soon.get("expiringCount").getAsInt());
            soon.addProperty("expiringCount", count);
            soon.addProperty("expiringDesc", soon.get("expiringDesc").getAsString().replace("{count}", String.valueOf(count)));
            inventory.add("expiringSoon", soon);
        }
        return inventory;
    }
}
