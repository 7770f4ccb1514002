package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Security;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * STAND-IN (not the real server): the account part of the local server stand-in. It answers the
 * sign-in, SMS code, password, profile, emergency contact, feedback and logout paths that the
 * account clients call, with the BaseResponse envelope the app reads ({code, msg, data}).
 * No data of its own: users exist only once a test seeds one (addUser) or an SMS login creates
 * one. Passwords arrive RSA-encrypted with the key pair made here (the app URL-encodes them
 * first); SMS codes are random, kept per phone, and readable only through lastCode (there is no
 * SMS). The HTTP server hands each request to handle(...); a null answer means "not mine".
 */
public class AccountStandIn {
    private static final String ALGORITHM = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";

    /** 账号 */
    public static class User {
        public String userId;
        public String phone;
        public String password;
        /** 0-管理员 1-驾驶员 */
        public String type;
        public boolean setPwd;
        public Map<String, Object> profile = new LinkedHashMap<>();
        public Map<String, Object> emContact;
    }

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final KeyPair keyPair;
    private final String publicKeyPem;
    public final Map<String, User> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> resetTokens = new HashMap<>();
    public final List<Map<String, Object>> feedback = new ArrayList<>();

    public AccountStandIn() {
        Security.addProvider(new BouncyCastleProvider());
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keyPair = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        publicKeyPem = "-----BEGIN PUBLIC KEY-----\n"
                + Base64.getMimeEncoder(64, "\n".getBytes()).encodeToString(keyPair.getPublic().getEncoded())
                + "\n-----END PUBLIC KEY-----\n";
    }

    /** Seeds an account with a password (type 0 manager, 1 driver). */
    public User addUser(String phone, String password, String type) {
        User user = new User();
        user.userId = "u" + (users.size() + 1);
        user.phone = phone;
        user.password = password;
        user.type = type;
        user.setPwd = password != null;
        users.put(phone, user);
        return user;
    }

    /** The id of the user whose token the Authorization header carries, or null. */
    public synchronized String userId(String authorization) {
        User user = current(authorization);
        return user == null ? null : user.userId;
    }

    /** The last SMS code issued for the phone, or null. */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    /**
     * @param authorization the Authorization header, or null
     * @param body          the request body (JSON), or null
     * @return the JSON answer, or null when the path is not an account path
     */
    public synchronized String handle(String method, String path, String authorization, String body) {
        JsonObject in = body != null && body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        switch (path) {
            case "/prod-api/auth/publicKey":
                return ok(map("publicKey", publicKeyPem));
            case "/dms.web/business/rest/api/app/publicKey":
                return gson.toJson(map("publicKey", publicKeyPem, "token", UUID.randomUUID().toString()));
            case "/prod-api/auth/login":
                return login(in);
            case "/dms.web/business/rest/api/app/login":
                return dmsLogin(in);
            case "/prod-api/auth/wechat/login":
                return fail(100201, "微信未绑定手机号", map("openid", "wx_" + str(in, "code")));
            case "/prod-api/auth/sms/loginCode":
                return issueCode(str(in, "phone"));
            case "/prod-api/auth/password/forgetCode":
                return users.containsKey(str(in, "phone")) ? issueCode(str(in, "phone")) : fail(100100, "手机号未注册", null);
            case "/prod-api/auth/sms/login":
                return smsLogin(in);
            case "/prod-api/auth/password/checkForgetCode":
                return checkForgetCode(in);
            case "/prod-api/auth/password/reset":
                return reset(in);
            case "/prod-api/auth/refreshToken":
                String phone = refreshTokens.remove(str(in, "refreshToken"));
                return phone == null || !users.containsKey(phone) ? fail(401, "登录状态已失效", null) : ok(token(users.get(phone)));
            default:
                break;
        }
        if (!path.startsWith("/prod-api/auth/") && !path.startsWith("/prod-api/app/driver/user/")
                && !path.startsWith("/prod-api/app/driver/notice/") && !path.startsWith("/dms.web/business/rest/api/app/")) {
            return null;
        }
        User user = current(authorization);
        if (user == null) {
            return fail(401, "登录状态已失效", null);
        }
        switch (path) {
            case "/prod-api/auth/password/set":
                user.password = decrypt(str(in, "password"));
                user.setPwd = true;
                return ok(true);
            case "/prod-api/auth/password/change":
                if (!decrypt(str(in, "oldPassword")).equals(user.password)) {
                    return fail(500, "原密码错误", null);
                }
                user.password = decrypt(str(in, "newPassword"));
                return ok(true);
            case "/dms.web/business/rest/api/app/changePassword":
                user.password = decrypt(str(in, "password"));
                return ok(null);
            case "/prod-api/auth/logout":
                tokens.values().remove(user.phone);
                return ok(null);
            case "/prod-api/app/driver/user/info":
                if ("POST".equals(method)) {
                    for (String key : in.keySet()) {
                        user.profile.put(key, gson.fromJson(in.get(key), Object.class));
                    }
                }
                return ok(info(user));
            case "/prod-api/app/driver/user/avatar":
                return ok(map("imgUrl", "https://127.0.0.1/avatar/" + user.userId + ".png"));
            case "/prod-api/app/driver/user/menus":
                return ok(new ArrayList<>());
            case "/prod-api/app/driver/user/feedback":
                feedback.add(map("phone", user.phone, "content", str(in, "content")));
                return ok(null);
            case "/prod-api/app/driver/user/cancel":
                users.remove(user.phone);
                tokens.values().remove(user.phone);
                return ok(true);
            case "/prod-api/app/driver/user/emergencyContact":
                if ("POST".equals(method)) {
                    user.emContact = gson.fromJson(in, Map.class);
                }
                return ok(user.emContact);
            case "/prod-api/app/driver/user/phone/oldCode":
                return issueCode(user.phone);
            case "/prod-api/app/driver/user/phone/checkOldCode":
                return codeMatches(user.phone, str(in, "code")) ? ok(true) : fail(500, "验证码错误", null);
            case "/prod-api/app/driver/user/phone/newCode":
                return users.containsKey(str(in, "phone")) ? fail(500, "该手机号已被注册", null) : issueCode(str(in, "phone"));
            case "/prod-api/app/driver/user/phone/checkNewCode":
                return checkNewPhoneCode(in);
            case "/prod-api/app/driver/user/phone/bind":
                return bindPhone(user, in);
            case "/prod-api/app/driver/notice/notReadNum":
                return ok(new ArrayList<>());
            default:
                return fail(404, "unknown account path " + path, null);
        }
    }

