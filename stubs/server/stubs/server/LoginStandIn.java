// Stand-in for the sign-in part of the app's backend ("user/auth/..."): the SMS codes it sends (kept per
// phone and code type), logins by code, register, code check and password reset, kept in memory. The
// password login (user/auth/login/pass) is BackendServer's own.
package stubs.server;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.server.BackendServer.ApiException;
import stubs.server.BackendServer.Call;
import stubs.server.BackendServer.User;

/**
 * Code types are the app's names: LOGIN and REGISTER (VerificationCodeType), RESET_PASSWORD
 * (PhoneVerifyType). A code is used up by the login, register or reset it serves; checkCode/verify
 * only checks it. Logging in by code with a phone that has no account makes one.
 */
public final class LoginStandIn {

    public static final int CODE_WRONG_CHECK_CODE = 1003;
    /** newRegister's answer for a phone that already has an account (LoginPresenter shows its dialog). */
    public static final int CODE_ACCOUNT_EXISTS = 1002;

    private static final Map<BackendServer, LoginStandIn> INSTANCES = new ConcurrentHashMap<>();

    private final BackendServer server;
    private final SecureRandom random = new SecureRandom();
    /** phone + "/" + type -> the last code sent. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();

    private LoginStandIn(BackendServer server) {
        this.server = server;
    }

    /** Adds the sign-in routes to the backend stand-in. */
    static void install(BackendServer server) {
        LoginStandIn login = new LoginStandIn(server);
        INSTANCES.put(server, login);
        server.route("user/auth/checkCode/send", false, call -> {
            String code = String.format("%06d", login.random.nextInt(1_000_000));
            login.codes.put(key(call.required("mobile"), call.required("checkCodeType")), code);
            return null;
        });
        server.route("user/auth/login/newSms", false, login::loginWithCode);
        server.route("user/auth/newRegister", false, call -> {
            String phone = call.required("mobile");
            String password = call.required("password");
            login.useCode(phone, "REGISTER", call.field("checkCode"));
            if (server.user(phone) != null) {
                throw new ApiException(CODE_ACCOUNT_EXISTS, "该手机号已注册");
            }
            return BackendServer.tokenInfo(server.issueToken(server.addUser(phone, password, phone)));
        });
        server.route("user/auth/checkCode/verify", false, call -> {
            login.checkCode(call.required("mobile"), call.required("checkCodeType"), call.field("checkCode"));
            return null;
        });
        server.route("user/auth/resetPass", false, call -> {
            String phone = call.required("mobile");
            String password = call.required("password");
            User user = server.user(phone);
            if (user == null) {
                throw new ApiException(BackendServer.CODE_NOT_FOUND, "no account for this phone");
            }
            login.useCode(phone, "RESET_PASSWORD", call.field("checkCode"));
            user.setPassword(password);
            return null;
        });
    }

    public static LoginStandIn of(BackendServer server) {
        return INSTANCES.get(server);
    }

    /** The last code sent to the phone for the type and not used yet, or null. */
    public String sentCode(String phone, String type) {
        return codes.get(key(phone, type));
    }

    private Object loginWithCode(Call call) throws ApiException {
        String phone = call.required("mobile");
        useCode(phone, "LOGIN", call.field("checkCode"));
        User user = server.user(phone);
        if (user == null) {
            byte[] password = new byte[16];
            random.nextBytes(password);
            user = server.addUser(phone, Base64.getEncoder().encodeToString(password), phone);
        }
        return BackendServer.tokenInfo(server.issueToken(user));
    }

    private void checkCode(String phone, String type, String code) throws ApiException {
        if (code == null || !code.equals(codes.get(key(phone, type)))) {
            throw new ApiException(CODE_WRONG_CHECK_CODE, "验证码错误");
        }
    }

    private void useCode(String phone, String type, String code) throws ApiException {
        checkCode(phone, type, code);
        codes.remove(key(phone, type));
    }

    private static String key(String phone, String type) {
        return phone + "/" + type;
    }
}
