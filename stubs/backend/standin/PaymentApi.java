package standin;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stands in for the payment service, which is never rebuilt here: {@code payment-service/pay} pays a
 * placed order online. It answers UNPAID (the order stays PAYMENT_PENDING) unless a test lets
 * payments through ({@link #acceptPayments}); a paid order goes on as PENDING. Unknown orders are
 * refused (404).
 */
public final class PaymentApi {

    private static final Map<StandInServer, PaymentApi> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    private final RiderApi orders;
    private volatile boolean accepting;

    private PaymentApi(RiderApi orders) {
        this.orders = orders;
    }

    public static PaymentApi of(StandInServer server) {
        return BY_SERVER.get(server);
    }

    /** Lets every payment from now on go through. */
    public void acceptPayments() {
        accepting = true;
    }

    static void register(StandInServer s) {
        PaymentApi api = new PaymentApi(RiderApi.of(s));
        BY_SERVER.put(s, api);
        s.route("POST", "payment-service/pay", api::pay);
    }

    private StandInServer.Reply pay(StandInServer.Request r) {
        Order order = orders.order(r.query.get("orderId"));
        if (order == null) {
            return new StandInServer.Reply(404, StandInServer.error(404, "No such order: " + r.query.get("orderId")));
        }
        if (accepting) {
            order.status = "PENDING";
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("_id", order.id);
        payment.addProperty("bspOrderStatus", accepting ? "PAID" : "UNPAID");
        payment.addProperty("updatedAt", System.currentTimeMillis());
        return CheckoutApi.ok(payment);
    }
}