    private String login(JsonObject in) {
        User user = users.get(str(in, "username"));
        if (user == null || user.password == null || !user.password.equals(decrypt(str(in, "password")))) {
            return fail(500, "账号或密码错误", null);
        }
        if (!user.type.equals(str(in, "type"))) {
            return fail(500, "账号角色不匹配", null);
        }
        return ok(token(user));
    }

    private String dmsLogin(JsonObject in) {
        User user = users.get(str(in, "username"));
        if (user == null || user.password == null || !user.password.equals(decrypt(str(in, "password")))
                || !md5(user.password).equalsIgnoreCase(str(in, "passwordMd5"))) {
            return fail(500, "账号或密码错误", null);
        }
        Map<String, Object> token = token(user);
        return ok(map("token", token.get("accessToken"), "userId", user.userId, "userPhone", user.phone));
    }

    private String smsLogin(JsonObject in) {
        String phone = str(in, "phone");
        if (!codeMatches(phone, str(in, "code"))) {
            return fail(500, "验证码错误", null);
        }
        User user = users.get(phone);
        if (user == null) {
            user = addUser(phone, null, "1");
        }
        return ok(token(user));
    }

    private String checkForgetCode(JsonObject in) {
        String phone = str(in, "phone");
        if (!codeMatches(phone, str(in, "code"))) {
            return fail(500, "验证码错误", null);
        }
        String reset = UUID.randomUUID().toString();
        resetTokens.put(reset, phone);
        return ok(reset);
    }

    private String reset(JsonObject in) {
        String phone = resetTokens.remove(str(in, "verCode"));
        User user = phone == null ? null : users.get(phone);
        if (user == null || !phone.equals(str(in, "phone"))) {
            return fail(500, "验证已过期，请重新获取验证码", null);
        }
        user.password = decrypt(str(in, "password"));
        user.setPwd = true;
        return ok(true);
    }

    private String checkNewPhoneCode(JsonObject in) {
        String phone = str(in, "phone");
        if (!codeMatches(phone, str(in, "code"))) {
            return fail(500, "验证码错误", null);
        }
        String bind = UUID.randomUUID().toString();
        resetTokens.put(bind, phone);
        return ok(bind);
    }

    private String bindPhone(User user, JsonObject in) {
        String phone = resetTokens.remove(str(in, "code"));
        if (phone == null || !phone.equals(str(in, "phone"))) {
            return fail(500, "验证已过期，请重新获取验证码", null);
        }
        users.remove(user.phone);
        user.phone = phone;
        users.put(phone, user);
        return ok(true);
    }

    private String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        return ok(true);
    }

    private boolean codeMatches(String phone, String code) {
        return code != null && code.equals(codes.get(phone)) && codes.remove(phone) != null;
    }

    private Map<String, Object> token(User user) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        tokens.put(access, user.phone);
        refreshTokens.put(refresh, user.phone);
        return map("accessToken", access, "refreshToken", refresh, "userId", user.userId,
                "expiresIn", 7 * 24 * 3600L, "isSetPwd", user.setPwd);
    }

    private User current(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        String phone = tokens.get(authorization.substring(7));
        return phone == null ? null : users.get(phone);
    }

    private Map<String, Object> info(User user) {
        Map<String, Object> info = new LinkedHashMap<>(user.profile);
        info.put("userId", user.userId);
        info.put("account", user.phone);
        info.put("phone", user.phone);
        return info;
    }

    private String decrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM, "BC");
            cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            String encoded = new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
            return URLDecoder.decode(encoded, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String str(JsonObject in, String key) {
        return in.has(key) && !in.get(key).isJsonNull() ? in.get(key).getAsString() : null;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private String ok(Object data) {
        return gson.toJson(map("code", 200, "msg", "操作成功", "data", data));
    }

    private String fail(int code, String msg, Object data) {
        return gson.toJson(map("code", code, "msg", msg, "data", data));
    }
}
