// Stand-in for the app's server, written for this project (see AppServer).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * /v1/payment/: orders for the seed's "payment" packages. generatePaymentIntent makes an order for
 * the package asked and answers it with a charge for the payment SDK; no payment provider ever
 * confirms an order here, so every order stays UNPAID, and verifyPayment answers the order's own
 * state whatever the app says of its transaction.
 */
final class PaymentApi extends Api {
    static final int NO_SUCH_PACKAGE = 30001;
    static final int NO_SUCH_ORDER = 30002;
    static final String UNPAID = "UNPAID";

    private final Map<String, JsonObject> orders = new HashMap<>();
    private int made;

    PaymentApi(AppServer server) {
        super(server);
    }

    @Override
    protected Object answer(String path, Request request) throws Failure {
        switch (path) {
            case "generatePaymentIntent":
                return generatePaymentIntent(request);
            case "verifyPayment":
                return verifyPayment(request);
            default:
                throw notFound(path);
        }
    }

    private synchronized JsonObject generatePaymentIntent(Request request) throws Failure {
        String userId = signedInUser(request);
        JsonObject pack = packageOf(request.field("packageId"));
        String payMethod = request.field("payMethod");
        made++;
        String orderNo = String.format("P%08d", made);
        String transactionId = String.format("ch_%08d", made);

        JsonObject order = new JsonObject();
        order.addProperty("userId", userId);
        order.addProperty("packageId", pack.get("packageId").getAsLong());
        order.addProperty("payMethod", payMethod);
        order.addProperty("status", UNPAID);
        orders.put(orderNo, order);

        JsonObject charge = new JsonObject();
        charge.addProperty("id", transactionId);
        charge.addProperty("object", "charge");
        charge.addProperty("order_no", orderNo);
        charge.addProperty("channel", "wxpay".equals(payMethod) ? "wx" : payMethod);
        charge.addProperty("amount", pack.get("amount").getAsLong());
        charge.addProperty("subject", pack.get("packageName").getAsString());
        charge.addProperty("paid", false);

        JsonObject answer = new JsonObject();
        answer.add("packageId", pack.get("packageId"));
        answer.add("packageName", pack.get("packageName"));
        answer.addProperty("orderNo", orderNo);
        answer.addProperty("transactionId", transactionId);
        answer.addProperty("chargeObj", Base64.getEncoder().encodeToString(charge.toString().getBytes(StandardCharsets.UTF_8)));
        return answer;
    }

    private synchronized Map<String, String> verifyPayment(Request request) throws Failure {
        String userId = signedInUser(request);
        JsonObject order = orders.get(request.field("orderNo"));
        if (order == null || !userId.equals(order.get("userId").getAsString())) {
            throw new Failure(NO_SUCH_ORDER, "订单不存在");
        }
        Map<String, String> answer = new HashMap<>();
        answer.put("paymentStatus", order.get("status").getAsString());
        return answer;
    }

    private String signedInUser(Request request) throws Failure {
        JsonObject user = server.accounts().user(request.token());
        if (user == null) {
            throw new Failure(Accounts.NOT_SIGNED_IN, "登录已失效，请重新登录");
        }
        return user.get("userId").getAsString();
    }

    private JsonObject packageOf(String packageId) throws Failure {
        for (JsonElement pack : server.seed().getAsJsonObject("payment").getAsJsonArray("packages")) {
            if (pack.getAsJsonObject().get("packageId").getAsString().equals(packageId)) {
                return pack.getAsJsonObject();
            }
        }
        throw new Failure(NO_SUCH_PACKAGE, "商品不存在");
    }
}
