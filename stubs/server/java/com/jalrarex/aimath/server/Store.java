// Stand-in for the app's real server (written from the app's callers): the in-memory state,
// seeded from aimath-server-data.json, and the logic of every endpoint the app calls.
//
// Rules chosen here (the app does not fix them):
// - Scoring: choice = option index ("A"); multiple choice with a chosen option inside the answer
//   = partly right (3); fill-in = text equal to Exercise.check, ignoring spaces; free answer =
//   awaiting the teacher (4) with its ";"-joined picture URLs, or wrong (2) when "none"/empty.
//   correct_ratio = right / answers that can be graded now (status 4 left out), as "NN%".
// - Knowledge practice passes ("闯关成功") at >= 60% and earns 1/2/3 stars at >= 60/75/90%.
//   Awards on a pass: the stars above the best earlier result of that point, and the point's
//   diamonds and integral the first time it is passed. Homework and arena award nothing.
// - study_status: 0 never tried, 1 tried but not passed, 2 passed. Home "done" counts and
//   myExerciseStatistics.chapter_num count passed knowledge points.
// - studentMessageList returns messages as they were and then marks the returned ones read.
// - Lists are paged 10 per page; page 0 or 1 is the first page.
// - Passwords need at least 6 characters; SMS codes have 6 digits, last 5 minutes (setting
//   aimath.sms.code.seconds), one use.
package com.jalrarex.aimath.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrarex.aimath.server.Data.Article;
import com.jalrarex.aimath.server.Data.Chapter;
import com.jalrarex.aimath.server.Data.Contest;
import com.jalrarex.aimath.server.Data.Exam;
import com.jalrarex.aimath.server.Data.Exercise;
import com.jalrarex.aimath.server.Data.Goods;
import com.jalrarex.aimath.server.Data.Grade;
import com.jalrarex.aimath.server.Data.Item;
import com.jalrarex.aimath.server.Data.Message;
import com.jalrarex.aimath.server.Data.Point;
import com.jalrarex.aimath.server.Data.Record;
import com.jalrarex.aimath.server.Data.Region;
import com.jalrarex.aimath.server.Data.Social;
import com.jalrarex.aimath.server.Data.User;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Each request goes through call(), which finds the handler by path, turns the token header into
 * r.user through tokens and users, runs the handler, and wraps either its result or a Fail into a
 * code, msg and data envelope. Both call() and file() are synchronized, so every handler reads and
 * changes the shared maps and lists under one lock. The constructor indexes the seed by id, builds
 * the served files, and puts the seeded homework into exams, raising nextExam past their ids. Only
 * then does it replay the seeded answers through submit, knowledgeSubmit and arenaSubmit, so
 * seeded records, progress and awards come from the same scoring as live answers. routes() is
 * registered last.
 */
final class Store {
    private static final long DAY = 24L * 3600 * 1000;
    private static final int PAGE = 10;
    private static final String[] TYPES = {"", "单选题", "多选题", "填空题", "解答题"};
    private static final String[] LEVELS = {"未定级", "一级 学徒", "二级 新秀", "三级 能手", "四级 高手", "五级 达人", "六级 大师"};

    /** A refused call: code other than "200", msg shown by the app. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class Blob {
        final String type;
        final byte[] bytes;

        Blob(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** One call: query and body parameters, the token header, an uploaded "file" part. */
    static final class Req {
        final Map<String, String> p = new LinkedHashMap<>();
        final String token;
        String fileName, fileType;
        byte[] fileBytes;
        User user;
        String msg = "成功";

        Req(String token) {
            this.token = token == null ? "" : token.trim();
        }

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v;
        }

        int i(String key) {
            return num(s(key));
        }

