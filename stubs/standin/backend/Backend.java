/*
 * Stand-in for the app's REST backend: the state and the answer of every ApiService path.
 * State lives in memory, seeded from seed.json (courses with their videos, regions, banners, VIP
 * offers, texts, switches, update info, wish questions); users, SMS codes, uploads, face analyses,
 * favourites, training records and orders are made by the requests, update packages by
 * publishUpdate. Every reply is {code, msg, data} with code 1 for success, 0 for a refused request
 * and 401 without a valid token. Billing is a stand-in too: orders are created unpaid and only
 * markPaid (a test's own call) pays one.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class Backend {

    static final int OK = 1;
    static final int REFUSED = 0;
    static final int NOT_LOGGED_IN = 401;
    static final int ACCOUNT_CANCELLED = 1006;
    private static final int ALL_REGIONS = 9999;
    private static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** The paths that answer only with a valid token; the others answer anyone. */
    private static final Set<String> NEEDS_LOGIN = Set.of("getLoginState", "postRefreshToken", "getUserInfo",
            "getFaceAnalysis", "getFaceData", "getFaceHistory", "postFaceAnalysis", "deleteFaceHistory", "getUserFace",
            "deleteFaceData", "getMagic", "getFaceNum", "getCountDate", "getCountDayData", "getCountAll",
            "getFaceYogaHallList", "postFaceYogaHallFavorite", "postTrainRecord", "deleteTrainRecord", "getHomeMyTrain",
            "getHomeMyTrainByDate", "postVideoProgress", "postVideoRecord", "getVideoFinish", "getUserTrainNum",
            "saveTrainSetting", "getPlan", "getWeChatPay", "getAliPay", "postShare", "postWish", "postResetPassword", "cancelAccount", "postOpinion");

    /** One request: its parameters (query and form), the token header and an uploaded file. */
    static final class Req {
        final Map<String, String> params;
        final String token;
        final String fileName;
        final byte[] fileBytes;

        Req(Map<String, String> params, String token, String fileName, byte[] fileBytes) {
            this.params = params;
            this.token = token;
            this.fileName = fileName;
            this.fileBytes = fileBytes;
        }

        String str(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        int num(String key) {
            try {
                return Integer.parseInt(str(key));
            } catch (NumberFormatException e) {
                return -1;
            }
        }
    }

    private static final class User {
        final int id;
        String mobile;
        boolean cancelled;
        String token;
        String imei;
        String oaid;
        String agentId;
        LocalDateTime memberUntil;
        String memberName = "";
        int wish = -1;
        long shareTime;
        final Set<LocalDate> loginDays = new TreeSet<>();
        final Map<Integer, Integer> favourites = new LinkedHashMap<>(); // course id -> record id
        final Set<Integer> practising = new LinkedHashSet<>(); // courses opened from the home page
        final List<Photo> photos = new ArrayList<>();
        final List<Analysis> analyses = new ArrayList<>();
        final List<TrainLog> trainLogs = new ArrayList<>();
        final Map<Integer, Integer> videoProgress = new HashMap<>();
        final List<Integer> plans = new ArrayList<>(); // joined trainings (region ids), in joining order
        final List<String> planRecords = new ArrayList<>(); // star plan "status:plan id" records
        boolean starPlan;
        boolean rewardClaimed;
        String name = "";
        int age;
        final List<Integer> wishIds = new ArrayList<>();
        LocalDateTime wishTime;
        final List<String> opinions = new ArrayList<>();

        User(int id, String mobile) {
            this.id = id;
            this.mobile = mobile;
        }

        boolean isMember() {
            return memberUntil != null && memberUntil.isAfter(LocalDateTime.now());
        }
    }

    /** The app's membership code: 0 never a member, 1 membership ended, 2 a member until memberUntil. */
    private static int memberCode(User u) {
        return u.isMember() ? 2 : u.memberUntil == null ? 0 : 1;
    }

    private record Sms(String code, LocalDateTime expires) { }
    private record Upload(String path, Path file) { }
    private record Photo(int id, String path, LocalDateTime time) { }
    private record Analysis(int id, String path, FaceAnalyzer.Metrics m, LocalDateTime time) { }
    private record TrainLog(int videoId, int courseId, LocalDateTime time) { }

    private static final class Order {
        final String no;
        final User user;
        final JsonObject offer;
        final String method;
        boolean paid;

        Order(String no, User user, JsonObject offer, String method) {
            this.no = no;
            this.user = user;
            this.offer = offer;
            this.method = method;
        }
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private final Map<String, byte[]> packages = new HashMap<>(); // version_url -> published package
    private final Path uploadDir;
    private int seq = 1000;
    private final Map<String, User> usersByMobile = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, Sms> smsCodes = new HashMap<>();
    private String lastSmsCode;
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<String> anonymousDevices = new ArrayList<>();
    private final Map<String, Integer> bannerClicks = new HashMap<>(); // "type:jump url" -> clicks

    Backend() throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("standin/backend/seed.json is not on the class path");
            }
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        uploadDir = Files.createTempDirectory("yoga-uploads");
        uploadDir.toFile().deleteOnExit();
    }

    // ------------------------------------------------------------------ for tests

    synchronized String lastSmsCode() {
        return lastSmsCode;
    }

    synchronized String smsCode(String phone) {
        Sms sms = smsCodes.get(phone);
        return sms == null ? null : sms.code();
    }

    synchronized String lastOrderNo() {
        String last = null;
        for (String no : orders.keySet()) {
            last = no;
        }
        return last;
    }

    synchronized void backdateAnalyses(int days) {
        for (User u : usersByMobile.values()) {
            u.analyses.replaceAll(a -> new Analysis(a.id(), a.path(), a.m(), a.time().minusDays(days)));
        }
    }

    /** Billing stand-in: pays the order and extends its user's membership by the offer's days. */
    synchronized boolean markPaid(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null || order.paid) {
            return false;
        }
        order.paid = true;
        User u = order.user;
        if (order.offer == seed.get("star_plan")) {
            u.starPlan = true;
            return true;
        }
        LocalDateTime from = u.isMember() ? u.memberUntil : LocalDateTime.now();
        u.memberUntil = from.plusDays(order.offer.get("days").getAsInt());
        u.memberName = order.offer.get("title").getAsString();
        return true;
    }

    // ------------------------------------------------------------------ dispatch

    /** The reply to the path's method name, or null when no such method exists. */
    synchronized JsonObject handle(String name, Req r) throws IOException {
        JsonObject hub = handleHub(name, r);
        if (hub != null) {
            return hub;
        }
        switch (name) {
            case "getVerifyCode": return getVerifyCode(r);
            case "postLogin": return postLogin(r);
            case "postRegister": return postRegister(r);
            case "oneKeyLogin": return fail(REFUSED, "一键登录不可用，请使用验证码登录");
            case "getSubOrder": return getSubOrder(r);
            case "createAliOrder": case "createWeChatOrder": case "cancelSubscription": case "getMessages": case "readMessage":
                return memberRequest(name, r);
            case "uploadFile": return uploadFile(r);
            case "getRegion": return getRegion();
            case "getFaceYogaHall": return getFaceYogaHall(r);
            case "getFaceYogaHallDetails": return getFaceYogaHallDetails(r);
            case "getHomeRecommend": return getHomeRecommend();
            case "getHomeRecommendAll": return getHomeRecommendAll(r);
            case "getVipOrder": return getVipOrder(r);
            case "getDefaultPay": return getDefaultPay();
            case "getSettingSwitch": return ok("成功", seed.get("switches"));
            case "getSetting": return getSetting(r);
            case "getBanner": return getBanner(r);
            case "getUpdate": return getUpdate(r);
            case "getWish": return getWish();
            case "reportDevice": return reportDevice(r);
            default:
                break;
        }
        if (!NEEDS_LOGIN.contains(name)) {
            return null;
        }
        User u = usersByToken.get(r.token);
        if (u == null) {
            return fail(NOT_LOGGED_IN, "请先登录");
        }
        switch (name) {
            case "getLoginState": return ok("成功", loginData(u));
            case "postRefreshToken": return ok("登录有效", null);
            case "postResetPassword": return postResetPassword(u, r);
            case "cancelAccount": return cancelAccount(u);
            case "getUserInfo": return getUserInfo(u);
            case "getFaceAnalysis": return getFaceAnalysis(u, r);
            case "getFaceData": return getFaceData(u, r);
            case "getFaceHistory": return getFaceHistory(u);
            case "postFaceAnalysis": return deleteAnalysis(u, r.num("face_id"));
            case "deleteFaceHistory": return deleteAnalysis(u, r.num("id"));
            case "getUserFace": return getUserFace(u, r);
            case "deleteFaceData": return deleteFaceData(u, r);
            case "getMagic": return getMagic(u);
            case "getFaceNum": return ok("成功", obj("userPhotoNum", u.analyses.size()));
            case "getCountDate": return getCountDate(u);
            case "getCountDayData": return getCountDayData(u, r);
            case "getCountAll": return getCountAll(u);
            case "getFaceYogaHallList": return hallReply(u, 0, favouriteCourses(u));
            case "postFaceYogaHallFavorite": return joinCourse(u, r.num("favorite_id"));
            case "postTrainRecord": return addFavourite(u, r.num("favorite_id"));
            case "deleteTrainRecord": return deleteFavourite(u, r.num("id"));
            case "getHomeMyTrain": return myTrainReply(u, 0, null);
            case "getHomeMyTrainByDate": return r.str("date").matches("\\d+")
                    ? categoryTrainReply(u, Integer.parseInt(r.str("date"))) : myTrainReply(u, r.num("council_id"), r.str("date"));
            case "postVideoProgress": return postVideoProgress(u, r);
            case "postVideoRecord": return postVideoRecord(u, r);
            case "getVideoFinish": return getVideoFinish(u);
            case "getUserTrainNum": return ok("成功", obj("is_member", memberCode(u), "train_nums", u.plans.size()));
            case "saveTrainSetting": return saveTrainSetting(u, r);
            case "getPlan": return getPlan(r);
            case "getWeChatPay": return createOrder(u, r, "wechat");
            case "getAliPay": return createOrder(u, r, "alipay");
            case "postShare": return postShare(u, r);
            case "postWish": return postWish(u, r);
            case "postOpinion": return postOpinion(u, r);
            default: return null;
        }
    }

    // ------------------------------------------------------------------ account

    private JsonObject getVerifyCode(Req r) {
        String phone = r.str("phone");
        if (!phone.matches("1\\d{10}")) {
            return fail(REFUSED, "请输入正确的手机号");
        }
        // No text message is sent here. The code is only stored, for five minutes, where takeCode
        // checks it and where smsCode and lastSmsCode hand it to a test.
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, new Sms(code, LocalDateTime.now().plusMinutes(5)));
        lastSmsCode = code;
        return ok("验证码已发送", null);
    }

    /** True when code is the unexpired code last sent to phone; a checked code is used up. */
    private boolean takeCode(String phone, String code) {
        Sms sms = smsCodes.get(phone);
        if (sms == null || !sms.code().equals(code) || sms.expires().isBefore(LocalDateTime.now())) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    private JsonObject postLogin(Req r) {
        String phone = r.str("phone");
        if (!takeCode(phone, r.str("verify_code"))) {
            return fail(REFUSED, "验证码错误或已过期");
        }
        User u = usersByMobile.computeIfAbsent(phone, p -> new User(++seq, p));
        if (u.cancelled) {
            return fail(ACCOUNT_CANCELLED, "您的账号已注销");
        }
        if (u.token != null) {
            usersByToken.remove(u.token);
        }
        u.token = hex(16);
        usersByToken.put(u.token, u);
        u.imei = r.str("imei");
        u.oaid = r.str("oaid");
        u.loginDays.add(LocalDate.now());
        return ok("登录成功", loginData(u));
    }

    private JsonObject loginData(User u) {
        JsonObject info = obj("id", u.id, "token", u.token, "mobile", u.mobile, "ismember", memberCode(u));
        JsonObject data = info.deepCopy();
        data.add("userinfo", info);
        return data;
    }

    /**
     * Sends a verification code to the phone: the login screen's "get code" (flag "") and the bind
     * screen's (flag "changemobile", refused for a phone another account already uses).
     */
    private JsonObject postRegister(Req r) {
        String phone = r.str("phone");
        if ("changemobile".equals(r.str("verify_code")) && usersByMobile.containsKey(phone)) {
            return fail(REFUSED, "该手机号已绑定其他账号");
        }
        return getVerifyCode(r);
    }

    /** Binds the checked phone to the signed-in account. */
    private JsonObject postResetPassword(User u, Req r) {
        String phone = r.str("phone");
        User other = usersByMobile.get(phone);
        if (other != null && other != u) {
            return fail(REFUSED, "该手机号已绑定其他账号");
        }
        if (!takeCode(phone, r.str("verify_code"))) {
            return fail(REFUSED, "验证码错误或已过期");
        }
        usersByMobile.remove(u.mobile);
        u.mobile = phone;
        usersByMobile.put(phone, u);
        return ok("绑定成功", null);
    }

    /** Cancels the signed-in account: its session ends and its phone can no longer sign in. */
    private JsonObject cancelAccount(User u) {
        u.cancelled = true;
        usersByToken.remove(u.token);
        u.token = null;
        return ok("账号已注销", null);
    }

    private JsonObject reportDevice(Req r) {
        User u = usersByToken.get(r.token);
        if (u != null) {
            u.imei = r.str("imei");
            u.agentId = r.str("agent_id");
        } else {
            anonymousDevices.add(r.str("imei") + "/" + r.str("agent_id"));
        }
        return ok("上报成功", null);
    }

    private JsonObject getUserInfo(User u) {
        return ok("成功", obj("mobile", u.mobile, "ismember", memberCode(u),
                "endtime", u.isMember() ? u.memberUntil.format(MINUTE) : "",
                "member_name", u.isMember() ? u.memberName : "", "login_days", String.valueOf(u.loginDays.size()),
                "play_nums", u.trainLogs.size(), "collection_nums", u.favourites.size()));
    }

    // ------------------------------------------------------------------ uploads, photos, face analysis

    private JsonObject uploadFile(Req r) throws IOException {
        if (r.fileBytes == null || r.fileBytes.length == 0) {
            return fail(REFUSED, "请选择要上传的文件");
        }
        String safeName = r.fileName == null ? "file" : r.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "uploads/" + (++seq) + "_" + safeName;
        Path file = uploadDir.resolve(path.substring("uploads/".length()));
        Files.write(file, r.fileBytes);
        file.toFile().deleteOnExit();
        uploads.put(path, new Upload(path, file));
        return ok("上传成功", obj("url", path));
    }

    /** The upload a source names: its path as returned by uploadFile, with or without a host. */
    private Upload findUpload(String source) {
        int at = source.indexOf("uploads/");
        return at < 0 ? null : uploads.get(source.substring(at));
    }

    private JsonObject getFaceAnalysis(User u, Req r) throws IOException {
        Upload up = findUpload(r.str("source"));
        if (up == null) {
            return fail(REFUSED, "图片不存在，请重新上传");
        }
        FaceAnalyzer.Metrics m = FaceAnalyzer.analyze(Files.readAllBytes(up.file()));
        if (m == null) {
            return fail(REFUSED, "未识别到人脸，请上传清晰的正脸照片");
        }
        Analysis a = new Analysis(++seq, up.path(), m, LocalDateTime.now());
        u.analyses.add(a);
        return ok("分析完成", obj("id", String.valueOf(a.id())));
    }

    private Analysis findAnalysis(User u, int id) {
        for (Analysis a : u.analyses) {
            if (a.id() == id) return a;
        }
        return null;
    }

    private JsonObject deleteAnalysis(User u, int id) {
        Analysis a = findAnalysis(u, id);
        if (a == null) {
            return fail(REFUSED, "记录不存在");
        }
        u.analyses.remove(a);
        return ok("删除成功", null);
    }

    private JsonObject getFaceHistory(User u) {
        JsonArray list = new JsonArray();
        for (int i = u.analyses.size() - 1; i >= 0; i--) {
            Analysis a = u.analyses.get(i);
            list.add(obj("id", a.id(), "photo", a.path(), "time", a.time().format(MINUTE),
                    "score", a.m().score(), "age", a.m().age()));
        }
        return ok("成功", list);
    }

    /** The full report of one of the user's analyses; face_shape is not used. */
    private JsonObject getFaceData(User u, Req r) {
        Analysis a = findAnalysis(u, r.num("source"));
        if (a == null) {
            return fail(REFUSED, "没有找到测脸记录");
        }
        FaceAnalyzer.Metrics m = a.m();
        JsonObject attributes = obj(
                "beauty", obj("male_score", (double) m.score()),
                "age", obj("value", m.age()),
                "skinstatus", obj("health", round1(Math.max(0, 100 - problemCount(m) * 8.0)), "stain", round1(m.dark * 100),
                        "dark_circle", round1(Math.max(0, 130 - m.brightness) / 1.3), "acne", round1(Math.max(0, m.redness))),
                "emotion", emotion(m));
        JsonObject skin = obj("skin_type", obj("skin_type", m.skinType()));
        int pores = m.pores();
        skin.add("pores_forehead", obj("value", pores == 1 && m.rows[0] > 0.3 ? 1 : 0));
        skin.add("pores_left_cheek", obj("value", pores == 1 && m.cols[0] + m.cols[1] > 0.35 ? 1 : 0));
        skin.add("pores_right_cheek", obj("value", pores == 1 && m.cols[3] + m.cols[4] > 0.35 ? 1 : 0));
        skin.add("pores_jaw", obj("value", pores == 1 && m.rows[2] > 0.3 ? 1 : 0));
        for (Map.Entry<String, Integer> e : problems(m).entrySet()) {
            if (!e.getKey().equals("pores") && !e.getKey().equals("blackhead")) skin.add(e.getKey(), obj("value", e.getValue()));
        }
        skin.add("left_eyelids", obj("value", m.leftRight > 0 ? 1 : 0));
        skin.add("right_eyelids", obj("value", m.leftRight < 0 ? 1 : 0));
        JsonObject collections = new JsonObject();
        for (JsonElement region : seed.getAsJsonArray("regions")) {
            for (JsonElement key : region.getAsJsonObject().getAsJsonArray("keys")) {
                JsonArray list = new JsonArray();
                for (JsonObject c : coursesOf(region.getAsJsonObject().get("id").getAsInt())) {
                    list.add(courseItem(c, u));
                }
                collections.add(key.getAsString(), list);
            }
        }
        int eyes = m.eyePouch() + m.darkCircle() + m.crowsFeet() + m.eyeFinelines();
        int wrinkles = m.foreheadWrinkle() + m.glabellaWrinkle() + m.nasolabialFold();
        int face = m.acne() + m.skinSpot() + m.mole() + m.blackhead();
        JsonObject siteConfig = obj("pores", obj("show_nums", String.valueOf(pores * 4)), "eyes", obj("show_nums", String.valueOf(eyes)),
                "wrinkles", obj("show_nums", String.valueOf(wrinkles)), "face", obj("show_nums", String.valueOf(face)),
                "facial", obj("show_nums", "8"));
        return ok("成功", obj("photo_url", a.path(),
                "detect", obj("faces", array(obj("attributes", attributes))),
                "skinanalyze", skin,
                "facialfeatures", facialFeatures(m),
                "collections", collections,
                "site_config", siteConfig,
                "jump_where", u.isMember() ? "1" : "0",
                "year", a.time().getYear() + "年",
                "date", a.time().getMonthValue() + "月" + a.time().getDayOfMonth() + "日"));
    }

    /** Each problem the analysis checks: 1 found, 0 not. */
    private static Map<String, Integer> problems(FaceAnalyzer.Metrics m) {
        Map<String, Integer> p = new LinkedHashMap<>();
        p.put("eye_pouch", m.eyePouch());
        p.put("dark_circle", m.darkCircle());
        p.put("forehead_wrinkle", m.foreheadWrinkle());
        p.put("crows_feet", m.crowsFeet());
        p.put("eye_finelines", m.eyeFinelines());
        p.put("glabella_wrinkle", m.glabellaWrinkle());
        p.put("nasolabial_fold", m.nasolabialFold());
        p.put("acne", m.acne());
        p.put("skin_spot", m.skinSpot());
        p.put("mole", m.mole());
        p.put("blackhead", m.blackhead());
        p.put("pores", m.pores());
        return p;
    }

    private static int problemCount(FaceAnalyzer.Metrics m) {
        int n = 0;
        for (int v : problems(m).values()) n += v;
        return n;
    }

    private JsonObject emotion(FaceAnalyzer.Metrics m) {
        double happiness = round1(Math.min(100, m.brightness / 2.55));
        double sadness = round1((100 - happiness) * m.dark);
        double anger = round1(Math.min(100 - happiness - sadness, Math.max(0, m.redness) / 2));
        return obj("happiness", happiness, "sadness", sadness, "anger", anger, "disgust", 0.0, "fear", 0.0,
                "surprise", 0.0, "neutral", round1(100 - happiness - sadness - anger));
    }

    private JsonObject facialFeatures(FaceAnalyzer.Metrics m) {
        String[] faces = {"长脸", "鹅蛋脸", "圆脸", "方脸"};
        String face = faces[m.aspect < 0.75 ? 0 : m.aspect < 0.85 ? 1 : m.aspect < 0.95 ? 2 : 3];
        int pick = (int) Math.round(m.edges + m.brightness);
        JsonObject parts = new JsonObject();
        String[][] thirds = {{"one_part", "faceup"}, {"two_part", "facemid"}, {"three_part", "facedown"}};
        for (int i = 0; i < 3; i++) {
            parts.add(thirds[i][0], obj(thirds[i][1] + "_result", proportion(m.rows[i] * 3),
                    thirds[i][1] + "_length", round1(m.rows[i] * 100), thirds[i][1] + "_ratio", round1(m.rows[i] * 3)));
        }
        JsonObject eyes = new JsonObject();
        String[][] strips = {{"five_eye", "lefteye_empty", "0"}, {"one_eye", "righteye_empty", "4"}, {"three_eye", "eyein", "2"}};
        for (String[] s : strips) {
            double share = m.cols[Integer.parseInt(s[2])];
            eyes.add(s[0], obj(s[1] + "_result", proportion(share * 5), s[1] + "_length", round1(share * 100),
                    s[1] + "_ratio", round1(share * 5)));
        }
        return obj("face", obj("face_type", face),
                "jaw", obj("jaw_type", new String[]{"圆下巴", "尖下巴", "方下巴"}[pick % 3]),
                "eyebrow", obj("eyebrow_type", new String[]{"平眉", "弯眉", "挑眉", "粗眉"}[pick % 4]),
                "eyes", obj("eyes_type", new String[]{"杏眼", "桃花眼", "丹凤眼", "圆眼"}[(pick / 3) % 4]),
                "nose", obj("nose_type", new String[]{"标准鼻", "小巧鼻", "挺拔鼻"}[(pick / 4) % 3]),
                "mouth", obj("mouth_type", new String[]{"标准唇", "薄唇", "厚唇"}[(pick / 5) % 3]),
                "three_parts", parts, "five_eyes", eyes,
                "golden_triangle", round1(60 + (m.brightness - 128) / 10));
    }

    private static String proportion(double ratio) {
        return ratio > 1.1 ? "偏长" : ratio < 0.9 ? "偏短" : "标准";
    }

    private JsonObject getUserFace(User u, Req r) {
        Upload up = findUpload(r.str("source"));
        if (up == null) {
            return fail(REFUSED, "图片不存在，请重新上传");
        }
        Photo p = new Photo(++seq, up.path(), LocalDateTime.now());
        u.photos.add(p);
        return ok("保存成功", obj("face_image", p.path(), "createtime", p.time().format(TIME)));
    }

    private JsonObject deleteFaceData(User u, Req r) {
        int id = r.num("id");
        if (!u.photos.removeIf(p -> p.id() == id)) {
            return fail(REFUSED, "照片不存在");
        }
        return ok("删除成功", null);
    }

    private JsonObject getMagic(User u) {
        JsonArray list = new JsonArray();
        Set<LocalDate> days = new TreeSet<>();
        for (Photo p : u.photos) {
            list.add(obj("id", p.id(), "face_image", p.path(), "createtime", p.time().format(TIME)));
            days.add(p.time().toLocalDate());
        }
        return ok("成功", obj("days", days.size(), "total", u.photos.size(), "list", list));
    }

    /** The days with an analysis, newest first, then the entry of the last tab, the face history. */
    private JsonObject getCountDate(User u) {
        Set<LocalDate> days = new TreeSet<>(Comparator.reverseOrder());
        for (Analysis a : u.analyses) {
            days.add(a.time().toLocalDate());
        }
        JsonArray list = new JsonArray();
        for (LocalDate d : days) {
            list.add(obj("name", d.getMonthValue() + "月" + d.getDayOfMonth() + "日", "day", d.toString()));
        }
        if (!days.isEmpty()) {
            list.add(obj("name", "历史记录", "day", "")); // the last tab opens the face history
        }
        return ok("成功", list);
    }

    private JsonObject getCountDayData(User u, Req r) {
        Analysis last = null;
        for (Analysis a : u.analyses) {
            if (a.time().toLocalDate().toString().equals(r.str("train_date"))) last = a;
        }
        if (last == null) {
            return fail(REFUSED, "当天没有测脸记录");
        }
        FaceAnalyzer.Metrics m = last.m();
        int found = problemCount(m);
        return ok("成功", obj("facepp_id", last.id(), "createtime", last.time().format(TIME), "age", m.age(), "score", m.score(),
                "userimage", last.path(), "username", u.mobile, "useridcard", String.valueOf(u.id),
                "remark", found == 0 ? "皮肤状态良好" : "发现" + found + "项问题",
                "blackhead", m.blackhead(), "acne", m.acne(), "skin_spot", m.skinSpot(), "forehead_wrinkle", m.foreheadWrinkle(),
                "nasolabial_fold", m.nasolabialFold(), "pores", m.pores(), "eye_pouch", m.eyePouch()));
    }

    private JsonObject getCountAll(User u) {
        int[] n = new int[7];
        for (Analysis a : u.analyses) {
            FaceAnalyzer.Metrics m = a.m();
            n[0] += m.nasolabialFold();
            n[1] += m.pores();
            n[2] += m.eyePouch();
            n[3] += m.foreheadWrinkle();
            n[4] += m.skinSpot();
            n[5] += m.acne();
            n[6] += m.blackhead();
        }
        return ok("成功", obj("nasolabial_fold_num", String.valueOf(n[0]), "pores_num", String.valueOf(n[1]),
                "eye_pouch_num", String.valueOf(n[2]), "forehead_wrinkle_num", String.valueOf(n[3]),
                "skin_spot_num", String.valueOf(n[4]), "acne_num", String.valueOf(n[5]), "blackhead_num", String.valueOf(n[6])));
    }

    // ------------------------------------------------------------------ courses, favourites, training

    private JsonObject getRegion() {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("regions")) {
            JsonObject region = e.getAsJsonObject();
            list.add(obj("id", region.get("id").getAsInt(), "name", region.get("name").getAsString(),
                    "bg_image", region.get("bg_image").getAsString(), "nums", coursesOf(region.get("id").getAsInt()).size()));
        }
        return ok("成功", list);
    }

    private JsonObject region(int id) {
        for (JsonElement e : seed.getAsJsonArray("regions")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** The courses of a region; every course for 0 or 9999. */
    private List<JsonObject> coursesOf(int regionId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (regionId <= 0 || regionId == ALL_REGIONS || c.get("region_id").getAsInt() == regionId) list.add(c);
        }
        return list;
    }

    private JsonObject course(int id) {
        for (JsonObject c : coursesOf(0)) {
            if (c.get("id").getAsInt() == id) return c;
        }
        return null;
    }

    private JsonObject courseOfVideo(int videoId) {
        for (JsonObject c : coursesOf(0)) {
            for (JsonElement v : c.getAsJsonArray("videos")) {
                if (v.getAsJsonObject().get("id").getAsInt() == videoId) return c;
            }
        }
        return null;
    }

    /** The user's courses: favourites, then the ones opened from the home page. */
    private List<JsonObject> favouriteCourses(User u) {
        Set<Integer> mine = new LinkedHashSet<>(u.favourites.keySet());
        mine.addAll(u.practising);
        List<JsonObject> list = new ArrayList<>();
        for (int id : mine) {
            list.add(course(id));
        }
        return list;
    }

    /** A course as the lists show it: lessons count as collection, the first lesson as its video. */
    private JsonObject courseItem(JsonObject c, User u) {
        JsonObject item = c.deepCopy();
        JsonArray videos = item.remove("videos").getAsJsonArray();
        int id = c.get("id").getAsInt();
        Integer record = u == null ? null : u.favourites.get(id);
        item.addProperty("collection", videos.size());
        item.addProperty("video_url", videos.size() == 0 ? "" : videos.get(0).getAsJsonObject().get("video_url").getAsString());
        item.addProperty("train_collection_id", record == null ? 0 : record);
        item.addProperty("study_num", c.get("study_num").getAsInt() + studiedBy(id));
        return item;
    }

    /** How many users have trained a lesson of the course. */
    private int studiedBy(int courseId) {
        int n = 0;
        for (User u : usersByMobile.values()) {
            if (u.trainLogs.stream().anyMatch(t -> t.courseId() == courseId)) n++;
        }
        return n;
    }

    private JsonObject hallReply(User u, int type, List<JsonObject> courses) {
        JsonArray list = new JsonArray();
        for (JsonObject c : courses) {
            list.add(courseItem(c, u));
        }
        return ok("成功", obj("type", type, "is_wish", u != null && u.wish >= 0 ? 1 : 0, "list", list));
    }

    private JsonObject getFaceYogaHall(Req r) {
        int councilId = r.num("council_id");
        if (councilId > 0 && councilId != ALL_REGIONS && region(councilId) == null) {
            return fail(REFUSED, "分类不存在");
        }
        List<JsonObject> all = coursesOf(councilId);
        int from = Math.max(0, r.num("page") - 1) * PAGE_SIZE;
        return hallReply(usersByToken.get(r.token), councilId, all.subList(Math.min(from, all.size()), Math.min(from + PAGE_SIZE, all.size())));
    }

    private JsonObject addFavourite(User u, int courseId) {
        if (course(courseId) == null) {
            return fail(REFUSED, "课程不存在");
        }
        if (u.favourites.containsKey(courseId)) {
            return ok("已收藏", null);
        }
        u.favourites.put(courseId, ++seq);
        return ok("收藏成功", null);
    }

    /** A course the user opened: it joins their courses in practice, without being a favourite. */
    private JsonObject joinCourse(User u, int courseId) {
        if (course(courseId) == null) {
            return fail(REFUSED, "课程不存在");
        }
        u.practising.add(courseId);
        return ok("已加入在练课程", null);
    }

    private JsonObject deleteFavourite(User u, int courseId) {
        boolean favourite = u.favourites.remove(courseId) != null;
        boolean practised = u.practising.remove(courseId);
        if (!favourite && !practised) {
            return fail(REFUSED, "未收藏该课程");
        }
        return ok("已取消收藏", null);
    }

    /** Details of the course favorite_id (or id when favorite_id names none), with the user's progress. */
    private JsonObject getFaceYogaHallDetails(Req r) {
        User u = usersByToken.get(r.token);
        JsonObject c = course(r.num("favorite_id"));
        if (c == null) c = course(r.num("id"));
        if (c == null) {
            return fail(REFUSED, "课程不存在");
        }
        int courseId = c.get("id").getAsInt();
        JsonArray videos = c.getAsJsonArray("videos");
        JsonArray list = new JsonArray();
        int done = 0;
        for (int i = 0; i < videos.size(); i++) {
            JsonObject v = videos.get(i).getAsJsonObject().deepCopy();
            int progress = u == null ? 0 : u.videoProgress.getOrDefault(v.get("id").getAsInt(), 0);
            if (progress >= 100) done++;
            v.addProperty("effect", c.get("effect").getAsString());
            v.addProperty("study_num", c.get("study_num").getAsInt() + studiedBy(courseId));
            v.addProperty("position", i + 1);
            v.addProperty("progress", progress);
            v.addProperty("is_read", progress > 0 ? 1 : 0);
            v.addProperty("createtime", 0);
            list.add(v);
        }
        int finished = 0;
        if (u != null) {
            for (JsonObject f : favouriteCourses(u)) {
                if (finishedCourse(u, f)) finished++;
            }
        }
        JsonObject first = videos.size() == 0 ? new JsonObject() : videos.get(0).getAsJsonObject();
        return ok("成功", obj("bg", obj("image", c.get("image").getAsString(), "video_url", first.has("video_url") ? first.get("video_url").getAsString() : ""),
                "duration", c.get("duration").getAsString(), "effect", c.get("effect").getAsString(),
                "share_image", c.get("share_image").getAsString(), "curr_count", done, "finish_count", finished,
                "is_collection", u != null && u.favourites.containsKey(courseId) ? 1 : 0, "list", list));
    }

    private boolean finishedCourse(User u, JsonObject c) {
        for (JsonElement v : c.getAsJsonArray("videos")) {
            if (u.videoProgress.getOrDefault(v.getAsJsonObject().get("id").getAsInt(), 0) < 100) return false;
        }
        return true;
    }

    private JsonObject getHomeRecommend() {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("regions")) {
            list.add(recommendGroup(e.getAsJsonObject(), "collection_vip_list"));
        }
        return ok("成功", list);
    }

    private JsonObject recommendGroup(JsonObject region, String listKey) {
        JsonArray courses = new JsonArray();
        StringBuilder ids = new StringBuilder();
        for (JsonObject c : coursesOf(region.get("id").getAsInt())) {
            courses.add(courseItem(c, null));
            ids.append(ids.length() == 0 ? "" : ",").append(c.get("id").getAsInt());
        }
        return obj("id", region.get("id").getAsInt(), "name", region.get("name").getAsString(),
                "bg_image", region.get("bg_image").getAsString(), "title_image", region.get("bg_image").getAsString(),
                "weigh", region.get("id").getAsInt(), "status", "normal", "status_text", "正常",
                "collection_vip_ids", ids.toString(), listKey, courses);
    }

    private JsonObject getHomeRecommendAll(Req r) {
        JsonObject region = region(r.num("council_id"));
        if (region == null) {
            return fail(REFUSED, "分类不存在");
        }
        return ok("成功", recommendGroup(region, "list"));
    }

    /** The home page's course tabs send a category in place of the date: 9999 all, 11111 newest first, else a region. */
    private JsonObject categoryTrainReply(User u, int category) {
        List<JsonObject> courses = coursesOf(category == 11111 ? ALL_REGIONS : category);
        if (category == 11111) {
            courses.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : courses) {
            JsonObject item = courseItem(c, u);
            item.addProperty("train_id", c.get("id").getAsInt());
            item.addProperty("is_train", 0);
            item.addProperty("is_plan_finish", 0);
            item.addProperty("type", 1);
            list.add(item);
        }
        return ok("成功", list);
    }

    /** The user's courses as training items; with a date, only those trained that day. */
    private JsonObject myTrainReply(User u, int councilId, String date) {
        JsonArray list = new JsonArray();
        for (JsonObject c : favouriteCourses(u)) {
            int courseId = c.get("id").getAsInt();
            if (councilId > 0 && councilId != ALL_REGIONS && c.get("region_id").getAsInt() != councilId) continue;
            if (date != null && date.matches("\\d{4}-\\d{2}-\\d{2}") && u.trainLogs.stream()
                    .noneMatch(t -> t.courseId() == courseId && t.time().toLocalDate().toString().equals(date))) continue;
            JsonObject item = courseItem(c, u);
            boolean finished = finishedCourse(u, c);
            item.addProperty("train_id", courseId);
            item.addProperty("first_image", c.get("image").getAsString());
            item.addProperty("first_video_url", item.get("video_url").getAsString());
            item.addProperty("is_train", finished ? 1 : 0);
            item.addProperty("is_plan_finish", finished ? 1 : 0);
            item.addProperty("type", 1);
            list.add(item);
        }
        return ok("成功", list);
    }

    private JsonObject postVideoProgress(User u, Req r) {
        int videoId = r.num("video_id");
        if (courseOfVideo(videoId) == null) {
            return fail(REFUSED, "视频不存在");
        }
        u.videoProgress.merge(videoId, "1".equals(r.str("train_status")) ? 100 : 50, Math::max);
        return ok("进度已保存", null);
    }

    private JsonObject postVideoRecord(User u, Req r) {
        int videoId = r.num("video_id");
        JsonObject c = courseOfVideo(videoId);
        if (c == null) {
            return fail(REFUSED, "视频不存在");
        }
        u.trainLogs.add(new TrainLog(videoId, c.get("id").getAsInt(), LocalDateTime.now()));
        u.videoProgress.put(videoId, 100);
        return ok("训练已记录", null);
    }

    private JsonObject getVideoFinish(User u) {
        Set<Integer> seen = new LinkedHashSet<>();
        JsonArray list = new JsonArray();
        for (TrainLog t : u.trainLogs) {
            if (t.time().toLocalDate().equals(LocalDate.now()) && seen.add(t.videoId())) {
                for (JsonElement v : course(t.courseId()).getAsJsonArray("videos")) {
                    if (v.getAsJsonObject().get("id").getAsInt() == t.videoId()) {
                        list.add(obj("id", t.videoId(), "name", v.getAsJsonObject().get("name").getAsString()));
                    }
                }
            }
        }
        return ok("成功", list);
    }

    /**
     * The plan player reports through saveTrainSetting: council_id the plan (a course the user
     * practises), train_count the lesson (a video of that plan), train_period the percent watched.
     * The lesson keeps its best progress; reaching 100 counts as one training of it today.
     */
    private JsonObject saveTrainSetting(User u, Req r) {
        JsonObject plan = course(r.num("council_id"));
        if (plan == null) {
            return fail(REFUSED, "计划不存在");
        }
        if (courseOfVideo(r.num("train_count")) != plan) {
            return fail(REFUSED, "课程不存在");
        }
        int videoId = r.num("train_count");
        int percent = r.num("train_period");
        if (percent <= 0 || percent > 100) {
            return fail(REFUSED, "进度错误");
        }
        u.videoProgress.merge(videoId, percent, Math::max);
        if (percent == 100) {
            u.trainLogs.add(new TrainLog(videoId, plan.get("id").getAsInt(), LocalDateTime.now()));
        }
        return ok("进度已保存", null);
    }

    /** A plan's lessons in order (the plan is a course; the app holds non-members to the free ones). */
    private JsonObject getPlan(Req r) {
        JsonObject plan = course(r.num("id"));
        if (plan == null) {
            return fail(REFUSED, "计划不存在");
        }
        JsonArray detail = new JsonArray();
        for (JsonElement v : plan.getAsJsonArray("videos")) {
            JsonObject item = v.getAsJsonObject().deepCopy();
            item.addProperty("position", detail.size() + 1);
            detail.add(item);
        }
        return ok("成功", obj("detail", detail));
    }

    // ------------------------------------------------------------------ membership and payment

    private JsonObject vipOffer(int id) {
        for (JsonElement e : seed.getAsJsonArray("vip_orders")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject getVipOrder(Req r) {
        User u = usersByToken.get(r.token);
        JsonArray led = new JsonArray();
        for (Order o : orders.values()) {
            if (o.paid) {
                led.add("尾号" + o.user.mobile.substring(o.user.mobile.length() - 4) + " 开通了" + o.offer.get("title").getAsString());
            }
        }
        return ok("成功", obj("is_member", u == null ? 0 : memberCode(u),
                "endtime", u != null && u.isMember() ? u.memberUntil.format(MINUTE) : "",
                "ledBanner", led, "list", "my".equals(r.str("type")) ? memberPageOffers() : seed.getAsJsonArray("vip_orders")));
    }

    private JsonObject getDefaultPay() {
        JsonObject def = seed.getAsJsonObject("default_pay");
        JsonObject offer = vipOffer(def.get("id").getAsInt());
        return ok("成功", obj("id", offer.get("id").getAsInt(), "price", offer.get("price").getAsString(), "andData", def.get("andData")));
    }

    /** A new unpaid order of the VIP offer named by amount (0: the star plan); only markPaid ever pays it. */
    private JsonObject createOrder(User u, Req r, String method) {
        JsonObject offer = r.num("amount") == 0 ? seed.getAsJsonObject("star_plan") : vipOffer(r.num("amount"));
        if (offer == null) {
            return fail(REFUSED, "套餐不存在");
        }
        String no = "YG" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (++seq);
        orders.put(no, new Order(no, u, offer, method));
        String price = offer.get("price").getAsString();
        if ("alipay".equals(method)) {
            String body = "app_id=standin&out_trade_no=" + no + "&total_amount=" + price + "&subject=" + offer.get("title").getAsString();
            // The order string carries app_id standin and an MD5 of its own fields as sign, with
            // no sign_type. Alipay's app payment takes only order strings signed with the
            // merchant's RSA or RSA2 key, so the Alipay SDK cannot complete this order. It stays
            // unpaid until markPaid.
            return ok("下单成功", gson.toJsonTree(body + "&sign=" + md5(body)));
        }
        String nonce = hex(8);
        String timestamp = String.valueOf(LocalDateTime.now().atZone(ZoneId.systemDefault()).toEpochSecond());
        // WeChat Pay's app payment signs its fields with the merchant key appended and also sends
        // a package field. Here the sign is an upper-case MD5 of the fields alone and there is no
        // package field, so no payment made through WeChat can complete the order. It stays unpaid
        // until markPaid.
        String sign = md5("appid=standin&noncestr=" + nonce + "&partnerid=standin&prepayid=" + no + "&timestamp=" + timestamp).toUpperCase();
        return ok("下单成功", obj("appid", "standin", "partnerid", "standin", "prepayid", no, "noncestr", nonce,
                "timestamp", timestamp, "sign", sign));
    }

    // ------------------------------------------------------------------ member page, auto-renew, messages

    private final Set<String> cancelledSubscriptions = new LinkedHashSet<>();
    private final Map<Integer, Set<Integer>> readMessages = new HashMap<>();
    private final Map<Integer, List<JsonObject>> userMessages = new HashMap<>();

    /** The member page's list: the auto-renew offers, then the others. */
    private JsonArray memberPageOffers() {
        JsonArray list = seed.getAsJsonArray("sub_offers").deepCopy();
        list.addAll(seed.getAsJsonArray("vip_orders"));
        return list;
    }

    private JsonObject anyOffer(int id) {
        for (JsonElement e : memberPageOffers()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private boolean isSubOffer(JsonObject offer) {
        return seed.getAsJsonArray("sub_offers").contains(offer);
    }

    /** The user's paid auto-renew order that was not cancelled, or null. */
    private Order activeSubscription(User u) {
        Order active = null;
        for (Order o : orders.values()) {
            if (o.user == u && o.paid && isSubOffer(o.offer) && !cancelledSubscriptions.contains(o.no)) active = o;
        }
        return active;
    }

    private JsonObject memberRequest(String name, Req r) {
        User u = usersByToken.get(r.token);
        if (u == null) {
            return fail(NOT_LOGGED_IN, "请先登录");
        }
        switch (name) {
            case "createAliOrder": return createVipOrder(u, r, "alipay");
            case "createWeChatOrder": return createVipOrder(u, r, "wechat");
            case "cancelSubscription": return cancelSubscription(u);
            case "getMessages": return getMessages(u);
            default: return readMessage(u, r);
        }
    }

    /**
     * A new unpaid order of any member-page offer. first_gift 1 takes pre_price off, but only for a
     * user who has never paid an order (the first-order discount); the other fields only say where
     * the order came from.
     */
    private JsonObject createVipOrder(User u, Req r, String method) {
        JsonObject offer = anyOffer(r.num("amount"));
        if (offer == null) {
            return fail(REFUSED, "套餐不存在");
        }
        boolean paidBefore = orders.values().stream().anyMatch(o -> o.user == u && o.paid);
        int discount = r.num("first_gift") == 1 && !paidBefore ? offer.get("pre_price").getAsInt() : 0;
        String price = discount > 0 ? String.format("%d.00", offer.get("int_price").getAsInt() - discount) : offer.get("price").getAsString();
        String no = "YG" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (++seq);
        orders.put(no, new Order(no, u, offer, method));
        if ("alipay".equals(method)) {
            String body = "app_id=standin&out_trade_no=" + no + "&total_amount=" + price + "&subject=" + offer.get("title").getAsString()
                    + (isSubOffer(offer) ? "&product_code=CYCLE_PAY_AUTH" : "");
            // The order string is built and signed the same way as in createOrder. Auto-renew
            // offers only add product_code, so no order of either kind is paid through Alipay
            // itself.
            return ok("下单成功", gson.toJsonTree(body + "&sign=" + md5(body)));
        }
        String nonce = hex(8);
        String timestamp = String.valueOf(LocalDateTime.now().atZone(ZoneId.systemDefault()).toEpochSecond());
        String sign = md5("appid=standin&noncestr=" + nonce + "&partnerid=standin&prepayid=" + no + "&timestamp=" + timestamp
                + "&total_fee=" + price).toUpperCase();
        return ok("下单成功", obj("appid", "standin", "partnerid", "standin", "prepayid", no, "noncestr", nonce,
                "timestamp", timestamp, "sign", sign));
    }

    /** The auto-renew state: the user's subscription, else the offer they could subscribe to. */
    private JsonObject getSubOrder(Req r) {
        User u = usersByToken.get(r.token);
        JsonArray offers = seed.getAsJsonArray("sub_offers");
        Order sub = u == null ? null : activeSubscription(u);
        JsonObject offer = sub != null ? sub.offer : offers.size() > 0 ? offers.get(0).getAsJsonObject() : null;
        if (offer == null) {
            return ok("成功", obj("have_sub", 0, "is_sub", 0, "sub_id", 0));
        }
        return ok("成功", obj("have_sub", 1, "is_sub", sub != null ? 1 : 0, "sub_id", offer.get("id").getAsInt(),
                "buy_name", offer.get("title").getAsString(),
                "buy_price", offer.get("shorts").getAsString() + "￥" + offer.get("price").getAsString(),
                "endtime", u != null && u.isMember() ? u.memberUntil.format(MINUTE) : "",
                "sub_info", offer.get("sub_info").getAsString()));
    }

    /** Stops the renewal; the membership already paid runs to its end. */
    private JsonObject cancelSubscription(User u) {
        Order sub = activeSubscription(u);
        if (sub == null) {
            return fail(REFUSED, "当前没有开通自动续费");
        }
        cancelledSubscriptions.add(sub.no);
        userMessages.computeIfAbsent(u.id, k -> new ArrayList<>()).add(obj("id", ++seq,
                "msgX", "您已取消" + sub.offer.get("title").getAsString() + "的自动续费，会员权益保留至" + u.memberUntil.format(MINUTE) + "。",
                "createtime", LocalDateTime.now().format(TIME)));
        return ok("已取消自动续费", null);
    }

    /** The notices for everyone, then the user's own, newest first; is_look 1 while any is unread. */
    private List<JsonObject> messagesOf(User u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            list.add(e.getAsJsonObject());
        }
        list.addAll(userMessages.getOrDefault(u.id, List.of()));
        list.sort((a, b) -> b.get("createtime").getAsString().compareTo(a.get("createtime").getAsString()));
        return list;
    }

    private JsonObject getMessages(User u) {
        Set<Integer> read = readMessages.getOrDefault(u.id, Set.of());
        JsonArray list = new JsonArray();
        boolean unread = false;
        for (JsonObject m : messagesOf(u)) {
            JsonObject item = m.deepCopy();
            boolean look = read.contains(m.get("id").getAsInt());
            item.addProperty("is_look", look ? 1 : 0);
            unread |= !look;
            list.add(item);
        }
        return ok("成功", obj("is_look", unread ? 1 : 0, "list", list));
    }

    private JsonObject readMessage(User u, Req r) {
        Set<Integer> read = readMessages.computeIfAbsent(u.id, k -> new TreeSet<>());
        if ("all".equals(r.str("type"))) {
            for (JsonObject m : messagesOf(u)) {
                read.add(m.get("id").getAsInt());
            }
            return ok("已全部标为已读", null);
        }
        int id = r.num("id");
        if (!"one".equals(r.str("type")) || messagesOf(u).stream().noneMatch(m -> m.get("id").getAsInt() == id)) {
            return fail(REFUSED, "消息不存在");
        }
        read.add(id);
        return ok("已读", null);
    }

    // ------------------------------------------------------------------ settings, texts, the rest

    private JsonObject getSetting(Req r) {
        JsonElement text = seed.getAsJsonObject("texts").get(String.valueOf(r.num("council_id")));
        if (text == null) {
            return fail(REFUSED, "内容不存在");
        }
        return ok("成功", obj("content", text.getAsString()));
    }

    private JsonObject getBanner(Req r) {
        User u = usersByToken.get(r.token);
        int hour = LocalDateTime.now().getHour();
        String hello = hour < 11 ? "早上好" : hour < 13 ? "中午好" : hour < 18 ? "下午好" : "晚上好";
        String msg = "还没有测脸记录，快来测一测吧";
        if (u != null && !u.analyses.isEmpty()) {
            msg = "上次颜值得分 " + u.analyses.get(u.analyses.size() - 1).m().score();
        }
        return ok("成功", obj("list", seed.getAsJsonArray("banners"), "is_wish", u != null && u.wish >= 0 ? 1 : 0,
                "hello_time", hello, "username", u == null ? "游客" : u.mobile.substring(0, 3) + "****" + u.mobile.substring(7),
                "msgX", msg, "bannerTitle", seed.get("banner_title").getAsString(), "bannerTitleBtn", seed.get("banner_title_btn").getAsString()));
    }

    /** Publishes the version and returns its package, which updatePackage serves at its version_url. */
    synchronized byte[] publishUpdate(int versionCode, String versionName, boolean forced) {
        JsonArray updates = new JsonArray();
        String url = "apk/yoga-" + versionName + ".apk";
        updates.add(obj("channel", "*", "id", seed.getAsJsonArray("updates").size() + 1, "version_code", versionCode,
                "version_name", versionName, "version_content", "修复已知问题+优化使用体验", "version_type", forced ? "1" : "0",
                "version_type_text", forced ? "强制更新" : "普通更新", "version_url", url,
                "createtime", System.currentTimeMillis() / 1000));
        updates.addAll(seed.getAsJsonArray("updates"));
        seed.add("updates", updates);
        byte[] apk = ("yoga " + versionName + " (" + versionCode + ")\n").repeat(4096).getBytes(StandardCharsets.UTF_8);
        packages.put(url, apk);
        return apk;
    }

    /** The package published at version_url path, or null. */
    synchronized byte[] updatePackage(String path) {
        return packages.get(path);
    }

    /** The update for the channel, else the one for every channel ("*"). */
    private JsonObject getUpdate(Req r) {
        JsonObject pick = null;
        for (JsonElement e : seed.getAsJsonArray("updates")) {
            String channel = e.getAsJsonObject().get("channel").getAsString();
            if (channel.equals(r.str("channel")) || (pick == null && channel.equals("*"))) pick = e.getAsJsonObject();
        }
        if (pick == null) {
            return fail(REFUSED, "暂无更新");
        }
        JsonObject data = pick.deepCopy();
        data.remove("channel");
        return ok("成功", data);
    }

    private JsonObject getWish() {
        JsonArray list = seed.getAsJsonArray("wishes").deepCopy();
        for (JsonElement q : list) {
            for (JsonElement a : q.getAsJsonObject().getAsJsonArray("answer")) {
                a.getAsJsonObject().addProperty("checked", false);
            }
        }
        return ok("成功", list);
    }

    private JsonObject postWish(User u, Req r) {
        if (r.num("is_resolved") < 0) {
            return fail(REFUSED, "参数错误");
        }
        u.wish = r.num("is_resolved");
        return ok("提交成功", null);
    }

    /** Feedback from the settings page, kept with the user who sent it. */
    private JsonObject postOpinion(User u, Req r) {
        String content = r.str("content").trim();
        if (content.isEmpty()) {
            return fail(REFUSED, "请填写反馈内容");
        }
        u.opinions.add(content + (r.str("contact").isEmpty() ? "" : " (" + r.str("contact") + ")"));
        return ok("提交成功", null);
    }

    private JsonObject postShare(User u, Req r) {
        try {
            u.shareTime = Long.parseLong(r.str("share_time"));
        } catch (NumberFormatException e) {
            return fail(REFUSED, "参数错误");
        }
        return ok("分享成功", null);
    }

    // ------------------------------------------------------------------ trainings, VIP centre, star plan, wishes

    /** The paths of the older home hub; null for any other path. */
    private JsonObject handleHub(String name, Req r) {
        User u = usersByToken.get(r.token);
        switch (name) {
            case "getHomeFace": return getHomeFace();
            case "getFaceDetails": return getFaceDetails(r);
            case "getFaceRecommend": return getFaceRecommend(r);
            case "getVipBanner": return ok("成功", obj("is_get", u == null || u.rewardClaimed ? 1 : 0,
                    "is_expire", u != null && u.isMember() ? 0 : 1, "list", seed.getAsJsonArray("vip_banners")));
            case "getVipRegion": return getVipRegion();
            case "getVipHall": return getVipHall(u, r);
            case "getShareInfo": return getShareInfo(u);
            case "postBannerClick": return postBannerClick(r);
            case "getMyPlan": case "addTrain": case "replacePlan": case "addToHall": case "getHallDetails":
            case "receiveVipReward": case "postPlanRecord": case "getUserWish": case "updateUserInfo": case "submitWishes":
                break;
            default: return null;
        }
        if (u == null) {
            return fail(NOT_LOGGED_IN, "请先登录");
        }
        switch (name) {
            case "getMyPlan": return getMyPlan(u, r);
            case "addTrain": return addTrain(u, r);
            case "replacePlan": return replacePlan(u, r);
            case "addToHall": return addToHall(u, r);
            case "getHallDetails": return getHallDetails(u);
            case "receiveVipReward": return receiveVipReward(u);
            case "postPlanRecord": return postPlanRecord(u, r);
            case "getUserWish": return getUserWish(u);
            case "updateUserInfo": return updateUserInfo(u, r);
            default: return submitWishes(u, r);
        }
    }

    /** A training is a region: its courses make the weekly course list. */
    private JsonObject getHomeFace() {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("regions")) {
            list.add(training(e.getAsJsonObject(), true));
        }
        return ok("成功", list);
    }

    private JsonObject training(JsonObject region, boolean withCourses) {
        int id = region.get("id").getAsInt();
        JsonArray week = new JsonArray();
        boolean allVip = true;
        for (JsonObject c : coursesOf(id)) {
            week.add(obj("name", c.get("name").getAsString(), "duration", c.get("duration").getAsString(),
                    "collection", c.getAsJsonArray("videos").size()));
            allVip &= c.get("is_vip").getAsInt() == 1;
        }
        JsonObject t = obj("id", id, "title", region.get("name").getAsString(), "content", "pages/train_" + id + ".html",
                "image", region.get("bg_image").getAsString(), "is_vip", allVip ? 1 : 0);
        if (withCourses) t.add("weekCourse", week);
        return t;
    }

    /** The catalogue of a training: its courses, each with its lessons. */
    private JsonObject getFaceDetails(Req r) {
        if (region(r.num("train_id")) == null) {
            return fail(REFUSED, "训练不存在");
        }
        JsonArray groups = new JsonArray();
        for (JsonObject c : coursesOf(r.num("train_id"))) {
            JsonArray lessons = new JsonArray();
            for (JsonElement v : c.getAsJsonArray("videos")) {
                JsonObject video = v.getAsJsonObject();
                lessons.add(obj("id", video.get("id").getAsInt(), "name", video.get("name").getAsString(),
                        "action", video.get("action").getAsString(), "duration", video.get("duration").getAsString()));
            }
            groups.add(obj("id", c.get("id").getAsInt(), "name", c.get("name").getAsString(),
                    "duration", c.get("duration").getAsString(), "list", lessons));
        }
        return ok("成功", groups);
    }

    /** The other trainings, while the switch named by key is on. */
    private JsonObject getFaceRecommend(Req r) {
        JsonElement on = seed.getAsJsonObject("switches").get(r.str("key"));
        JsonArray list = new JsonArray();
        if (on != null && on.getAsInt() == 1) {
            for (JsonElement e : seed.getAsJsonArray("regions")) {
                if (e.getAsJsonObject().get("id").getAsInt() != r.num("train_id")) list.add(training(e.getAsJsonObject(), false));
            }
        }
        return ok("成功", list);
    }

    private JsonObject getMyPlan(User u, Req r) {
        JsonArray list = new JsonArray();
        for (int id : u.plans) {
            if (id != r.num("train_id")) list.add(training(region(id), false));
        }
        return ok("成功", list);
    }

    /** Joins a training: members keep up to 5, others 1. */
    private JsonObject addTrain(User u, Req r) {
        int id = r.num("train_id");
        if (region(id) == null) {
            return fail(REFUSED, "训练不存在");
        }
        if (u.plans.contains(id)) {
            return fail(REFUSED, "已加入该训练");
        }
        if (u.plans.size() >= (u.isMember() ? 5 : 1)) {
            return fail(REFUSED, "训练数量已达上限，请替换已有训练");
        }
        u.plans.add(id);
        return ok("加入成功", joined(u, id));
    }

    /** Puts the training in place of the joined plan plan_id. */
    private JsonObject replacePlan(User u, Req r) {
        int id = r.num("train_id");
        int at = u.plans.indexOf(r.num("plan_id"));
        if (region(id) == null || at < 0) {
            return fail(REFUSED, "训练不存在");
        }
        if (u.plans.contains(id)) {
            return fail(REFUSED, "已加入该训练");
        }
        u.plans.set(at, id);
        return ok("替换成功", joined(u, id));
    }

    /** Replaces every joined plan with the training. */
    private JsonObject addToHall(User u, Req r) {
        int id = r.num("train_id");
        if (region(id) == null) {
            return fail(REFUSED, "训练不存在");
        }
        u.plans.clear();
        u.plans.add(id);
        return ok("替换成功", joined(u, id));
    }

    /** The reply to a joined training: its first course, as the hall lists it. */
    private JsonObject joined(User u, int trainingId) {
        JsonObject detail = courseItem(coursesOf(trainingId).get(0), u);
        detail.addProperty("duration", detail.get("duration").getAsInt());
        return obj("type", trainingId, "detail", detail);
    }

    /** The lessons and minutes of the user's favourite courses. */
    private JsonObject getHallDetails(User u) {
        int lessons = 0;
        int minutes = 0;
        for (JsonObject c : favouriteCourses(u)) {
            lessons += c.getAsJsonArray("videos").size();
            minutes += c.get("duration").getAsInt();
        }
        return ok("成功", obj("total", lessons, "duration", minutes + "分钟"));
    }

    /** The VIP centre's regions, each split into free and member courses. */
    private JsonObject getVipRegion() {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("regions")) {
            JsonObject region = e.getAsJsonObject();
            list.add(obj("id", region.get("id").getAsInt(), "name", region.get("name").getAsString(),
                    "son", array(obj("id", 0, "name", "免费课程"), obj("id", 1, "name", "会员课程"))));
        }
        return ok("成功", list);
    }

    private JsonObject getVipHall(User u, Req r) {
        int regionId = r.num("region_id");
        int vip = r.num("son_id");
        if (region(regionId) == null || (vip != 0 && vip != 1)) {
            return fail(REFUSED, "分类不存在");
        }
        List<JsonObject> courses = new ArrayList<>();
        for (JsonObject c : coursesOf(regionId)) {
            if (c.get("is_vip").getAsInt() == vip) courses.add(c);
        }
        return hallReply(u, regionId, courses);
    }

    private JsonObject receiveVipReward(User u) {
        if (u.rewardClaimed) {
            return fail(REFUSED, "奖励已领取");
        }
        u.rewardClaimed = true;
        return ok("领取成功", null);
    }

    private JsonObject getShareInfo(User u) {
        JsonObject plan = seed.getAsJsonObject("star_plan");
        return ok("成功", obj("title", plan.get("title").getAsString(), "content", plan.get("content").getAsString(),
                "share_url", plan.get("share_url").getAsString(), "image", plan.get("image").getAsString(),
                "is_look", u != null && u.starPlan ? 1 : 0));
    }

    /** Records a share (status 1) or, once the plan is bought, the start of its training (status 3). */
    private JsonObject postPlanRecord(User u, Req r) {
        int status = r.num("status");
        if (status != 1 && status != 3) {
            return fail(REFUSED, "参数错误");
        }
        if (status == 3 && !u.starPlan) {
            return fail(REFUSED, "请先参与计划");
        }
        u.planRecords.add(status + ":" + r.str("plan_id"));
        return ok("已记录", null);
    }

    private JsonObject postBannerClick(Req r) {
        if (r.str("jump_url").isEmpty()) {
            return fail(REFUSED, "参数错误");
        }
        bannerClicks.merge(r.num("type") + ":" + r.str("jump_url"), 1, Integer::sum);
        return ok("成功", null);
    }

    private JsonObject updateUserInfo(User u, Req r) {
        if (r.str("username").isEmpty() || r.num("age") <= 0) {
            return fail(REFUSED, "请输入姓名和年龄");
        }
        u.name = r.str("username");
        u.age = r.num("age");
        return ok("保存成功", null);
    }

    /** The checked answers of the wish questions, comma separated; an empty list is a wish too. */
    private JsonObject submitWishes(User u, Req r) {
        List<Integer> ids = new ArrayList<>();
        for (String id : r.str("ids").split(",")) {
            if (id.isEmpty()) continue;
            if (!id.matches("\\d+") || wishAnswer(Integer.parseInt(id)) == null) {
                return fail(REFUSED, "心愿不存在");
            }
            ids.add(Integer.parseInt(id));
        }
        u.wishIds.clear();
        u.wishIds.addAll(ids);
        u.wish = ids.size();
        u.wishTime = LocalDateTime.now();
        return ok("许愿成功", null);
    }

    private String wishAnswer(int id) {
        for (JsonElement q : seed.getAsJsonArray("wishes")) {
            for (JsonElement a : q.getAsJsonObject().getAsJsonArray("answer")) {
                if (a.getAsJsonObject().get("id").getAsInt() == id) return a.getAsJsonObject().get("content").getAsString();
            }
        }
        return null;
    }

    /** The user's wishes: the first three one by one, the rest counted in more. */
    private JsonObject getUserWish(User u) {
        if (u.wishTime == null) {
            return fail(REFUSED, "还没有许愿");
        }
        JsonArray single = new JsonArray();
        for (int i = 0; i < Math.min(3, u.wishIds.size()); i++) {
            single.add(obj("content", wishAnswer(u.wishIds.get(i))));
        }
        String more = u.wishIds.size() > 3 ? "还有" + (u.wishIds.size() - 3) + "个心愿" : "";
        long wishTime = u.wishTime.atZone(ZoneId.systemDefault()).toEpochSecond();
        return ok("成功", obj("user_info", obj("id", u.id, "username", u.name, "age", u.age, "wishtime", wishTime),
                "single", single, "more", more));
    }

    // ------------------------------------------------------------------ helpers

    private JsonObject ok(String msg, JsonElement data) {
        JsonObject o = fail(OK, msg);
        if (data != null) o.add("data", data);
        return o;
    }

    private JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** A JSON object of key, value pairs. */
    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : gson.toJsonTree(v));
        }
        return o;
    }

    private static JsonArray array(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    private static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String md5(String text) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                s.append(String.format("%02x", x));
            }
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
