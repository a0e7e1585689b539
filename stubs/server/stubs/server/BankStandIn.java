// Stand-in for the bank-card and payee part of the app's backend (account/banklist,
// account/realName/info, bankCard/verify, checkCode/send, change/card, update): the banks a card can
// belong to, each user's bound card and Alipay payee account, and the SMS codes sent, kept in memory.
// No SMS is sent: the code is read from here. The real name itself is ProfileStandIn's.
package stubs.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.server.BackendServer.ApiException;

/**
 * Field names are those of the app's BankInfo, BankCardVerifyInfo and RealNameInfo. A card belongs
 * to the bank whose card-number prefix it starts with; binding one needs a verified real name and the
 * last code sent to the user, which it uses up.
 */
public final class BankStandIn {

    private static final Map<BackendServer, BankStandIn> INSTANCES = new ConcurrentHashMap<>();

    /** bankId, bankCode, bankName and the card-number prefix of the bank's debit cards. */
    private static final String[][] BANKS = {
            {"1", "ICBC", "中国工商银行", "622202"},
            {"2", "CCB", "中国建设银行", "621700"},
            {"3", "ABC", "中国农业银行", "622848"},
            {"4", "BOC", "中国银行", "621661"},
            {"5", "CMB", "招商银行", "622588"},
    };

    private final SecureRandom random = new SecureRandom();
    /** user id -> bound card number. */
    private final Map<Long, String> cards = new ConcurrentHashMap<>();
    private final Map<Long, String> alipayAccounts = new ConcurrentHashMap<>();
    /** user id -> the last code sent, until a binding or a withdrawal uses it. */
    private final Map<Long, String> codes = new ConcurrentHashMap<>();

    static void install(BackendServer server) {
        BankStandIn bank = new BankStandIn();
        INSTANCES.put(server, bank);
        server.route("/account/banklist", false, call -> {
            List<Map<String, Object>> banks = new ArrayList<>();
            for (String[] row : BANKS) {
                banks.add(bankJson(row));
            }
            return banks;
        });
        server.route("/account/realName/bankCard/verify", true, call -> bankJson(bankOf(call.required("bankCardNum"))));
        server.route("/account/realName/checkCode/send", true, call -> {
            String code = String.format("%06d", bank.random.nextInt(1_000_000));
            bank.codes.put(call.user().id(), code);
            String phone = call.user().phone();
            return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
        });
        server.route("/account/realName/change/card", true, call -> {
            long userId = call.user().id();
            realName(server, userId);
            String card = call.required("bankCardNum");
            bankOf(card);
            if (!bank.useCode(userId, call.field("checkCode"))) {
                throw new ApiException(BackendServer.CODE_BAD_REQUEST, "wrong check code");
            }
            bank.cards.put(userId, card);
            return null;
        });
        server.route("/account/realName/update", true, call -> {
            realName(server, call.user().id());
            bank.alipayAccounts.put(call.user().id(), call.required("alipayAccount").trim());
            return null;
        });
        server.route("/account/realName/info", true, call -> {
            long userId = call.user().id();
            Map<String, String> verified = ProfileStandIn.of(server).realName(userId);
            Map<String, Object> info = new LinkedHashMap<>();
            String card = bank.cards.get(userId);
            info.put("realName", verified == null ? null : verified.get("realName"));
            info.put("idCard", verified == null ? null : mask(verified.get("idCard")));
            info.put("bankName", card == null ? null : bankOf(card)[2]);
            info.put("bankCardNum", card == null ? null : mask(card));
            info.put("alipayAccount", bank.alipayAccounts.get(userId));
            return info;
        });
    }

    /** The bank part of a started backend stand-in. */
    public static BankStandIn of(BackendServer server) {
        return INSTANCES.get(server);
    }

    /** The last code sent to the user and not used yet (the SMS), or null. */
    public String code(long userId) {
        return codes.get(userId);
    }

    /** Uses up the user's last code when the given one is it (a binding or a withdrawal). */
    boolean useCode(long userId, String code) {
        return code != null && codes.remove(userId, code);
    }

    /** The user's bound card number, or null. */
    public String card(long userId) {
        return cards.get(userId);
    }

    /** The user's Alipay payee account, or null. */
    public String alipayAccount(long userId) {
        return alipayAccounts.get(userId);
    }

    private static void realName(BackendServer server, long userId) throws ApiException {
        if (ProfileStandIn.of(server).realName(userId) == null) {
            throw new ApiException(BackendServer.CODE_BAD_REQUEST, "real name not verified");
        }
    }

    private static String[] bankOf(String card) throws ApiException {
        if (card.matches("\\d{16,19}")) {
            for (String[] row : BANKS) {
                if (card.startsWith(row[3])) {
                    return row;
                }
            }
        }
        throw new ApiException(BackendServer.CODE_BAD_REQUEST, "card of no supported bank");
    }

    private static Map<String, Object> bankJson(String[] row) {
        Map<String, Object> bank = new LinkedHashMap<>();
        bank.put("bankId", Integer.valueOf(row[0]));
        bank.put("bankCode", row[1]);
        bank.put("bankName", row[2]);
        return bank;
    }

    /** The first and last four characters, the rest hidden. */
    private static String mask(String number) {
        return number.substring(0, 4) + "****" + number.substring(number.length() - 4);
    }
}