        User me() {
            if (user == null) {
                throw new Fail("401", "登录已失效，请重新登录");
            }
            return user;
        }
    }

    private interface Handler {
        Object on(Req r);
    }

    private static final class Code {
        final String value;
        final long until;

        Code(String value, long until) {
            this.value = value;
            this.until = until;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final SmsGateway sms;
    private final String base;
    private final Random random = new Random();
    private final long start = System.currentTimeMillis();
    private final Data.Seed d;
    private final Map<Integer, Grade> grades = new LinkedHashMap<>();
    private final Map<Integer, Region> regions = new LinkedHashMap<>();
    private final Map<Integer, Chapter> chapters = new LinkedHashMap<>();
    private final Map<Integer, Point> points = new LinkedHashMap<>();
    private final Map<Integer, Exercise> exercises = new LinkedHashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Integer> pwdcodes = new HashMap<>();
    private final List<Exam> exams = new ArrayList<>();
    private final List<Record> records = new ArrayList<>();
    /** "userId:pointId" -> {study_status, best stars}. */
    private final Map<String, int[]> progress = new HashMap<>();
    /** user id -> exercise id -> time collected. */
    private final Map<Integer, LinkedHashMap<Integer, Long>> collects = new HashMap<>();
    private final Map<String, Blob> files = new HashMap<>();
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    private final List<Map<String, Object>> invites = new ArrayList<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private int nextUser, nextExam, nextRecord, nextFile;

    Store(SmsGateway sms, String base) {
        this.sms = sms;
        this.base = base;
        d = load();
        d.grades.forEach(g -> grades.put(g.id, g));
        d.regions.forEach(g -> regions.put(g.id, g));
        d.chapters.forEach(c -> chapters.put(c.id, c));
        d.points.forEach(p -> points.put(p.id, p));
        d.exercises.forEach(e -> exercises.put(e.id, e));
        for (User u : d.users) {
            users.put(u.id, u);
            nextUser = Math.max(nextUser, u.id);
            if (u.token != null) {
                tokens.put(u.token, u.id);
            }
        }
        for (Data.FileSeed f : d.files) {
            files.put(f.name, f.color != null ? new Blob("image/png", png(f.color))
                    : new Blob(f.name.endsWith(".apk") ? "application/vnd.android.package-archive"
                    : f.name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream", f.text.getBytes(StandardCharsets.UTF_8)));
        }
        d.messages.forEach(m -> m.at = ago(m.days_ago) - m.id * 60000L);
        for (Exam x : d.homework) {
            x.exam_type_id = 2;
            x.created = ago(x.start_days_ago);
            x.end = start + x.end_in_days * DAY;
            exams.add(x);
            nextExam = Math.max(nextExam, x.id);
        }
        // Seeded answers go through the same scoring as the app's submissions.
        for (Exam x : d.homework) {
            if (x.answers != null) {
                submit(x, join(x.exercise_ids), join(x.answers), join(x.times), ago(x.days_ago));
            }
        }
        for (Exam h : d.history) {
            User u = users.get(h.user_id);
            if (h.exam_type_id == 3) {
                Contest c = contest(h.ref_id);
                arenaSubmit(u, c, join(c.exercise_ids), join(h.answers), join(h.times), ago(h.days_ago));
            } else {
                List<Integer> ids = pointExercises(h.ref_id, 0).stream().map(e -> e.id).collect(Collectors.toList());
                knowledgeSubmit(u, points.get(h.ref_id), join(ids), join(h.answers), join(h.times), ago(h.days_ago));
            }
        }
        routes();
    }

    private static Data.Seed load() {
        InputStream in = Store.class.getResourceAsStream("/aimath-server-data.json");
        if (in == null) {
            throw new IllegalStateException("aimath-server-data.json is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Data.Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void routes() {
        String c = "/api/common/", s = "/api/student/", v = "/api/v1/student/";
        routes.put(c + "mobileLogin", this::mobileLogin);
        routes.put(c + "mobileVcode", this::mobileVcode);
        routes.put(c + "register", this::register);
        routes.put(c + "mobileCheck", this::mobileCheck);
        routes.put(c + "passwordNew", this::passwordNew);
        routes.put(c + "passwordModify", this::passwordModify);
        routes.put(c + "socialLogin", this::socialLogin);
        routes.put(c + "socialBindMobile", this::socialBindMobile);
        routes.put(c + "memberInfo", r -> user(r.me(), r.token));
        routes.put(c + "memberInfoUpdate", this::memberInfoUpdate);
        routes.put(c + "memberInfoComplete", this::memberInfoComplete);
        routes.put(c + "saveGradeChapterSelect", this::saveGradeChapterSelect);
        routes.put(c + "myBalance", r -> m("balance", r.me().balance));
        routes.put(s + "myExerciseStatistics", this::myExerciseStatistics);
        routes.put(c + "feedback", this::feedback);
        routes.put(c + "inviteCourser", this::inviteCourser);
        routes.put(c + "gradeList", r -> items(d.grades));
        routes.put(c + "regionList", r -> items(filter(d.regions, g -> g.pid == r.i("pid"))));
        routes.put(c + "schoolList", this::schoolList);
        routes.put(c + "chapterGradeList", this::chapterGradeList);
        routes.put(c + "chapterList", this::chapterList);
        routes.put(c + "knowledgeList", this::knowledgeList);
        routes.put(c + "knowledgeCheckpointInfo", this::knowledgeCheckpointInfo);
        routes.put(c + "knowledgeExam", this::knowledgeExam);
        routes.put(c + "knowledgeExamSubmit", this::knowledgeExamSubmit);
        routes.put(s + "index", this::index);
        routes.put(s + "indexPopup", r -> m("id", d.popup.id, "title", d.popup.title, "content", d.popup.content));
        routes.put(c + "diamondDescription", this::diamondDescription);
        routes.put(c + "versionUpgrade", this::versionUpgrade);
        routes.put(c + "fileUpload", this::fileUpload);
        routes.put(c + "goods/vip", this::goodsVip);
        routes.put(v + "order_create", this::orderCreate);
        routes.put(c + "studentExamList", this::studentExamList);
        routes.put(c + "studentExamExerciseList", this::studentExamExerciseList);
        routes.put(c + "workExamSubmit", this::workExamSubmit);
        routes.put(c + "studentExamInfo", this::studentExamInfo);
        routes.put(c + "studentExerciseHistory", this::studentExerciseHistory);
        routes.put(c + "studentExamExerciseInfo", this::studentExamExerciseInfo);
        routes.put(c + "exerciseBankCollect", this::exerciseBankCollect);
        routes.put(c + "exerciseBankCollectList", this::exerciseBankCollectList);
        routes.put(c + "exerciseBankInfo", this::exerciseBankInfo);
        routes.put(c + "studentMessageList", this::studentMessageList);
        routes.put(c + "studentNewMessageStat", r -> m("newMsgCount",
                filter(d.messages, x -> x.user_id == r.me().id && x.is_read == 0).size()));
        routes.put(c + "articleList", r -> articles(r, r.i("type") == 2 ? 2 : 1));
        routes.put(c + "articleDetail", r -> article(r.i("id"), 1, 2));
        routes.put(c + "taskList", r -> articles(r, 3));
        routes.put(c + "taskDetail", r -> article(r.i("id"), 3, 3));
        routes.put(c + "studentExerciseRanking", this::ranking);
        routes.put(v + "arena_contest_list", this::arenaList);
        routes.put(v + "arena_contest_detail", this::arenaDetail);
        routes.put(v + "arena_contest_exercise_bank", this::arenaBank);
        routes.put(v + "arena_contest_exercise_post", this::arenaPost);
    }

    /** Runs one call and returns the JSON envelope {code, msg, data}. */
    synchronized String call(String path, Req r) {
        Object data = null;
        String code = "200";
        try {
            Handler h = routes.get(path);
            if (h == null) {
                throw new Fail("404", "接口不存在");
            }
            Integer id = tokens.get(r.token);
            r.user = id == null ? null : users.get(id);
            data = h.on(r);
        } catch (Fail f) {
            code = f.code;
            r.msg = f.getMessage();
        }
        return gson.toJson(m("code", code, "msg", r.msg, "data", data));
    }

    synchronized Blob file(String name) {
        return files.get(name);
    }

    // ---- account ----

    private Object mobileLogin(Req r) {
        if (r.i("role") != 1) {
            throw fail("请使用学生账号登录");
        }
        User u = byMobile(r.s("mobile").trim());
        if (u == null) {
            throw fail("该手机号未注册");
        }
        if (!u.password.equals(r.s("password"))) {
            throw fail("密码错误");
        }
        r.msg = "登录成功";
        return user(u, login(u));
    }

    private Object mobileVcode(Req r) {
        String mobile = mobile(r);
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, new Code(code, System.currentTimeMillis() + Long.getLong("aimath.sms.code.seconds", 300) * 1000));
        sms.send(mobile, code);
        r.msg = "验证码已发送";
        return null;
    }

    private Object register(Req r) {
        String mobile = mobile(r);
        if (r.i("role") != 1) {
            throw fail("仅支持学生注册");
        }
        if (byMobile(mobile) != null) {
            throw fail("该手机号已注册");
        }
        String password = password(r);
        useCode(mobile, r.s("mobile_captcha"));
        User u = newUser(mobile, password, "", "");
        r.msg = "注册成功";
        return user(u, login(u));
    }

    private Object mobileCheck(Req r) {
        String mobile = mobile(r);
        User u = byMobile(mobile);
        if (u == null) {
            throw fail("该手机号未注册");
        }
        useCode(mobile, r.s("mobile_captcha"));
        String pwdcode = hex(32);
        pwdcodes.put(pwdcode, u.id);
        r.msg = "验证成功";
        return m("pwdcode", pwdcode);
    }

    private Object passwordNew(Req r) {
        Integer id = pwdcodes.get(r.s("pwdcode"));
        if (id == null) {
            throw fail("重置凭证无效或已使用，请重新验证手机号");
        }
        String password = password(r);
        pwdcodes.remove(r.s("pwdcode"));
        users.get(id).password = password;
        r.msg = "密码重置成功，请重新登录";
        return null;
    }

    private Object passwordModify(Req r) {
        User u = r.me();
        u.password = password(r);
        r.msg = "密码修改成功，请重新登录";
        return null;
    }

    private Object socialLogin(Req r) {
        Social so = identity(r);
        User u = users.get(so.user_id);
        r.msg = u != null ? "登录成功" : "请绑定手机号";
        return m("bindmobile", u != null, "userinfo", u == null ? null : user(u, login(u)),
                "binddata", m("type", so.type, "unionid", so.unionid, "openid", so.openid, "nickname", so.nickname, "avatar", abs(so.avatar)));
    }

    /** Links the identity to the mobile's account (existing: password must match; new: created). */
    private Object socialBindMobile(Req r) {
        String mobile = mobile(r);
        String password = password(r);
        User u = byMobile(mobile);
        if (u != null && !u.password.equals(password)) {
            throw fail("该手机号已注册，密码不正确");
        }
        Social known = social(r.s("type").trim().toLowerCase(), r.s("unionid").trim());
        if (known != null && known.user_id != 0 && (u == null || known.user_id != u.id)) {
            throw fail("该第三方账号已绑定其他手机号");
        }
        // A repeated call for a binding already made (the app retries) needs no second code.
        if (known == null || u == null || known.user_id != u.id) {
            useCode(mobile, r.s("mobile_captcha"));
        }
        Social so = identity(r);
        if (u == null) {
            u = newUser(mobile, password, so.nickname, so.avatar);
        }
        so.user_id = u.id;
        r.msg = "绑定成功";
        return user(u, login(u));
    }

    /** The social identity named by type/unionid, created unbound if new; openid/nickname/avatar refreshed. */
    private Social identity(Req r) {
        String type = r.s("type").trim().toLowerCase(), unionid = r.s("unionid").trim();
        if (!(type.equals("wechat") || type.equals("qq")) || unionid.isEmpty()) {
            throw fail("第三方授权信息不完整");
        }
        Social so = social(type, unionid);
        if (so == null) {
            so = new Social();
            so.type = type;
            so.unionid = unionid;
            d.socials.add(so);
        }
        so.openid = r.s("openid");
        if (!r.s("nickname").isEmpty()) {
            so.nickname = r.s("nickname");
        }
        if (!r.s("avatar").isEmpty()) {
            so.avatar = r.s("avatar");
        }
        return so;
    }

    private Object memberInfoUpdate(Req r) {
        User u = r.me();
        if (r.p.containsKey("avatar")) {
            if (r.s("avatar").trim().isEmpty()) {
                throw fail("请先上传头像");
            }
            u.avatar = r.s("avatar").trim();
            r.msg = "头像已更新";
        } else {
            if (r.s("realname").trim().isEmpty()) {
                throw fail("请填写真实姓名");
            }
            u.realname = r.s("realname").trim();
            u.nickname = r.s("nickname").trim();
            u.sex = r.i("sex") == 1 || r.i("sex") == 2 ? r.i("sex") : 0;
            r.msg = "资料已更新";
        }
        return user(u, r.token);
    }

    private Object memberInfoComplete(Req r) {
        User u = r.me();
        Region district = regions.get(r.i("district_id")), city = regions.get(r.i("city_id"));
        if (district == null || city == null || district.pid != city.id || city.pid != r.i("province_id")) {
            throw fail("请选择所在省市区");
        }
        if (r.s("school").trim().isEmpty()) {
            throw fail("请填写学校");
        }
        Grade g = grades.get(r.i("grade_id"));
        if (g == null) {
            throw fail("请选择年级");
        }
        if (r.s("realname").trim().isEmpty()) {
            throw fail("请填写真实姓名");
        }
        u.province_id = city.pid;
        u.city_id = city.id;
        u.district_id = district.id;
        u.school = r.s("school").trim();
        u.realname = r.s("realname").trim();
        u.sex = r.i("sex") == 1 || r.i("sex") == 2 ? r.i("sex") : 0;
        if (u.grade_id != g.id) {
            u.grade_id = g.id;
            List<Chapter> first = filter(d.chapters, c -> c.grade_id == g.id);
            u.chapter_id = first.isEmpty() ? 0 : first.get(0).id;
        }
        u.info_complete = 1;
        r.msg = "资料已完善";
        return user(u, r.token);
    }

    private Object saveGradeChapterSelect(Req r) {
        User u = r.me();
        Grade g = grades.get(r.i("grade_id"));
        Chapter c = chapters.get(r.i("chapter_id"));
        if (g == null || c == null || c.grade_id != g.id) {
            throw fail("年级或章节不存在");
        }
        u.grade_id = g.id;
        u.chapter_id = c.id;
        r.msg = "保存成功";
        return null;
    }

    private Object myExerciseStatistics(Req r) {
        User u = r.me();
        int[] t = tally(filter(records, c -> c.user_id == u.id));
        return m("chapter_num", passed(u, 0), "exercise_num", t[3], "correct_num", t[0], "correct_ratio", pct(t[0], t[3] - t[2]));
    }

    private Object feedback(Req r) {
        User u = r.me();
        if (r.s("content").trim().isEmpty()) {
            throw fail("请填写反馈内容");
        }
        feedbacks.add(m("user_id", u.id, "content", r.s("content").trim(), "created_at", time(now())));
        r.msg = "感谢你的反馈";
        return null;
    }

    private Object inviteCourser(Req r) {
        User u = r.me();
        if (r.s("require").trim().isEmpty() || r.s("date").trim().isEmpty()) {
            throw fail("请填写课程和上课日期");
        }
        invites.add(m("user_id", u.id, "require", r.s("require").trim(), "date", r.s("date").trim(), "created_at", time(now())));
        r.msg = "预约成功";
        return null;
    }

    // ---- reference data, home ----

    private Object schoolList(Req r) {
        int area = r.i("district_id") > 0 ? r.i("district_id") : r.i("city_id") > 0 ? r.i("city_id") : r.i("province_id");
        String name = r.s("name").trim();
        return items(filter(d.schools, s -> (area == 0 || within(s.district_id, area)) && s.name.contains(name)));
    }

    private Object chapterGradeList(Req r) {
        int phase = r.p.containsKey("grade_phase_id") ? r.i("grade_phase_id") : r.user != null ? phaseOfGrade(r.user.grade_id) : 0;
        return items(filter(d.grades, g -> phase <= 0 || g.phase == phase));
    }

    private Object chapterList(Req r) {
        int grade = r.p.containsKey("grade_id") ? r.i("grade_id") : r.user != null ? r.user.grade_id : 0;
        return items(filter(d.chapters, c -> c.grade_id == grade));
    }

    private Object knowledgeList(Req r) {
        User u = r.me();
        Chapter c = chapters.get(r.i("chapter_id"));
        if (c == null) {
            throw fail("章节不存在");
        }
        return filter(d.points, p -> p.chapter_id == c.id).stream().map(p -> {
            int[] pr = progress(u, p.id);
            return m("id", p.id, "name", p.name, "study_status", pr[0], "star_num", pr[1], "lock_status", locked(u, p) ? 1 : 0);
        }).collect(Collectors.toList());
    }

    private Object knowledgeCheckpointInfo(Req r) {
        Point p = open(r.user, r.i("chapter_id"));
        return m("chapter_id", p.id, "chapter_name", p.name, "chapter_abstract", p.intro, "video_path", abs(p.video),
                "video_time", p.video_time, "star_num", p.star_num, "diamond_num", p.diamond_num, "integral", p.integral);
    }

    private Object knowledgeExam(Req r) {
        Point p = open(r.me(), r.i("chapter_id"));
        return m("chapter_info", m("id", p.id, "name", p.name),
                "exercise_list", pointExercises(p.id, r.i("type_id")).stream().map(this::question).collect(Collectors.toList()));
    }

    private Object knowledgeExamSubmit(Req r) {
        User u = r.me();
        Map<String, Object> res = knowledgeSubmit(u, open(u, r.i("chapter_id")),
                r.s("exercise_bank_id_str"), r.s("answer_str"), r.s("time_str"), now());
        r.msg = (String) res.get("result");
        return res;
    }

    private Object index(Req r) {
        User u = r.me();
        List<Object> phases = new ArrayList<>();
        for (Item ph : d.phases) {
            List<Point> ps = filter(d.points, p -> phaseOfPoint(p) == ph.id);
            phases.add(m("grade_phase_id", ph.id, "grade_phase_name", ph.name, "grade_phase_chapter_total", ps.size(),
                    "garde_phase_chapter_exercise_record_total", passed(u, ph.id),
                    "grade_phase_award_star_total", ps.stream().mapToInt(p -> progress(u, p.id)[1]).sum()));
        }
        boolean work = exams.stream().anyMatch(x -> x.user_id == u.id && x.exam_type_id == 2 && x.status == 0);
        boolean task = d.articles.stream().anyMatch(a -> a.type == 3 && a.days_ago <= 7);
        return m("new_work", work ? 1 : 0, "new_task", task ? 1 : 0, "gradePhaseList", phases);
    }

    private Object diamondDescription(Req r) {
        for (Data.Text t : d.descriptions) {
            if (t.type.equals(r.s("type").trim())) {
                return m("desc_title", t.title, "desc_content", t.content);
            }
        }
        throw fail("说明不存在");
    }

    private Object versionUpgrade(Req r) {
        // The latest version whatever the installed one (r.i("versionCode")): the callers compare
        // new_version_code with it (CommonPopup says "当前已经是最新版本" itself).
        Data.Version v = d.version;
        return m("new_version", v.name, "new_version_code", v.code, "target_size", (long) files.get(v.apk).bytes.length,
                "update_log", v.log, "apk_file_url", base + "/files/" + v.apk, "constraint", v.constraint);
    }

    private Object fileUpload(Req r) {
        r.me();
        if (r.fileBytes == null || r.fileBytes.length == 0) {
            throw fail("请选择要上传的文件");
        }
        String ext = r.fileName != null && r.fileName.matches(".*\\.[A-Za-z0-9]{1,5}")
                ? r.fileName.substring(r.fileName.lastIndexOf('.')) : ".jpg";
        int id = ++nextFile;
        String name = "upload-" + id + ext;
        files.put(name, new Blob(r.fileType, r.fileBytes));
        r.msg = "上传成功";
        return m("full_path", base + "/files/" + name, "id", id);
    }

    private Object goodsVip(Req r) {
        return m("info", d.vip_info, "list", d.goods.stream()
                .map(g -> m("id", g.id, "name", g.name, "days", g.days, "price", g.price)).collect(Collectors.toList()));
    }

    /** Records an unpaid order and returns WeChat-Pay-style prepay fields; nothing is ever paid here. */
    private Object orderCreate(Req r) {
        User u = r.me();
        float price;
        try {
            price = Float.parseFloat(r.s("price").trim());
        } catch (NumberFormatException e) {
            throw fail("价格有误");
        }
        Goods g = d.goods.stream().filter(x -> x.name.equals(r.s("goods_name").trim()) && x.days == r.i("days")
                && Math.abs(x.price - price) < 0.001).findFirst().orElseThrow(() -> fail("商品信息有误"));
        String no = "AM" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (orders.size() + 1);
        Map<String, Object> o = m("appid", "wx0000stubappid", "mch_id", "1900000001", "prepay_id", "wx" + hex(30),
                "nonce_str", hex(32), "timestamp", String.valueOf(now() / 1000), "body", "AI数学-" + g.name,
                "total_fee", String.valueOf(Math.round(g.price * 100)), "out_trade_no", no, "result_code", "SUCCESS");
        StringBuilder text = new StringBuilder();
        new TreeMap<>(o).forEach((k, v) -> text.append(k).append('=').append(v).append('&'));
        o.put("sign", md5(text.append("key=stub").toString()));
        orders.add(m("user_id", u.id, "goods_id", g.id, "out_trade_no", no, "paid", false, "created_at", time(now())));
        r.msg = "订单已创建";
        return o;
    }

    // ---- knowledge practice, homework, error book, history, collections ----

    private Map<String, Object> knowledgeSubmit(User u, Point p, String ids, String answers, String times, long at) {
        Exam x = new Exam();
        x.user_id = u.id;
        x.exam_type_id = 1;
        x.ref_id = p.id;
        x.title = p.name + " 闯关练习";
        x.chapter_name = chapters.get(p.chapter_id).name;
        x.created = at;
        submit(x, ids, answers, times, at);
        return answerReply(x, u);
    }

    /** Scores the three comma-joined strings and makes them the exam's answers (new exams get an id). */
    private void submit(Exam x, String idStr, String answerStr, String timeStr, long at) {
        String[] ids = split(idStr), answers = split(answerStr), times = split(timeStr);
        if (ids.length == 0 || ids.length != answers.length || ids.length != times.length) {
            throw fail("提交的答案与题目数量不一致");
        }
        List<Exercise> list = new ArrayList<>();
        for (String id : ids) {
            Exercise e = exercises.get(num(id));
            if (e == null) {
                throw fail("题目不存在：" + id);
            }
            list.add(e);
        }
        if (x.id == 0) {
            x.id = ++nextExam;
            exams.add(x);
        }
        if (x.exercise_ids.isEmpty()) {
            list.forEach(e -> x.exercise_ids.add(e.id));
        }
        x.records = new ArrayList<>();
        x.total_time = 0;
        for (int i = 0; i < list.size(); i++) {
            Record c = new Record();
            c.id = ++nextRecord;
            c.user_id = x.user_id;
            c.exam_id = x.id;
            c.exercise_id = list.get(i).id;
            c.answer = answers[i].trim();
            c.use_time = Math.max(1, num(times[i].trim()));
            c.status = judge(list.get(i), c.answer);
            if (c.status == 4) {
                c.pics = Arrays.asList(c.answer.split(";"));
            }
            c.at = at;
            x.records.add(c);
            x.total_time += c.use_time;
        }
        records.addAll(x.records);
        x.status = 1;
        x.submitted = at;
    }

    private static int judge(Exercise e, String a) {
        switch (e.type) {
            case 1:
                return a.equalsIgnoreCase(e.answer) ? 1 : 2;
            case 2:
                if (sorted(a).equals(sorted(e.answer))) {
                    return 1;
                }
                return !a.isEmpty() && sorted(e.answer + a).equals(sorted(e.answer)) ? 3 : 2;
            case 3:
                return squash(a).equals(squash(e.check)) ? 1 : 2;
            default:
                return a.isEmpty() || a.equals("none") ? 2 : 4;
        }
    }

    /** The ExerciseAnswerEntity of a submitted knowledge/homework exam; knowledge exams update progress and award. */
    private Map<String, Object> answerReply(Exam x, User u) {
        int[] t = tally(x.records);
        int graded = t[3] - t[2], ratio = graded == 0 ? 0 : t[0] * 100 / graded;
        boolean pass = graded > 0 && ratio >= 60;
        int stars = !pass ? 0 : ratio >= 90 ? 3 : ratio >= 75 ? 2 : 1;
        int awardStars = 0, diamonds = 0, integral = 0, best = 0;
        String why = graded == 0 ? "等待老师批阅" : pass ? "未超过最好成绩" : "闯关失败";
        if (x.exam_type_id == 1) {
            Point p = points.get(x.ref_id);
            int[] pr = progress(u, p.id);
            if (pass && pr[0] != 2) {
                diamonds = p.diamond_num;
                integral = p.integral;
            }
            if (stars > pr[1]) {
                awardStars = stars - pr[1];
                best = 1;
                pr[1] = stars;
            }
            pr[0] = Math.max(pr[0], pass ? 2 : 1);
            u.star_num += awardStars;
            u.diamond_num += diamonds;
            u.integral += integral;
        } else {
            why = "作业不发放奖励";
        }
        String done = pass && x.exam_type_id == 1 ? "已领取过该知识点的奖励" : why;
        Map<String, Object> res = m("student_exam_id", x.id, "chapter_id", String.valueOf(x.ref_id), "star_num", stars,
                "result", graded == 0 ? "等待批阅" : pass ? "闯关成功" : "闯关失败", "total_time", clock(x.total_time),
                "correct_ratio", ratio + "%", "is_best", best,
                "award_star_num", awardStars, "award_star_text", awardStars > 0 ? "获得" + awardStars + "颗星星" : why,
                "award_diamond_num", diamonds, "award_diamond_text", diamonds > 0 ? "获得" + diamonds + "颗钻石" : done,
                "award_integral", integral, "award_integral_text", integral > 0 ? "获得" + integral + "积分" : done);
        return res;
    }

    private Object workExamSubmit(Req r) {
        User u = r.me();
        Exam x = myExam(u, r.i("student_exam_id"));
        if (x.exam_type_id == 3) {
            throw fail("擂台赛不能重复提交");
        }
        submit(x, r.s("exercise_bank_id_str"), r.s("answer_str"), r.s("time_str"), now());
        r.msg = "提交成功";
        return answerReply(x, u);
    }

    private Object studentExamList(Req r) {
        User u = r.me();
        String kw = r.s("keywords").trim();
        if (r.s("error_flag").trim().equals("1")) {
            int phase = r.i("grade_phase_id");
            List<Exam> list = mine(u, x -> (x.exam_type_id == 1 || x.exam_type_id == 2) && x.status == 1
                    && tally(x.records)[1] > 0 && (phase <= 0 || phaseOfExam(x) == phase) && matches(kw, x.title, x.chapter_name));
            Map<String, Object> res = page(r.i("page"), list.size(), slice(list, r.i("page")).stream().map(x -> {
                int[] t = tally(x.records);
                Map<String, Object> item = examItem(x);
                item.put("topic_num", x.exercise_ids.size());
                item.put("correct_num", t[0]);
                item.put("error_num", t[1]);
                return item;
            }).collect(Collectors.toList()));
            res.put("grade_phase_id", phase > 0 ? phase : phaseOfGrade(u.grade_id));
            res.put("count_text", "共" + list.size() + "份练习有错题");
            res.put("keywords", kw);
            return res;
        }
        int type = r.s("exam_type_id").trim().isEmpty() ? 2 : r.i("exam_type_id");
        String status = r.s("status").trim();
        List<Exam> list = mine(u, x -> x.exam_type_id == type && (status.isEmpty() || x.status == num(status))
                && matches(kw, x.title, x.chapter_name));
        Map<String, Object> res = page(r.i("page"), list.size(), slice(list, r.i("page")).stream().map(this::examItem).collect(Collectors.toList()));
        res.put("grade_phase_id", phaseOfGrade(u.grade_id));
        return res;
    }

    private Map<String, Object> examItem(Exam x) {
        return m("student_exam_id", x.id, "exam_id", x.id, "exam_title", x.title, "chapter_name", x.chapter_name,
                "exam_type_id", x.exam_type_id, "status", x.status, "status_desc", x.status == 1 ? "已完成" : "未完成",
                "start_time", day(x.created), "end_time", x.end == 0 ? "" : day(x.end), "topic_num", String.valueOf(x.exercise_ids.size()),
                "created_date", day(x.created), "correct_ratio", x.status == 1 ? ratio(x) : "", "publish_teacher", x.teacher);
    }

    private Object studentExamExerciseList(Req r) {
        User u = r.me();
        Exam x = myExam(u, r.i("student_exam_id"));
        return m("student_exam_info", examInfo(x, u), "exercise_list",
                x.exercise_ids.stream().map(id -> explain(exercises.get(id), null, u)).collect(Collectors.toList()));
    }

    private Object studentExamInfo(Req r) {
        User u = r.me();
        Exam x = myExam(u, r.i("student_exam_id"));
        List<Object> list = new ArrayList<>();
        if (x.records.isEmpty()) {
            x.exercise_ids.forEach(id -> list.add(explain(exercises.get(id), null, u)));
        } else {
            x.records.forEach(c -> list.add(explain(exercises.get(c.exercise_id), c, u)));
        }
        return m("student_exam_info", examInfo(x, u), "exercise_list", list);
    }

    private Map<String, Object> examInfo(Exam x, User u) {
        int[] t = tally(x.records);
        return m("student_exam_id", x.id, "student_member_id", u.id, "exam_type_id", x.exam_type_id,
                "judge_status", x.status == 1 && t[2] == 0 ? 1 : 0, "topic_num", String.valueOf(x.exercise_ids.size()),
                "student_name", name(u), "student_avatar", abs(u.avatar), "exam_title", x.title,
                "knowledge_point", x.exam_type_id == 1 ? points.get(x.ref_id).name : x.chapter_name,
                "submit_time", x.submitted == 0 ? "" : time(x.submitted), "wait_judge_num", String.valueOf(t[2]),
                "judge_num", String.valueOf(t[3] - t[2]), "correct_num", String.valueOf(t[0]), "error_num", String.valueOf(t[1]));
    }

    private Object studentExerciseHistory(Req r) {
        User u = r.me();
        String type = r.s("exercise_bank_type_id").trim(), kw = r.s("keywords").trim();
        List<Record> list = filter(records, c -> {
            Exercise e = exercises.get(c.exercise_id);
            return c.user_id == u.id && (type.isEmpty() || e.type == num(type) || num(type) == 1 && e.type == 2)
                    && matches(kw, plain(e.subject), chapterOf(e).name);
        });
        list.sort(Comparator.comparingLong((Record c) -> c.at).thenComparingInt(c -> c.id).reversed());
        return page(r.i("page"), list.size(), slice(list, r.i("page")).stream().map(c -> {
            Exercise e = exercises.get(c.exercise_id);
            return m("student_exercise_id", c.id, "chapter_name", chapterOf(e).name, "created_date", time(c.at),
                    "subject_title", e.subject, "answer_result", result(c.status));
        }).collect(Collectors.toList()));
    }

    private Object studentExamExerciseInfo(Req r) {
        User u = r.me();
        Record c = records.stream().filter(x -> x.id == r.i("student_exercise_id") && x.user_id == u.id)
                .findFirst().orElseThrow(() -> fail("答题记录不存在"));
        return explain(exercises.get(c.exercise_id), c, u);
    }

    private Object exerciseBankCollect(Req r) {
        User u = r.me();
        Exercise e = exercise(r.i("exercise_bank_id"));
        LinkedHashMap<Integer, Long> mine = collected(u);
        String type = r.s("type").trim();
        if (type.equals("add")) {
            r.msg = mine.containsKey(e.id) ? "已经收藏过了" : "收藏成功";
            mine.putIfAbsent(e.id, now());
        } else if (type.equals("cancel")) {
            r.msg = mine.remove(e.id) != null ? "已取消收藏" : "未收藏该题";
        } else {
            throw fail("操作类型错误");
        }
        return m("exercise_bank_id", e.id, "collect_message", r.msg, "collect_status", mine.containsKey(e.id) ? 1 : 0);
    }

    /** Not paged (the app reads one reply only): every match, newest first. */
    private Object exerciseBankCollectList(Req r) {
        User u = r.me();
        int phase = r.i("grade_phase_id");
        String kw = r.s("keywords").trim();
        List<Object> list = new ArrayList<>();
        List<Map.Entry<Integer, Long>> entries = new ArrayList<>(collected(u).entrySet());
        for (int i = entries.size() - 1; i >= 0; i--) {
            Exercise e = exercises.get(entries.get(i).getKey());
            Chapter c = chapterOf(e);
            if ((phase <= 0 || phaseOfGrade(c.grade_id) == phase) && matches(kw, plain(e.subject))) {
                list.add(m("exercise_bank_id", e.id, "exercise_bank_type_id", e.type, "subject", e.subject,
                        "created_at", time(entries.get(i).getValue()), "chapter_id", String.valueOf(c.id),
                        "grade_id", String.valueOf(c.grade_id), "grade_phase_id", String.valueOf(phaseOfGrade(c.grade_id)), "type", TYPES[e.type]));
            }
        }
        return m("keywords", kw, "count", list.size(), "grade_phase_id", phase, "list", list);
    }

    private Object exerciseBankInfo(Req r) {
        User u = r.me();
        Exercise e = exercise(r.i("exercise_bank_id"));
        Record last = null;
        for (Record c : records) {
            if (c.user_id == u.id && c.exercise_id == e.id && (last == null || c.at >= last.at)) {
                last = c;
            }
        }
        return explain(e, last, u);
    }

    // ---- messages, articles, tasks, ranking ----

    private Object studentMessageList(Req r) {
        User u = r.me();
        List<Message> list = filter(d.messages, x -> x.user_id == u.id);
        list.sort(Comparator.comparingLong((Message x) -> x.at).reversed());
        List<Message> shown = slice(list, num(r.s("page")));
        Map<String, Object> res = page(num(r.s("page")), list.size(), shown.stream().map(x -> m("from_member_avatar", abs(x.from_avatar),
                "from_member_name", x.from_name, "from_member_id", String.valueOf(x.from_id), "message_title", x.title,
                "created_at", time(x.at), "is_read", x.is_read, "type", x.type, "type_id", x.type_id)).collect(Collectors.toList()));
        shown.forEach(x -> x.is_read = 1);
        return res;
    }

    private Object articles(Req r, int type) {
        List<Article> list = filter(d.articles, a -> a.type == type);
        list.sort(Comparator.comparingInt(a -> a.days_ago));
        return page(r.i("page"), list.size(), slice(list, r.i("page")).stream().map(this::article).collect(Collectors.toList()));
    }

    private Object article(int id, int type1, int type2) {
        return article(d.articles.stream().filter(a -> a.id == id && (a.type == type1 || a.type == type2))
                .findFirst().orElseThrow(() -> fail("内容不存在")));
    }

    private Map<String, Object> article(Article a) {
        return m("id", a.id, "title", a.title, "content", a.content, "date", day(ago(a.days_ago)),
                "created_at", time(ago(a.days_ago)), "status", a.status);
    }

    /** Ranks users by their answers recorded in the window: count, right count or right ratio. */
    private Object ranking(Req r) {
        String type = r.s("type").trim(), time = r.s("time").trim();
        if (!Arrays.asList("exercise_num", "correct_num", "correct_ratio").contains(type)) {
            throw fail("排行类型错误");
        }
        long since = time.equals("week") ? now() - 7 * DAY : time.equals("month") ? now() - 30 * DAY : 0;
        if (since == 0 && !time.equals("all")) {
            throw fail("排行时间错误");
        }
        List<int[]> rows = new ArrayList<>();
        for (User u : users.values()) {
            int[] t = tally(filter(records, c -> c.user_id == u.id && c.at >= since));
            if (t[3] > 0) {
                int value = type.equals("exercise_num") ? t[3] : type.equals("correct_num") ? t[0] : pctInt(t[0], t[3] - t[2]);
                rows.add(new int[]{u.id, value, t[3]});
            }
        }
        rows.sort((a, b) -> a[1] != b[1] ? b[1] - a[1] : a[2] != b[2] ? b[2] - a[2] : a[0] - b[0]);
        return m("type", type, "time", time, "list", rows.stream().map(row -> m("realname", name(users.get(row[0])),
                "avatar", abs(users.get(row[0]).avatar), "value", row[1] + (type.equals("correct_ratio") ? "%" : "")))
                .collect(Collectors.toList()));
    }

    // ---- arena ----

    private Object arenaList(Req r) {
        return page(r.i("page"), d.contests.size(), slice(d.contests, r.i("page")).stream().map(c -> m("id", c.id,
                "title", c.title, "status", c.status, "challenger_realname", c.challenger)).collect(Collectors.toList()));
    }

    private Object arenaDetail(Req r) {
        User u = r.me();
        Contest c = contest(r.i("arena_contest_id"));
        List<Exam> takes = filter(exams, x -> x.exam_type_id == 3 && x.ref_id == c.id);
        takes.sort(Comparator.comparingInt((Exam x) -> -ratioInt(x)).thenComparingInt(x -> x.total_time));
        List<Object> members = new ArrayList<>();
        for (int i = 0; i < takes.size(); i++) {
            members.add(m("realname", name(users.get(takes.get(i).user_id)), "correct_ratio", ratio(takes.get(i)), "sort", i + 1));
        }
        return m("arena_contest_id", c.id, "member_arena_status", took(u, c) ? 1 : 0, "arena_contest_member_list", members,
                "challenger_info", m("challenger_realname", c.challenger, "challenger_avatar", abs(c.challenger_avatar),
                        "challenger_school", c.challenger_school, "challenger_correct_ratio", challengerRatio(c) + "%",
                        "challenger_use_time", clock(c.challenger_time), "challenger_correct_number", c.challenger_correct));
    }

    private Object arenaBank(Req r) {
        r.me();
        Contest c = running(r.i("arena_contest_id"));
        return m("chapter_info", m("id", c.id, "name", c.title), "exercise_list",
                c.exercise_ids.stream().map(id -> question(exercises.get(id))).collect(Collectors.toList()));
    }

    private Object arenaPost(Req r) {
        User u = r.me();
        Contest c = running(r.i("arena_contest_id"));
        if (took(u, c)) {
            throw fail("你已参加过本次擂台赛");
        }
        Map<String, Object> res = arenaSubmit(u, c, r.s("exercise_bank_id_str"), r.s("answer_str"), r.s("time_str"), now());
        r.msg = res.get("success_flag").equals(1) ? "挑战成功！" : "挑战失败，再接再厉";
        return res;
    }

    /** Wins over the challenger with a higher ratio, or the same ratio in less time. */
    private Map<String, Object> arenaSubmit(User u, Contest c, String ids, String answers, String times, long at) {
        Exam x = new Exam();
        x.user_id = u.id;
        x.exam_type_id = 3;
        x.ref_id = c.id;
        x.title = c.title;
        x.chapter_name = "擂台赛";
        x.created = at;
        submit(x, ids, answers, times, at);
        int mine = ratioInt(x), theirs = challengerRatio(c);
        boolean win = mine > theirs || mine == theirs && x.total_time < c.challenger_time;
        return m("arena_contest_id", c.id, "result", win ? "挑战成功" : "挑战失败", "total_time", clock(x.total_time),
                "success_flag", win ? 1 : 0, "correct_ratio", mine + "%", "challenger_correct_ratio", theirs + "%",
                "challenger_use_time", clock(c.challenger_time), "challenger_correct_number", String.valueOf(c.challenger_correct));
    }

    private Contest contest(int id) {
        return d.contests.stream().filter(c -> c.id == id).findFirst().orElseThrow(() -> fail("擂台赛不存在"));
    }

    private Contest running(int id) {
        Contest c = contest(id);
        if (c.status != 2) {
            throw fail(c.status == 1 ? "擂台赛尚未开始" : "擂台赛已结束");
        }
        return c;
    }

    private boolean took(User u, Contest c) {
        return exams.stream().anyMatch(x -> x.user_id == u.id && x.exam_type_id == 3 && x.ref_id == c.id);
    }

    private static int challengerRatio(Contest c) {
        return pctInt(c.challenger_correct, c.exercise_ids.size());
    }

    // ---- shapes ----

    private Map<String, Object> user(User u, String token) {
        Grade g = grades.get(u.grade_id);
        int level = Math.min(6, u.star_num / 3);
        return m("id", u.id, "token", token, "select_grade_id", u.grade_id, "select_chapter_id", u.chapter_id,
                "select_grade_name", g == null ? "" : g.name, "realname", u.realname, "nickname", u.nickname, "sex", u.sex,
                "grade_phase_id", g == null ? 0 : g.phase, "avatar", abs(u.avatar), "school", u.school, "mobile", u.mobile,
                "is_vip", u.is_vip, "diamond_num", u.diamond_num, "star_num", u.star_num, "integral", u.integral,
                "info_complete", u.info_complete, "level", level, "level_name", LEVELS[level]);
    }

    private Map<String, Object> question(Exercise e) {
        return m("exercise_bank_id", e.id, "subject", e.subject, "answer", e.answer, "exercise_bank_type_id", e.type,
                "resource", nz(e.resource), "fill_answer_check", nz(e.check), "optionList", options(e));
    }

    private static List<Object> options(Exercise e) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < e.options.size(); i++) {
            list.add(m("index", String.valueOf((char) ('A' + i)), "content", "<p>" + e.options.get(i) + "</p>"));
        }
        return list;
    }

    /** An exercise with the user's answer c (or none): the keys of ExerciseExplainEntity and AssignmentExerciseExplainEntity. */
    private Map<String, Object> explain(Exercise e, Record c, User u) {
        Point p = points.get(e.point);
        Chapter ch = chapterOf(e);
        int status = c == null ? 0 : c.status;
        List<String> pics = new ArrayList<>();
        if (c != null) {
            c.pics.forEach(s -> pics.add(abs(s)));
        }
        return m("student_exam_exercise_id", c == null ? 0 : c.id, "student_exercise_id", c == null ? 0 : c.id,
                "exercise_bank_id", e.id, "exercise_bank_type_id", e.type, "exercise_bank_type", TYPES[e.type], "type", TYPES[e.type],
                "subject", e.subject, "optionList", options(e), "answer", e.answer, "my_answer", c == null ? "" : c.answer,
                "fill_answer_check", nz(e.check), "answer_result", result(status), "answer_status", status,
                "judge_status", c != null && status != 4 ? 1 : 0, "collect_status", collected(u).containsKey(e.id) ? 1 : 0,
                "use_time", c == null ? 0 : c.use_time, "explains", nz(e.explains), "analysis", nz(e.analysis),
                "comment", nz(e.comment), "resource", nz(e.resource), "difficulty", nz(e.difficulty),
                "explain_video_path", abs(e.video), "explain_video_time", nz(e.video_time), "student_explain_pic", pics,
                "teacher_judge_pic", new ArrayList<String>(), "teacher_evaluate", "", "update_at", c == null ? "" : time(c.at),
                "chapter_name", ch.name, "knowledge_point", p.name, "grade", grades.get(ch.grade_id).name, "chapter", ch.name);
    }

    private static List<Object> items(List<? extends Item> list) {
        return list.stream().map(x -> m("id", x.id, "name", x.name)).collect(Collectors.toList());
    }

    private static Map<String, Object> page(int page, int total, List<?> list) {
        return m("currentPage", Math.max(1, page), "lastPage", Math.max(1, (total + PAGE - 1) / PAGE), "list", list);
    }

    private static <T> List<T> slice(List<T> all, int page) {
        int from = Math.min(all.size(), (Math.max(1, page) - 1) * PAGE);
        return all.subList(from, Math.min(all.size(), from + PAGE));
    }

    // ---- lookups and small rules ----

    private User byMobile(String mobile) {
        return users.values().stream().filter(u -> u.mobile.equals(mobile)).findFirst().orElse(null);
    }

    private Social social(String type, String unionid) {
        return d.socials.stream().filter(s -> s.type.equals(type) && s.unionid.equals(unionid)).findFirst().orElse(null);
    }

    private User newUser(String mobile, String password, String nickname, String avatar) {
        User u = new User();
        u.id = ++nextUser;
        u.mobile = mobile;
        u.password = password;
        u.nickname = nickname == null || nickname.isEmpty() ? "学生" + mobile.substring(7) : nickname;
        u.avatar = avatar == null ? "" : avatar;
        users.put(u.id, u);
        return u;
    }

    private String login(User u) {
        String token = hex(32);
        tokens.put(token, u.id);
        return token;
    }

    private static String mobile(Req r) {
        String mobile = r.s("mobile").trim();
        if (!mobile.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        return mobile;
    }

    private static String password(Req r) {
        String password = r.s("password");
        if (password.length() < 6) {
            throw fail("密码至少6位");
        }
        if (!password.equals(r.s("password_confirmation"))) {
            throw fail("两次输入的密码不一致");
        }
        return password;
    }

    /** Checks and consumes the SMS code of this mobile. */
    private void useCode(String mobile, String code) {
        Code c = codes.get(mobile);
        if (c == null) {
            throw fail("请先获取验证码");
        }
        if (System.currentTimeMillis() > c.until) {
            codes.remove(mobile);
            throw fail("验证码已过期，请重新获取");
        }
        if (!c.value.equals(code.trim())) {
            throw fail("验证码错误");
        }
        codes.remove(mobile);
    }

    private Point open(User u, int id) {
        Point p = points.get(id);
        if (p == null) {
            throw fail("知识点不存在");
        }
        if (locked(u, p)) {
            throw fail("该知识点需要开通VIP会员");
        }
        return p;
    }

    private static boolean locked(User u, Point p) {
        return p.vip == 1 && (u == null || u.is_vip != 1);
    }

    /** type_id 0 all, 1 choice (types 1 and 2), 3 fill-in, 4 free answer. */
    private List<Exercise> pointExercises(int point, int type) {
        return filter(d.exercises, e -> e.point == point && (type == 0 || e.type == type || type == 1 && e.type == 2));
    }

    private int[] progress(User u, int point) {
        return progress.computeIfAbsent(u.id + ":" + point, k -> new int[2]);
    }

    private int passed(User u, int phase) {
        return (int) d.points.stream().filter(p -> (phase == 0 || phaseOfPoint(p) == phase) && progress(u, p.id)[0] == 2).count();
    }

    private Exam myExam(User u, int id) {
        return exams.stream().filter(x -> x.id == id && x.user_id == u.id).findFirst().orElseThrow(() -> fail("练习不存在"));
    }

    /** The user's exams matching the test, newest first. */
    private List<Exam> mine(User u, Predicate<Exam> test) {
        List<Exam> list = filter(exams, x -> x.user_id == u.id && test.test(x));
        list.sort(Comparator.comparingLong((Exam x) -> x.created).thenComparingInt(x -> x.id).reversed());
        return list;
    }

    private Exercise exercise(int id) {
        Exercise e = exercises.get(id);
        if (e == null) {
            throw fail("题目不存在");
        }
        return e;
    }

    private LinkedHashMap<Integer, Long> collected(User u) {
        return collects.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
    }

    private Chapter chapterOf(Exercise e) {
        return chapters.get(points.get(e.point).chapter_id);
    }

    private int phaseOfGrade(int grade) {
        Grade g = grades.get(grade);
        return g == null ? 0 : g.phase;
    }

    private int phaseOfPoint(Point p) {
        return phaseOfGrade(chapters.get(p.chapter_id).grade_id);
    }

    private int phaseOfExam(Exam x) {
        return x.exercise_ids.isEmpty() ? 0 : phaseOfGrade(chapterOf(exercises.get(x.exercise_ids.get(0))).grade_id);
    }

    private boolean within(int region, int ancestor) {
        for (Region g = regions.get(region); g != null; g = regions.get(g.pid)) {
            if (g.id == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** {right, wrong or partly right, awaiting the teacher, all}. */
    private static int[] tally(Collection<Record> list) {
        int[] t = new int[4];
        for (Record c : list) {
            t[0] += c.status == 1 ? 1 : 0;
            t[1] += c.status == 2 || c.status == 3 ? 1 : 0;
            t[2] += c.status == 4 ? 1 : 0;
            t[3]++;
        }
        return t;
    }

    private static int ratioInt(Exam x) {
        int[] t = tally(x.records);
        return pctInt(t[0], t[3] - t[2]);
    }

    private static String ratio(Exam x) {
        return ratioInt(x) + "%";
    }

    private static int pctInt(int part, int whole) {
        return whole <= 0 ? 0 : part * 100 / whole;
    }

    private static String pct(int part, int whole) {
        return pctInt(part, whole) + "%";
    }

    private static String result(int status) {
        switch (status) {
            case 1:
                return "正确";
            case 2:
                return "错误";
            case 3:
                return "部分正确";
            case 4:
                return "待批阅";
            default:
                return "未作答";
        }
    }

    private String name(User u) {
        return u.realname != null && !u.realname.isEmpty() ? u.realname : u.nickname;
    }

    private String abs(String url) {
        return url == null ? "" : url.startsWith("/") ? base + url : url;
    }

    private static boolean matches(String keywords, String... texts) {
        if (keywords.isEmpty()) {
            return true;
        }
        for (String t : texts) {
            if (t != null && t.contains(keywords)) {
                return true;
            }
        }
        return false;
    }

    private static <T> List<T> filter(Collection<T> list, Predicate<T> test) {
        return list.stream().filter(test).collect(Collectors.toList());
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    private static Fail fail(String msg) {
        return new Fail("400", msg);
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String[] split(String s) {
        return s.trim().isEmpty() ? new String[0] : s.split(",", -1);
    }

    private static String join(List<?> list) {
        return list == null ? "" : list.stream().map(String::valueOf).collect(Collectors.joining(","));
    }

    private static String sorted(String s) {
        char[] c = s.toUpperCase().replaceAll("[^A-Z]", "").toCharArray();
        Arrays.sort(c);
        return new String(c).replaceAll("(.)\\1+", "$1");
    }

    private static String squash(String s) {
        return s == null ? "" : s.replaceAll("\\s+", "");
    }

    private static String plain(String html) {
        return html.replaceAll("<[^>]*>", "");
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private long now() {
        return System.currentTimeMillis();
    }

    private long ago(int days) {
        return start - days * DAY;
    }

    private static String day(long t) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
    }

    private static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    private static String clock(int seconds) {
        return seconds >= 3600 ? String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    private String hex(int length) {
        StringBuilder s = new StringBuilder();
        while (s.length() < length) {
            s.append(Integer.toHexString(random.nextInt(16)));
        }
        return s.toString();
    }

    private static String md5(String text) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                s.append(String.format("%02X", b));
            }
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 32x32 PNG of one colour ("#RRGGBB"), written by hand (no AWT). */
    private static byte[] png(String color) {
        int rgb = Integer.parseInt(color.substring(1), 16), w = 32, row = 1 + 3 * w;
        byte[] raw = new byte[w * row];
        for (int y = 0; y < w; y++) {
            for (int x = 0; x < w; x++) {
                int o = y * row + 1 + 3 * x;
                raw[o] = (byte) (rgb >> 16);
                raw[o + 1] = (byte) (rgb >> 8);
                raw[o + 2] = (byte) rgb;
            }
        }
        try {
            ByteArrayOutputStream idat = new ByteArrayOutputStream();
            DeflaterOutputStream z = new DeflaterOutputStream(idat);
            z.write(raw);
            z.close();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream s = new DataOutputStream(out);
            s.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(s, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).array());
            chunk(s, "IDAT", idat.toByteArray());
            chunk(s, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(DataOutputStream s, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        s.writeInt(data.length);
        s.write(t);
        s.write(data);
        s.writeInt((int) crc.getValue());
    }
}
