// Stand-in for the capital part of the app's backend (account/use/balance, capital/withdrawChannel,
// capital/calculateFee, capital/withdrawNew, capital/changeLog): the balance a user may withdraw,
// withdrawal channels with their fees, and withdrawals taken from the user's balance into its change
// log. No payout service is reached. The SMS code a withdrawal needs is BankStandIn's (it serves
// account/realName/checkCode/send).
package stubs.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.server.BackendServer.ApiException;
import stubs.server.BackendServer.Call;
import stubs.server.BackendServer.User;

/**
 * Field names are those of the app's BalanceInfo, WithdrawChannelInfo, WithdrawFeeInfo and RecordInfo.
 * Seeded channels: {@link #ALIPAY} (10-50000, fee 1%) and {@link #BANK} (100-50000, fee 0.5%); a fee is
 * taken out of the amount withdrawn.
 */
public final class CapitalStandIn {

    public static final String ALIPAY = "ALIPAY";
    public static final String BANK = "BANK";
    public static final int CODE_WRONG_CHECK_CODE = 1003;
    public static final int CODE_BALANCE_LOW = 1301;

    private static final Map<BackendServer, CapitalStandIn> INSTANCES = new ConcurrentHashMap<>();

    /** payWayType -> channel (name, payWayType, lowerLimit, upperLimit, feeRate). */
    private final Map<String, Map<String, Object>> channels = new LinkedHashMap<>();
    private final BackendServer server;

    private CapitalStandIn(BackendServer server) {
        this.server = server;
        addChannel("支付宝", ALIPAY, "10", "50000", "0.01");
        addChannel("银行卡", BANK, "100", "50000", "0.005");
    }

    /** Adds the capital routes to the backend stand-in. */
    static void install(BackendServer server) {
        CapitalStandIn capital = new CapitalStandIn(server);
        INSTANCES.put(server, capital);
        server.route("account/use/balance", true, call -> {
            Map<String, Object> balance = new LinkedHashMap<>();
            balance.put("balance", call.user().balance());
            return balance;
        });
        server.route("capital/withdrawChannel", true, call -> capital.channels());
        server.route("capital/calculateFee", true, call -> {
            Map<String, Object> channel = capital.channel(call.field("payWayType"));
            BigDecimal amount = amount(call);
            BigDecimal fee = fee(channel, amount);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("fee", fee);
            reply.put("arrivalAmount", amount.subtract(fee));
            return reply;
        });
        server.route("capital/withdrawNew", true, capital::withdraw);
        server.route("capital/changeLog", true, call -> BackendServer.page(call, call.user().changes()));
    }

    /** The capital part of a started backend stand-in. */
    public static CapitalStandIn of(BackendServer server) {
        return INSTANCES.get(server);
    }

    // ---- handlers ----

    /** With the last code sent to the user, an amount within the channel's limits and the balance is taken from the balance. */
    private Object withdraw(Call call) throws ApiException {
        User user = call.user();
        Map<String, Object> channel = channel(call.field("payWayType"));
        BigDecimal amount = amount(call);
        if (amount.compareTo((BigDecimal) channel.get("lowerLimit")) < 0
                || amount.compareTo((BigDecimal) channel.get("upperLimit")) > 0) {
            throw new ApiException(BackendServer.CODE_BAD_REQUEST, "amount outside the channel's limits");
        }
        synchronized (user) {
            if (amount.compareTo(user.balance()) > 0) {
                throw new ApiException(CODE_BALANCE_LOW, "可提现余额不足");
            }
            if (!BankStandIn.of(server).useCode(user.id(), call.field("checkCode"))) {
                throw new ApiException(CODE_WRONG_CHECK_CODE, "验证码错误");
            }
            user.debit(amount, "提现");
        }
        return null;
    }

    private synchronized List<Map<String, Object>> channels() {
        List<Map<String, Object>> copies = new ArrayList<>();
        for (Map<String, Object> channel : channels.values()) {
            Map<String, Object> copy = new LinkedHashMap<>(channel);
            copy.remove("feeRate");
            copies.add(copy);
        }
        return copies;
    }

    private synchronized Map<String, Object> channel(String payWayType) throws ApiException {
        Map<String, Object> channel = channels.get(payWayType);
        if (channel == null) {
            throw new ApiException(BackendServer.CODE_BAD_REQUEST, "no such withdrawal channel: " + payWayType);
        }
        return channel;
    }

    private static BigDecimal amount(Call call) throws ApiException {
        try {
            BigDecimal amount = new BigDecimal(call.required("amount"));
            if (amount.signum() <= 0) {
                throw new NumberFormatException();
            }
            return amount;
        } catch (NumberFormatException e) {
            throw new ApiException(BackendServer.CODE_BAD_REQUEST, "amount must be a positive number: " + call.field("amount"));
        }
    }

    private static BigDecimal fee(Map<String, Object> channel, BigDecimal amount) {
        return amount.multiply((BigDecimal) channel.get("feeRate")).setScale(2, RoundingMode.HALF_UP);
    }

    private void addChannel(String name, String payWayType, String lowerLimit, String upperLimit, String feeRate) {
        Map<String, Object> channel = new LinkedHashMap<>();
        channel.put("name", name);
        channel.put("payWayType", payWayType);
        channel.put("lowerLimit", new BigDecimal(lowerLimit));
        channel.put("upperLimit", new BigDecimal(upperLimit));
        channel.put("feeRate", new BigDecimal(feeRate));
        channels.put(payWayType, channel);
    }
}
