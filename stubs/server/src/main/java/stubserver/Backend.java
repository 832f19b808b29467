// Stand-in for the app's REST backend: the endpoints of app/api/StudentApi.kt and the in-memory state they
// read and change (students, levels, units and their content, games, assignments, notifications, saved items,
// activity history), seeded from stubs/server/data/seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Predicate;

final class Backend {

    private static final long DAY = 86_400L;
    private static final Set<String> LANGUAGES = Set.of("en", "ar");
    /** JSON keys under which each content type carries its id and its title. */
    private static final Map<String, String[]> KEYS = Map.of(
            "video", new String[]{"video_id", "video_title"},
            "book", new String[]{"book_id", "book_title"},
            "listening", new String[]{"listening_id", "listening_name"},
            "speaking", new String[]{"speaking_id", "speaking_name"},
            "vocabulary", new String[]{"vocabulary_id", "vocabulary_title"},
            "worksheet", new String[]{"workSheet_id", "workSheet_name"});

    /** A reply: JSON (success or error body) or raw bytes of an uploaded file. */
    static final class Reply {
        final int status;
        final JsonObject json;
        final byte[] bytes;
        final String contentType;

        Reply(int status, JsonObject json) {
            this.status = status;
            this.json = json;
            this.bytes = null;
            this.contentType = "application/json; charset=utf-8";
        }

        Reply(byte[] bytes, String contentType) {
            this.status = 200;
            this.json = null;
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    /** Ends a call with an HTTP error and the body the app parses as ErrorResp(code, message). */
    private static final class Refusal extends RuntimeException {
        final int status;
        final String code;
        final String detail;

        Refusal(int status, String code, String detail) {
            super(code);
            this.status = status;
            this.code = code;
            this.detail = detail;
        }
    }

    private interface Endpoint {
        JsonObject call(Call call);
    }

    private static final class Route {
        final String method;
        final boolean authed;
        final Endpoint endpoint;

        Route(String method, boolean authed, Endpoint endpoint) {
            this.method = method;
            this.authed = authed;
            this.endpoint = endpoint;
        }
    }

    /** One call in progress: language, parameters and the student the token belongs to. */
    private static final class Call {
        String lang;
        StubServer.Request request;
        Student student;

        String param(String name) {
            String value = request.form.get(name);
            return value != null ? value : request.query.get(name);
        }

        String required(String name) {
            String value = param(name);
            if (value == null || value.trim().isEmpty()) {
                throw new Refusal(400, "MISSING_PARAMETER", name);
            }
            return value.trim();
        }

        String optional(String name) {
            String value = param(name);
            return value == null ? "" : value.trim();
        }
    }

    private static final class Student {
        JsonObject profile;
        String password;
        int stars;
        long lastLogin;
        String avatarFile = "";
        final Set<String> completed = new LinkedHashSet<>();
        final Set<String> unlockedGames = new HashSet<>();
        final List<JsonObject> saved = new ArrayList<>();
        final List<JsonObject> assignments = new ArrayList<>();
        final List<JsonObject> notifications = new ArrayList<>();
        final List<JsonObject> history = new ArrayList<>();
        int sequence;

        String id() {
            return str(profile, "student_id");
        }
    }

    private final String base;
    private final int pageSize;
    private final long started = Instant.now().getEpochSecond();
    private final Tokens tokens;
    private final JsonObject messages;
    private final JsonArray levels;
    private final List<String> sublevelOrder = new ArrayList<>();
    private final Map<String, JsonObject> sublevels = new HashMap<>();
    private final Map<String, JsonObject> levelById = new HashMap<>();
    private final List<JsonObject> units = new ArrayList<>();
    private final Map<String, Map<String, JsonObject>> contents = new HashMap<>();
    private final List<JsonObject> games = new ArrayList<>();
    private final List<JsonObject> challenges = new ArrayList<>();
    private final Map<String, Student> studentsByName = new HashMap<>();
    private final Map<String, Student> studentsById = new HashMap<>();
    private final Map<String, byte[]> media = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();

    Backend(JsonObject seed, String base) {
        this.base = base;
        this.pageSize = seed.get("page_size").getAsInt();
        this.tokens = new Tokens(seed.get("token_lifetime_days").getAsLong() * DAY);
        this.messages = seed.getAsJsonObject("messages");
        this.levels = seed.getAsJsonArray("levels");
        List<JsonObject> sortedLevels = objects(levels);
        sortedLevels.sort(Comparator.comparingInt(l -> Integer.parseInt(str(l, "level_order"))));
        for (JsonObject level : sortedLevels) {
            levelById.put(str(level, "level_id"), level);
            List<JsonObject> subs = objects(level.getAsJsonArray("sublevels"));
            subs.sort(Comparator.comparingInt(s -> Integer.parseInt(str(s, "sublevel_order"))));
            for (JsonObject sub : subs) {
                sub.addProperty("level_id", str(level, "level_id"));
                sublevelOrder.add(str(sub, "sublevel_id"));
                sublevels.put(str(sub, "sublevel_id"), sub);
            }
        }
        units.addAll(objects(seed.getAsJsonArray("units")));
        for (Map.Entry<String, JsonElement> type : seed.getAsJsonObject("contents").entrySet()) {
            Map<String, JsonObject> byId = new LinkedHashMap<>();
            for (JsonObject item : objects(type.getValue().getAsJsonArray())) {
                byId.put(str(item, "id"), item);
            }
            contents.put(type.getKey(), byId);
        }
        games.addAll(objects(seed.getAsJsonArray("games")));
        challenges.addAll(objects(seed.getAsJsonArray("challenges")));
        for (JsonObject seeded : objects(seed.getAsJsonArray("students"))) {
            Student student = new Student();
            student.profile = seeded.deepCopy();
            student.password = str(seeded, "password");
            student.stars = Integer.parseInt(str(seeded, "stars"));
            student.lastLogin = started - seeded.get("last_login_days_ago").getAsLong() * DAY;
            seeded.getAsJsonArray("completed").forEach(e -> student.completed.add(e.getAsString()));
            seeded.getAsJsonArray("unlocked_games").forEach(e -> student.unlockedGames.add(e.getAsString()));
            for (JsonObject saved : objects(seeded.getAsJsonArray("saved"))) {
                student.saved.add(savedItem(student, str(saved, "content_id"), str(saved, "content_type"),
                        str(saved, "source"), started - saved.get("days_ago").getAsLong() * DAY));
            }
            for (JsonObject a : objects(seeded.getAsJsonArray("assignments"))) {
                a.addProperty("assigned_ts", started - a.get("assigned_days_ago").getAsLong() * DAY);
                a.addProperty("due_ts", started + a.get("due_in_days").getAsLong() * DAY);
                student.assignments.add(a);
            }
            for (JsonObject n : objects(seeded.getAsJsonArray("notifications"))) {
                n.addProperty("addition_ts", String.valueOf(started - n.get("days_ago").getAsLong() * DAY));
                student.notifications.add(n);
            }
            for (JsonObject h : objects(seeded.getAsJsonArray("history"))) {
                long ts = started - h.get("days_ago").getAsLong() * DAY;
                addHistory(student, str(h, "content_type"), str(h, "content_id"), str(h, "progress_type"),
                        str(h, "from"), str(h, "duration"), "", ts, h);
            }
            studentsByName.put(str(seeded, "username").toLowerCase(Locale.ROOT), student);
            studentsById.put(student.id(), student);
        }
        defineRoutes();
    }

    private void defineRoutes() {
        routes.put("Auth/login", new Route("POST", false, this::login));
        routes.put("ForgetPassword/forgetPassword", new Route("POST", false, this::forgetPassword));
        routes.put("UserMangement/studentLevelAndSublevelList", new Route("GET", true, this::levels));
        routes.put("Units/getStudentUnit", new Route("GET", true, this::units));
        routes.put("Games/gamesList", new Route("GET", true, this::games));
        routes.put("Units/getUnitContent", new Route("GET", true, this::unitContent));
        routes.put("Listening/getListening", new Route("GET", true, c -> single(c, "listening", "listening_id")));
        routes.put("Speaking/getSpeaking", new Route("GET", true, c -> single(c, "speaking", "speaking_id")));
        routes.put("Notification/getStudentNotifications", new Route("GET", true, this::notifications));
        routes.put("Notification/studentNotificationsCount", new Route("GET", true, this::notificationsCount));
        routes.put("Notification/makeAllNotificationAsRead", new Route("POST", true, this::markAllRead));
        routes.put("UserMangement/userInformation", new Route("GET", true, c -> userInformation(c, "OK")));
        routes.put("UserMangement/updateUserInformation", new Route("POST", true, this::updateProfile));
        routes.put("UserMangement/updateUserImage", new Route("POST", true, this::updateImage));
        routes.put("Assignment/studentAssignmentList", new Route("GET", true, this::assignments));
        routes.put("SavedForLater/getSavedForLater", new Route("GET", true, this::savedForLater));
        routes.put("Videos/markVideoWatched", new Route("GET", true, this::markVideoWatched));
        routes.put("SavedForLater/addSaveForLater", new Route("POST", true, this::addSaved));
        routes.put("SavedForLater/removeSaveForLater", new Route("POST", true, this::removeSaved));
        routes.put("ForgetPassword/changePassword", new Route("POST", true, this::changePassword));
        routes.put("Games/unlockGame", new Route("POST", true, this::unlockGame));
        routes.put("Student/uploadRecordingBase64", new Route("POST", true, c -> upload(c, "book", "book_id", "record")));
        routes.put("Speaking/uploadRecordingSpeakingBase64",
                new Route("POST", true, c -> upload(c, "speaking", "speaking_id", "speaking")));
        routes.put("Student/pushNotificationOpen", new Route("POST", true, this::pushOpened));
        routes.put("StudentReport/studentStatistic", new Route("GET", true, this::statistics));
        routes.put("StudentReport/studentProgressHistory", new Route("GET", true, this::history));
        routes.put("Common/getStudentContentStatus", new Route("GET", true, this::contentStatus));
    }

    // ---------------------------------------------------------------- dispatch

    Reply dispatch(StubServer.Request request) {
        Call call = new Call();
        call.request = request;
        String[] seg = request.segments;
        call.lang = seg.length > 0 && LANGUAGES.contains(seg[0]) ? seg[0] : "en";
        try {
            if (seg.length == 2 && seg[0].equals("media") && request.method.equals("GET")) {
                // Media is the student's too: the player and image loader send the token header.
                if (tokens.verify(request.token, now()) == null) {
                    throw new Refusal(401, "INVALID_TOKEN", null);
                }
                byte[] file = media.get(seg[1] + "/" + call.optional("file"));
                if (file == null) {
                    throw new Refusal(404, "NOT_FOUND", null);
                }
                return new Reply(file, "application/octet-stream");
            }
            if (seg.length < 3) {
                throw new Refusal(404, "NOT_FOUND", null);
            }
            if (!LANGUAGES.contains(seg[0])) {
                throw new Refusal(404, "UNSUPPORTED_LANGUAGE", null);
            }
            Route route = routes.get(seg[1] + "/" + seg[2]);
            // gamesList repeats the language as its last segment; every other path has exactly three.
            boolean games = route != null && seg[1].equals("Games") && seg[2].equals("gamesList");
            if (route == null || seg.length != (games ? 4 : 3) || (games && !seg[3].equals(seg[0]))) {
                throw new Refusal(404, "NOT_FOUND", null);
            }
            if (!route.method.equals(request.method)) {
                throw new Refusal(405, "METHOD_NOT_ALLOWED", null);
            }
            if (route.authed) {
                String studentId = tokens.verify(request.token, now());
                call.student = studentId == null ? null : studentsById.get(studentId);
                if (call.student == null) {
                    throw new Refusal(401, "INVALID_TOKEN", null);
                }
            }
            return new Reply(200, route.endpoint.call(call));
        } catch (Refusal refusal) {
            JsonObject error = new JsonObject();
            error.addProperty("code", refusal.code);
            error.addProperty("message", message(call.lang, refusal.code, refusal.detail));
            return new Reply(refusal.status, error);
        }
    }

    private String message(String lang, String code, String detail) {
        JsonObject table = messages.getAsJsonObject(lang);
        JsonElement text = table.has(code) ? table.get(code) : messages.getAsJsonObject("en").get(code);
        String message = text == null ? code : text.getAsString();
        return message.contains("%s") ? String.format(message, detail == null ? "" : detail) : message;
    }

    /** The fields every response carries: flag, status, message, domain. */
    private JsonObject ok(Call call, String messageCode) {
        JsonObject reply = new JsonObject();
        reply.addProperty("flag", true);
        reply.addProperty("status", "200");
        reply.addProperty("message", message(call.lang, messageCode, null));
        reply.addProperty("domain", base);
        return reply;
    }

    private static long now() {
        return Instant.now().getEpochSecond();
    }

    // ---------------------------------------------------------------- auth and profile

    private JsonObject login(Call call) {
        String username = call.required("username");
        String password = call.required("password");
        Student student = studentsByName.get(username.toLowerCase(Locale.ROOT));
        if (student == null || !student.password.equals(password)) {
            throw new Refusal(401, "WRONG_CREDENTIALS", null);
        }
        student.lastLogin = now();
        JsonObject profile = student.profile;
        String token = tokens.issue(student.id(), call.lang, call.request.form, now());
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("student_id", student.id());
        data.addProperty("login_name", str(profile, "username"));
        copy(profile, data, "student_fname", "student_lname", "student_email", "gender", "student_mobile",
                "school_placment_test", "student_finish_placement_test", "student_level_exam", "level_exam_id",
                "grade_id", "grade_name", "engagement_officer", "account_manager", "is_assessment");
        data.addProperty("avatar_url", avatarUrl(student));
        data.addProperty("stars", String.valueOf(student.stars));
        int[] progress = levelProgress(student);
        JsonObject level = new JsonObject();
        level.addProperty("id", str(profile, "level_id"));
        level.addProperty("label", str(levelById.get(str(profile, "level_id")), "level_name"));
        level.addProperty("complete_task_count", String.valueOf(progress[0]));
        level.addProperty("task_count", String.valueOf(progress[1]));
        level.addProperty("progress", String.valueOf(percent(progress)));
        level.addProperty("remaining_progress", String.valueOf(100 - percent(progress)));
        data.add("level", level);
        JsonObject sublevel = new JsonObject();
        sublevel.addProperty("id", str(profile, "sublevel_id"));
        sublevel.addProperty("label", str(sublevels.get(str(profile, "sublevel_id")), "sublevel_title"));
        data.add("sublevel", sublevel);
        data.addProperty("placement_test_url", "1".equals(str(profile, "school_placment_test"))
                ? base + "web/placement-test?student_id=" + student.id() : "");
        data.addProperty("level_exam_url", "1".equals(str(profile, "student_level_exam"))
                ? base + "web/level-exam?exam_id=" + str(profile, "level_exam_id") : "");
        data.addProperty("notificationsCount", String.valueOf(unreadCount(student)));
        data.addProperty("student_last_login_ts", String.valueOf(student.lastLogin));
        data.add("school", profile.get("school").deepCopy());
        JsonObject reply = ok(call, "LOGGED_IN");
        reply.add("data", data);
        return reply;
    }

    private JsonObject forgetPassword(Call call) {
        if (!studentsByName.containsKey(call.required("username").toLowerCase(Locale.ROOT))) {
            throw new Refusal(404, "USER_NOT_FOUND", null);
        }
        return ok(call, "RESET_SENT");
    }

    private JsonObject changePassword(Call call) {
        String oldPassword = call.required("old_password");
        String newPassword = call.required("new_password");
        String confirm = call.required("confirm_password");
        if (!call.student.password.equals(oldPassword)) {
            throw new Refusal(400, "WRONG_OLD_PASSWORD", null);
        }
        if (!newPassword.equals(confirm)) {
            throw new Refusal(400, "PASSWORD_MISMATCH", null);
        }
        call.student.password = newPassword;
        return ok(call, "PASSWORD_CHANGED");
    }

    private JsonObject updateProfile(Call call) {
        String[][] fields = {{"student_first_name", "student_fname"}, {"student_last_name", "student_lname"},
                {"student_email", "student_email"}, {"student_mobile", "student_mobile"}, {"student_gender", "gender"}};
        for (String[] field : fields) {
            if (call.param(field[0]) == null) {
                throw new Refusal(400, "MISSING_PARAMETER", field[0]);
            }
        }
        for (String[] field : fields) {
            call.student.profile.addProperty(field[1], call.optional(field[0]));
        }
        return userInformation(call, "PROFILE_UPDATED");
    }

    private JsonObject updateImage(Call call) {
        StubServer.Part part = call.request.parts.get("student_avatar");
        if (part == null || part.content.length == 0) {
            throw new Refusal(400, "MISSING_PARAMETER", "student_avatar");
        }
        Student student = call.student;
        String name = "avatar_" + student.id() + "_" + (++student.sequence) + extension(part.fileName, "jpg");
        media.put("avatar/" + name, part.content);
        student.avatarFile = name;
        return userInformation(call, "AVATAR_UPDATED");
    }

    private JsonObject userInformation(Call call, String messageCode) {
        Student student = call.student;
        JsonObject data = new JsonObject();
        data.add("student_info", studentInformation(student, call.lang));
        // The app stores student_info as the students row (token and password included, the account
        // screen shows the password), so both go back in it.
        data.getAsJsonObject("student_info").addProperty("token", call.request.token);
        data.getAsJsonObject("student_info").addProperty("password", student.password);
        JsonArray challengeList = new JsonArray();
        for (JsonObject challenge : challenges) {
            if (str(challenge, "level_id").equals(str(student.profile, "level_id"))) {
                challengeList.add(challenge(student, challenge));
            }
        }
        data.add("challenge_list", challengeList);
        JsonArray next = new JsonArray();
        for (JsonObject unit : units) {
            if (!isOpenLibrary(unit) && str(unit, "sublevel_id").equals(str(student.profile, "sublevel_id"))) {
                for (JsonElement task : unit.getAsJsonArray("tasks")) {
                    JsonArray t = task.getAsJsonArray();
                    String type = t.get(0).getAsString();
                    String id = t.get(1).getAsString();
                    String card = t.get(2).getAsString();
                    if (next.size() < 3 && !done(student, type, id, card)) {
                        next.add(card(student, type, id, card, unit));
                    }
                }
            }
        }
        data.add("next_lesson_list", next);
        data.addProperty("serving_url", serving("avatar"));
        JsonObject reply = ok(call, messageCode);
        reply.add("data", data);
        return reply;
    }

    /** The student record as the students table holds it (StudentInformationModel). */
    private JsonObject studentInformation(Student student, String lang) {
        JsonObject profile = student.profile;
        JsonObject info = new JsonObject();
        info.addProperty("student_id", student.id());
        copy(profile, info, "student_fname", "student_lname", "student_email", "gender", "student_mobile",
                "student_dob", "level_id", "sublevel_id", "grade_id", "teacher_id", "teacher_name",
                "student_level_exam", "level_exam_id", "is_assessment");
        info.addProperty("student_login_name", str(profile, "username"));
        info.addProperty("avatar_url", avatarUrl(student));
        info.addProperty("student_avatar", student.avatarFile);
        info.addProperty("stars", String.valueOf(student.stars));
        info.addProperty("student_status", "1");
        info.addProperty("student_preferred_lang", lang);
        info.addProperty("school_id", str(profile.getAsJsonObject("school"), "id"));
        info.addProperty("school_name", str(profile.getAsJsonObject("school"), "school_name"));
        int[] progress = levelProgress(student);
        info.addProperty("complete_task_count", String.valueOf(progress[0]));
        info.addProperty("task_count", String.valueOf(progress[1]));
        info.addProperty("progress", String.valueOf(percent(progress)));
        info.addProperty("remaining_progress", String.valueOf(100 - percent(progress)));
        info.addProperty("level_label", str(levelById.get(str(profile, "level_id")), "level_name"));
        info.addProperty("sublevel_label", str(sublevels.get(str(profile, "sublevel_id")), "sublevel_title"));
        info.addProperty("notificationsCount", String.valueOf(unreadCount(student)));
        info.addProperty("student_last_login_ts", String.valueOf(student.lastLogin));
        int completedAssignments = 0;
        for (JsonObject a : student.assignments) {
            completedAssignments += assignmentDone(student, a) ? 1 : 0;
        }
        info.addProperty("total_assignment_completed", String.valueOf(completedAssignments));
        info.addProperty("total_assignment_uncompleted", String.valueOf(student.assignments.size() - completedAssignments));
        info.addProperty("total_tasks", String.valueOf(student.history.size()));
        info.addProperty("total_quizzes", String.valueOf(student.history.stream()
                .filter(h -> str(h, "progress_type").endsWith("quiz")).count()));
        long[] unitCounts = unitCounts(student);
        info.addProperty("total_uints_and_open_library", String.valueOf(unitCounts[0] + unitCounts[1]));
        info.addProperty("level_exam_url", "1".equals(str(profile, "student_level_exam"))
                ? base + "web/level-exam?exam_id=" + str(profile, "level_exam_id") : "");
        return info;
    }

    private JsonObject challenge(Student student, JsonObject challenge) {
        String type = str(challenge, "content_type");
        String id = str(challenge, "content_id");
        JsonObject content = content(type, id);
        JsonObject item = new JsonObject();
        copy(challenge, item, "id", "content_id", "content_type", "challenge_type", "task_type", "coins",
                "description_en", "description_ar");
        item.addProperty("student_id", student.id());
        item.addProperty("status", "1");
        boolean completed = done(student, type, id, str(challenge, "task_type"));
        item.addProperty("is_completed", completed ? "1" : "0");
        item.addProperty("completion_time", "");
        item.addProperty("addition_ts", String.valueOf(started));
        item.addProperty("title", str(content, "title"));
        item.addProperty("text", str(content, "title"));
        item.addProperty("serving_url", serving(type));
        item.addProperty("preview_url", preview(type, id, str(challenge, "task_type")));
        item.addProperty("video_file_name", str(content, "video_file_name"));
        item.addProperty("book_serving_url", serving("book"));
        item.addProperty("video_serving_url", serving("video"));
        item.addProperty("worksheet_serving_url", serving("worksheet"));
        item.addProperty("vocabulary_serving_url", serving("vocabulary"));
        JsonObject unit = unitOf(type, id);
        item.addProperty("is_open_library", unit != null && isOpenLibrary(unit) ? "1" : "0");
        return item;
    }

    // ---------------------------------------------------------------- levels, units, content

    private JsonObject levels(Call call) {
        int current = sublevelOrder.indexOf(str(call.student.profile, "sublevel_id"));
        JsonArray data = new JsonArray();
        for (JsonElement element : levels) {
            JsonObject level = element.getAsJsonObject();
            JsonObject result = new JsonObject();
            JsonObject info = new JsonObject();
            copy(level, info, "level_id", "level_name", "level_order");
            result.add("level_info", info);
            JsonArray subs = new JsonArray();
            for (JsonObject sub : objects(level.getAsJsonArray("sublevels"))) {
                JsonObject s = new JsonObject();
                copy(sub, s, "sublevel_id", "level_id", "sublevel_title", "sublevel_status", "sublevel_order");
                s.addProperty("level_name", str(level, "level_name"));
                // Sub-levels past the student's own are locked.
                s.addProperty("sub_level_is_disable",
                        sublevelOrder.indexOf(str(sub, "sublevel_id")) > current ? "1" : "0");
                subs.add(s);
            }
            result.add("sublevels_info", subs);
            data.add(result);
        }
        JsonObject reply = ok(call, "OK");
        reply.add("data", data);
        return reply;
    }

    private JsonObject units(Call call) {
        boolean openLibrary = "1".equals(call.optional("is_open_library"));
        String levelId = call.optional("level_id");
        String sublevelId = call.optional("sublevel_id");
        JsonArray list = new JsonArray();
        for (JsonObject unit : units) {
            if (isOpenLibrary(unit) == openLibrary
                    && (levelId.isEmpty() || levelId.equals(str(unit, "level_id")))
                    && (sublevelId.isEmpty() || sublevelId.equals(str(unit, "sublevel_id")))) {
                list.add(unitJson(call.student, unit, call.lang));
            }
        }
        JsonObject data = new JsonObject();
        data.add("unit_list", list);
        data.addProperty("category_serving_url", serving("category"));
        JsonObject reply = ok(call, "OK");
        reply.add("data", data);
        return reply;
    }

    private JsonObject unitContent(Call call) {
        String unitId = call.required("unit_id");
        JsonObject unit = units.stream().filter(u -> str(u, "category_id").equals(unitId)).findFirst()
                .orElseThrow(() -> new Refusal(404, "CONTENT_NOT_FOUND", null));
        JsonArray info = new JsonArray();
        info.add(unitJson(call.student, unit, call.lang));
        JsonArray list = new JsonArray();
        for (JsonElement task : unit.getAsJsonArray("tasks")) {
            JsonArray t = task.getAsJsonArray();
            list.add(card(call.student, t.get(0).getAsString(), t.get(1).getAsString(), t.get(2).getAsString(), unit));
        }
        JsonObject data = new JsonObject();
        data.add("unit_info", info);
        data.add("content_list", list);
        addServingUrls(data, "book", "video", "worksheet", "listening", "speaking", "vocabulary", "category");
        data.addProperty("video_quiz_url", base + "preview/video_quiz/");
        JsonObject reply = ok(call, "OK");
        reply.add("data", data);
        return reply;
    }

    /** getListening / getSpeaking: the one content item, with the serving URLs beside it. */
    private JsonObject single(Call call, String type, String param) {
        String id = call.required(param);
        content(type, id);
        JsonArray data = new JsonArray();
        data.add(card(call.student, type, id, type, unitOf(type, id)));
        JsonObject reply = ok(call, "OK");
        reply.add("data", data);
        reply.addProperty("preview_url", preview(type, id, type));
        addServingUrls(reply, "listening", "speaking");
        return reply;
    }

    private JsonObject contentStatus(Call call) {
        String type = call.required("type").toLowerCase(Locale.ROOT);
        String id = call.required("content_id");
        content(type, id);
        String subType = call.optional("sub_type");
        JsonObject data = new JsonObject();
        data.addProperty("is_completed", done(call.student, type, id, subType) ? "1" : "0");
        JsonObject reply = ok(call, "OK");
        reply.add("data", data);
        return reply;
    }

    private JsonObject unitJson(Student student, JsonObject unit, String lang) {
        JsonObject json = new JsonObject();
        for (Map.Entry<String, JsonElement> e : unit.entrySet()) {
            if (!e.getKey().equals("tasks")) {
                json.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        JsonObject sub = sublevels.get(str(unit, "sublevel_id"));
        json.addProperty("level_name", str(levelById.get(str(unit, "level_id")), "level_name"));
        json.addProperty("sublevel_title", str(sub, "sublevel_title"));
        json.addProperty("category_status", "1");
        json.addProperty("category_addition_ts", String.valueOf(started));
        json.addProperty("category_update_ts", String.valueOf(started));
        json.addProperty("language_id", lang.equals("ar") ? "2" : "1");
        json.addProperty("lang", lang);
        json.addProperty("content_id", str(unit, "category_id"));
        json.addProperty("type", "unit");
        boolean locked = !isOpenLibrary(unit) && sublevelOrder.indexOf(str(unit, "sublevel_id"))
                > sublevelOrder.indexOf(str(student.profile, "sublevel_id"));
        json.addProperty("unit_is_disable", locked ? "1" : "0");
        int[] progress = unitProgress(student, unit);
        json.addProperty("complete_task_count", String.valueOf(progress[0]));
        json.addProperty("task_count", String.valueOf(progress[1]));
        json.addProperty("progress", String.valueOf(percent(progress)));
        boolean saved = student.saved.stream().anyMatch(s -> isUnitType(str(s, "content_type"))
                && str(s, "content_id").equals(str(unit, "category_id")));
        json.addProperty("is_sved_for_later", saved ? "1" : "0");
        return json;
    }

    /** One content card (UnitDetailsItem): the content's own fields, its card/task and the student's progress. */
    private JsonObject card(Student student, String type, String id, String cardType, JsonObject unit) {
        JsonObject content = content(type, id);
        JsonObject card = new JsonObject();
        for (Map.Entry<String, JsonElement> e : content.entrySet()) {
            card.add(e.getKey(), e.getValue().deepCopy());
        }
        String title = str(content, "title");
        card.addProperty("content_id", id);
        card.addProperty(KEYS.get(type)[0], id);
        card.addProperty(KEYS.get(type)[1], title);
        card.addProperty("text", title);
        card.addProperty("type", type);
        card.addProperty("sub_type", cardType);
        card.addProperty("origin_task", type);
        card.addProperty("content_type", type);
        card.addProperty("card_type", cardType);
        card.addProperty("task_type", cardType);
        card.addProperty("preview_url", preview(type, id, cardType));
        card.addProperty("progress_status", done(student, type, id, cardType) ? "1" : "0");
        if (unit != null) {
            copy(unit, card, "category_id", "category_name", "level_id");
            card.addProperty("level_name", str(levelById.get(str(unit, "level_id")), "level_name"));
        }
        card.addProperty("is_open_library", unit != null && isOpenLibrary(unit) ? "1" : "0");
        card.addProperty(type.equals("worksheet") ? "worksheet_serving_url" : type + "_serving_url", serving(type));
        switch (type) {
            case "video":
                card.addProperty("watched", done(student, type, id, "video") ? "1" : "0");
                break;
            case "book":
                boolean read = done(student, type, id, "read");
                boolean listen = done(student, type, id, "listen");
                card.addProperty("read", read ? "1" : "0");
                card.addProperty("listen", listen ? "1" : "0");
                card.addProperty("quiz", done(student, type, id, "quiz") ? "1" : "0");
                // The quiz opens once the book was read or listened to.
                card.addProperty("quiz_locked", read || listen ? "0" : "1");
                break;
            case "vocabulary":
                card.addProperty("vocabulary_preview_url", preview(type, id, cardType));
                break;
            case "worksheet":
                card.addProperty("worksheet_preview_url", preview(type, id, cardType));
                break;
            default:
                break;
        }
        return card;
    }

    // ---------------------------------------------------------------- progress

    /** The task a card or sub-type stands for: read, listen, quiz, video, video_quiz or the type itself. */
    private static String task(String type, String card) {
        String c = card == null ? "" : card.toLowerCase(Locale.ROOT);
        switch (c) {
            case "read":
            case "book_read":
            case "record":
            case "book_record":
                return "read";
            case "listen":
            case "book_listen":
                return "listen";
            case "quiz":
            case "book_quiz":
                return type.equals("video") ? "video_quiz" : "quiz";
            case "video_quiz":
                return "video_quiz";
            case "":
                return type.equals("book") ? "read" : type;
            default:
                return type.equals("book") || type.equals("video") ? c : type;
        }
    }

    private static String key(String type, String id, String card) {
        return type + ":" + id + ":" + task(type, card);
    }

    private static boolean done(Student student, String type, String id, String card) {
        return student.completed.contains(key(type, id, card));
    }

    /** Marks a task done; the first time, the student earns the content's stars. */
    private void complete(Student student, String type, String id, String card) {
        if (student.completed.add(key(type, id, card))) {
            String stars = str(content(type, id), type + "_stars");
            if (!stars.isEmpty()) {
                student.stars += Integer.parseInt(stars);
            }
        }
    }

    private int[] unitProgress(Student student, JsonObject unit) {
        int done = 0;
        int total = 0;
        for (JsonElement task : unit.getAsJsonArray("tasks")) {
            JsonArray t = task.getAsJsonArray();
            total++;
            done += done(student, t.get(0).getAsString(), t.get(1).getAsString(), t.get(2).getAsString()) ? 1 : 0;
        }
        return new int[]{done, total};
    }

    private int[] levelProgress(Student student) {
        int[] sum = {0, 0};
        for (JsonObject unit : units) {
            if (!isOpenLibrary(unit) && str(unit, "level_id").equals(str(student.profile, "level_id"))) {
                int[] p = unitProgress(student, unit);
                sum[0] += p[0];
                sum[1] += p[1];
            }
        }
        return sum;
    }

    /** Units of the student's level, and open-library units. */
    private long[] unitCounts(Student student) {
        long levelUnits = units.stream().filter(u -> !isOpenLibrary(u)
                && str(u, "level_id").equals(str(student.profile, "level_id"))).count();
        return new long[]{levelUnits, units.stream().filter(Backend::isOpenLibrary).count()};
    }

    private static int percent(int[] progress) {
        return progress[1] == 0 ? 0 : progress[0] * 100 / progress[1];
    }

    private void addHistory(Student student, String type, String id, String progressType, String from,
                            String duration, String recording, long ts, JsonObject extra) {
        JsonObject unit = unitOf(type, id);
        JsonObject item = new JsonObject();
        item.addProperty("id", String.valueOf(student.history.size() + 1));
        item.addProperty("student_id", student.id());
        item.addProperty("content_id", id);
        item.addProperty("content_type", type);
        item.addProperty("progress_type", progressType);
        item.addProperty("from", from);
        item.addProperty("recording_file", recording);
        item.addProperty("duration", duration);
        long length = duration.isEmpty() ? 0 : Long.parseLong(duration);
        item.addProperty("progress_start_ts", String.valueOf(ts - length));
        item.addProperty("progress_end_ts", String.valueOf(ts));
        item.addProperty("correct_answer", extra == null ? "" : str(extra, "correct_answer"));
        item.addProperty("wrong_answer", extra == null ? "" : str(extra, "wrong_answer"));
        item.addProperty("addition_ts", String.valueOf(ts));
        item.addProperty("category_name", unit == null ? "" : str(unit, "category_name"));
        item.addProperty("title_progress", str(content(type, id), "title"));
        item.addProperty("sublevel_title", unit == null ? "" : str(sublevels.get(str(unit, "sublevel_id")), "sublevel_title"));
        student.history.add(item);
    }

    private String sourceOf(String type, String id) {
        JsonObject unit = unitOf(type, id);
        return unit != null && isOpenLibrary(unit) ? "open_library" : "uints";
    }

    private JsonObject markVideoWatched(Call call) {
        String id = call.required("video_id");
        JsonObject video = content("video", id);
        complete(call.student, "video", id, "video");
        String from = "1".equals(call.optional("is_open_library")) ? "open_library" : sourceOf("video", id);
        addHistory(call.student, "video", id, "video", from, str(video, "duration"), "", now(), null);
        return ok(call, "VIDEO_WATCHED");
    }

    /** uploadRecordingBase64 (book read aloud) and uploadRecordingSpeakingBase64. */
    private JsonObject upload(Call call, String type, String idParam, String progressType) {
        String id = call.required(idParam);
        content(type, id);
        byte[] audio;
        try {
            audio = Base64.getMimeDecoder().decode(call.required("audio_file"));
        } catch (IllegalArgumentException e) {
            throw new Refusal(400, "BAD_REQUEST", "audio_file");
        }
        Student student = call.student;
        String name = "rec_" + student.id() + "_" + (++student.sequence) + extension("x." + call.optional("audio_extension"), "mp3");
        media.put("recording/" + name, audio);
        complete(student, type, id, type.equals("book") ? "read" : type);
        addHistory(student, type, id, progressType, sourceOf(type, id), "", name, now(), null);
        return ok(call, "RECORDING_SAVED");
    }

    // ---------------------------------------------------------------- games

    private JsonObject games(Call call) {
        Student student = call.student;
        JsonObject data = page(call, games, g -> true, game -> {
            JsonObject json = game.deepCopy();
            boolean unlocked = "1".equals(str(game, "game_is_free")) || student.unlockedGames.contains(str(game, "game_id"));
            json.addProperty("is_unlocked_game", unlocked ? "1" : "0");
            json.addProperty("can_buy", !unlocked && student.stars >= Integer.parseInt(str(game, "game_price")) ? "1" : "0");
            json.addProperty("game_url", base + "games/" + str(game, "game_file_name"));
            json.addProperty("game_cover_image_url", serving("game") + str(game, "game_cover_image"));
            return json;
        }, "game_list");
        data.addProperty("serving_url", serving("game"));
        JsonObject reply = ok(call, "OK");
        reply.add("data", data);
        return reply;
    }

    private JsonObject unlockGame(Call call) {
        String gameId = call.required("game_id");
        Student student = call.student;
        JsonObject game = games.stream().filter(g -> str(g, "game_id").equals(gameId)).findFirst()
                .orElseThrow(() -> new Refusal(404, "CONTENT_NOT_FOUND", null));
        if ("1".equals(str(game, "game_is_free")) || student.unlockedGames.contains(gameId)) {
            throw new Refusal(400, "GAME_ALREADY_UNLOCKED", null);
        }
        int price = Integer.parseInt(str(game, "game_price"));
        if (student.stars < price) {
            throw new Refusal(400, "NOT_ENOUGH_STARS", null);
        }
        student.stars -= price;
        student.unlockedGames.add(gameId);
        JsonObject data = new JsonObject();
        data.addProperty("game_price", String.valueOf(price));
        data.addProperty("remaning_stars", String.valueOf(student.stars));
        JsonObject reply = ok(call, "GAME_UNLOCKED");
        reply.add("data", data);
        return reply;
    }

    // ---------------------------------------------------------------- saved for later

    private boolean isUnitType(String contentType) {
        return contentType.equals("unit") || contentType.equals("category");
    }

    private JsonObject savedItem(Student student, String contentId, String contentType, String source, long ts) {
        if (isUnitType(contentType)) {
            if (units.stream().noneMatch(u -> str(u, "category_id").equals(contentId))) {
                throw new Refusal(404, "CONTENT_NOT_FOUND", null);
            }
        } else {
            content(contentType, contentId);
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", String.valueOf(++student.sequence));
        item.addProperty("content_id", contentId);
        item.addProperty("student_id", student.id());
        item.addProperty("content_type", contentType);
        item.addProperty("source", source);
        item.addProperty("status", "1");
        item.addProperty("addition_ts", String.valueOf(ts));
        item.addProperty("update_ts", String.valueOf(ts));
        return item;
    }

    private JsonObject savedForLater(Call call) {
        Student student = call.student;
        List<JsonObject> newestFirst = new ArrayList<>(student.saved);
        newestFirst.sort(Comparator.comparingLong((JsonObject s) -> Long.parseLong(str(s, "addition_ts"))).reversed());
        JsonObject data = page(call, newestFirst, s -> true, saved -> {
            JsonObject json = saved.deepCopy();
            JsonArray categoryItem = new JsonArray();
            if (isUnitType(str(saved, "content_type"))) {
                units.stream().filter(u -> str(u, "category_id").equals(str(saved, "content_id")))
                        .forEach(u -> categoryItem.add(unitJson(student, u, call.lang)));
            }
            json.add("category_item", categoryItem);
            json.addProperty("isRemoved", false);
            return json;
        }, "saved_for_later_list");
        data.addProperty("serving_url", serving("category"));
        JsonObject reply = ok(call, "OK");
        reply.add("data", data);
        return reply;
    }

    private JsonObject addSaved(Call call) {
        String contentId = call.required("contentId");
        String contentType = call.required("contentType").toLowerCase(Locale.ROOT);
        String source = call.optional("source");
        Student student = call.student;
        boolean already = student.saved.stream().anyMatch(s -> str(s, "content_id").equals(contentId)
                && str(s, "content_type").equals(contentType));
        if (!already) {
            student.saved.add(savedItem(student, contentId, contentType, source, now()));
        }
        return savedReply(call, "SAVED", contentId, contentType, source);
    }

    private JsonObject removeSaved(Call call) {
        String contentId = call.required("content_id");
        String contentType = call.required("content_type").toLowerCase(Locale.ROOT);
        String source = call.optional("source");
        Student student = call.student;
        if (student.saved.isEmpty()) {
            throw new Refusal(404, "SAVED_FOR_LATER_EMPTY", null);
        }
        if (!student.saved.removeIf(s -> str(s, "content_id").equals(contentId)
                && str(s, "content_type").equals(contentType))) {
            throw new Refusal(404, "NOT_SAVED", null);
        }
        return savedReply(call, "REMOVED", contentId, contentType, source);
    }

    private JsonObject savedReply(Call call, String messageCode, String contentId, String contentType, String source) {
        JsonObject item = new JsonObject();
        item.addProperty("contentId", contentId);
        item.addProperty("contentType", contentType);
        item.addProperty("source", source);
        JsonObject reply = ok(call, messageCode);
        reply.add("removedItem", item);
        return reply;
    }

    // ---------------------------------------------------------------- assignments

    private boolean assignmentDone(Student student, JsonObject a) {
        return done(student, str(a, "content_type"), str(a, "content_id"), str(a, "assignment_task"));
    }

    private String assignmentStatus(Student student, JsonObject a) {
        if (assignmentDone(student, a)) {
            return "completed";
        }
        return a.get("due_ts").getAsLong() <= now() ? "incomplete" : "assigned";
    }

    private JsonObject assignments(Call call) {
        Student student = call.student;
        String status = call.optional("status").toLowerCase(Locale.ROOT);
        String isCompleted = call.optional("is_completed");
        List<JsonObject> newestFirst = new ArrayList<>(student.assignments);
        newestFirst.sort(Comparator.comparingLong((JsonObject a) -> a.get("assigned_ts").getAsLong()).reversed());
        JsonObject data = page(call, newestFirst,
                a -> (status.isEmpty() || status.equals(assignmentStatus(student, a)))
                        && (isCompleted.isEmpty() || isCompleted.equals(assignmentDone(student, a) ? "1" : "0")),
                a -> {
                    String type = str(a, "content_type");
                    String id = str(a, "content_id");
                    String state = assignmentStatus(student, a);
                    JsonObject item = new JsonObject();
                    copy(a, item, "assignment_id", "assignment_task", "content_id", "content_type");
                    item.addProperty("student_id", student.id());
                    item.addProperty("assignment_key", str(a, "assignment_id"));
                    item.addProperty("receiver_type", "student");
                    item.addProperty("assignment_status", state);
                    item.addProperty("status_text", state);
                    item.addProperty("completed", state.equals("completed") ? "1" : "0");
                    item.addProperty("expiration_days", daysLeft(a.get("due_ts").getAsLong()));
                    item.addProperty("addition_ts", String.valueOf(a.get("assigned_ts").getAsLong()));
                    item.add("content", card(student, type, id, str(a, "assignment_task"), unitOf(type, id)));
                    return item;
                }, "assignment_list");
        data.remove("page_number");
        addServingUrls(data, "book", "video", "worksheet", "vocabulary", "listening", "speaking");
        addPreviewUrls(data);
        data.addProperty("student_avatar_url", serving("avatar"));
        JsonObject reply = ok(call, "OK");
        reply.add("data", data);
        return reply;
    }

    // ---------------------------------------------------------------- notifications

    private static String notificationStatus(JsonObject n) {
        return n.has("message_student_status") ? str(n, "message_student_status") : "active";
    }

    private int unreadCount(Student student) {
        return (int) student.notifications.stream()
                .filter(n -> notificationStatus(n).equals("active") && "0".equals(str(n, "is_read_by_student")))
                .count();
    }

    private JsonObject notifications(Call call) {
        Student student = call.student;
        String status = call.optional("message_student_status");
        String from = call.optional("message_from");
        List<JsonObject> newestFirst = new ArrayList<>(student.notifications);
        newestFirst.sort(Comparator.comparingLong((JsonObject n) -> Long.parseLong(str(n, "addition_ts"))).reversed());
        JsonObject data = page(call, newestFirst,
                n -> (status.isEmpty() || status.equals(notificationStatus(n)))
                        && (from.isEmpty() || from.equals("teacher")),
                n -> notificationJson(student, n), "notifications");
        data.remove("page_number");
        data.addProperty("notificationsCount", String.valueOf(unreadCount(student)));
        JsonObject reply = ok(call, "OK");
        reply.add("data", data);
        addServingUrls(reply, "book", "video", "worksheet", "vocabulary", "listening", "speaking");
        addPreviewUrls(reply);
        reply.addProperty("student_avatar_url", serving("avatar"));
        return reply;
    }

    private JsonObject notificationJson(Student student, JsonObject n) {
        JsonObject json = new JsonObject();
        copy(n, json, "id", "notification_type", "notification_subtype", "content_id", "message", "rating",
                "notification_title_student", "is_read_by_student", "addition_ts");
        json.addProperty("notification_key", str(n, "id"));
        json.addProperty("notification_title", str(n, "notification_title_student"));
        json.addProperty("student_id", student.id());
        json.addProperty("teacher_id", str(student.profile, "teacher_id"));
        json.addProperty("teacher_name", str(student.profile, "teacher_name"));
        json.addProperty("student_first_name", str(student.profile, "student_fname"));
        json.addProperty("student_last_name", str(student.profile, "student_lname"));
        json.addProperty("student_avatar", student.avatarFile);
        json.addProperty("message_from", "teacher");
        json.addProperty("message_to", "student");
        json.addProperty("message_student_status", notificationStatus(n));
        json.addProperty("message_teacher_status", "active");
        json.addProperty("is_read_by_teacher", "1");
        json.addProperty("update_ts", str(n, "addition_ts"));
        String type = str(n, "notification_type");
        // Due when the student's assignment of the same content is (0 days with none).
        json.addProperty("expiration_days", daysLeft(student.assignments.stream()
                .filter(a -> str(a, "content_type").equals(type) && str(a, "content_id").equals(str(n, "content_id")))
                .mapToLong(a -> a.get("due_ts").getAsLong()).max().orElse(0)));
        JsonArray details = new JsonArray();
        if (KEYS.containsKey(type) && contents.get(type).containsKey(str(n, "content_id"))) {
            // Book and video notifications name the task in their sub-type (book_read, video_quiz ...).
            String card = type.equals("book") || type.equals("video") ? str(n, "notification_subtype") : type;
            details.add(card(student, type, str(n, "content_id"), card, unitOf(type, str(n, "content_id"))));
        }
        json.add("details", details);
        return json;
    }

    /** Whole days, rounded up, from now until {@code due}; 0 once it has passed. */
    private static String daysLeft(long due) {
        long left = due - now();
        return String.valueOf(left <= 0 ? 0 : (left + DAY - 1) / DAY);
    }

    private JsonObject notificationsCount(Call call) {
        String status = call.optional("message_student_status");
        String read = call.optional("read_by_student");
        long count = call.student.notifications.stream()
                .filter(n -> (status.isEmpty() || status.equals(notificationStatus(n)))
                        && (read.isEmpty() || read.equals(str(n, "is_read_by_student"))))
                .count();
        JsonObject data = new JsonObject();
        data.addProperty("total_rows", String.valueOf(count));
        data.addProperty("notificationsCount", String.valueOf(count));
        JsonObject reply = ok(call, "OK");
        reply.add("data", data);
        return reply;
    }

    private JsonObject markAllRead(Call call) {
        call.student.notifications.forEach(n -> n.addProperty("is_read_by_student", "1"));
        return ok(call, "NOTIFICATIONS_READ");
    }

    /** A push message was opened: the newest unread notification of its type is read now. */
    private JsonObject pushOpened(Call call) {
        String type = call.required("notification_type").toLowerCase(Locale.ROOT);
        call.student.notifications.stream()
                .filter(n -> str(n, "notification_type").equals(type) && "0".equals(str(n, "is_read_by_student")))
                .max(Comparator.comparingLong(n -> Long.parseLong(str(n, "addition_ts"))))
                .ifPresent(n -> n.addProperty("is_read_by_student", "1"));
        return ok(call, "NOTIFICATION_OPENED");
    }

    // ---------------------------------------------------------------- reports

    /** Reads a from/to bound given in epoch seconds or milliseconds; empty or 0 leaves it open. */
    private static long bound(String value, long open) {
        if (!value.matches("\\d+") || Long.parseLong(value) == 0) {
            return open;
        }
        long v = Long.parseLong(value);
        return v > 100_000_000_000L ? v / 1000 : v;
    }

    private List<JsonObject> historyBetween(Student student, Call call) {
        long from = bound(call.optional("from"), Long.MIN_VALUE);
        long to = bound(call.optional("to"), Long.MAX_VALUE);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject h : student.history) {
            long ts = Long.parseLong(str(h, "addition_ts"));
            if (ts >= from && ts <= to) {
                list.add(h);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject h) -> Long.parseLong(str(h, "addition_ts"))).reversed());
        return list;
    }

    private JsonObject history(Call call) {
        List<JsonObject> list = historyBetween(call.student, call);
        JsonObject data = page(call, list, h -> true, h -> {
            JsonObject json = h.deepCopy();
            json.remove("content_type");
            return json;
        }, "student_history");
        JsonObject reply = ok(call, "OK");
        reply.add("data", data);
        reply.addProperty("recording_serveing_url", serving("recording"));
        return reply;
    }

    private JsonObject statistics(Call call) {
        Student student = call.student;
        List<JsonObject> list = historyBetween(student, call);
        Map<String, Integer> counts = new HashMap<>();
        Set<String> days = new HashSet<>();
        for (JsonObject h : list) {
            counts.merge(str(h, "progress_type"), 1, Integer::sum);
            days.add(Instant.ofEpochSecond(Long.parseLong(str(h, "addition_ts"))).atZone(ZoneOffset.UTC).toLocalDate().toString());
        }
        BiFunction<String, String, Integer> count = (a, b) -> counts.getOrDefault(a, 0) + counts.getOrDefault(b, 0);
        JsonObject stats = new JsonObject();
        stats.addProperty("total_video", String.valueOf(count.apply("video", "")));
        stats.addProperty("total_video_quiz", String.valueOf(count.apply("video_quiz", "")));
        stats.addProperty("total_read", String.valueOf(count.apply("read", "")));
        stats.addProperty("total_listen", String.valueOf(count.apply("listen", "")));
        stats.addProperty("total_record", String.valueOf(count.apply("record", "")));
        stats.addProperty("total_read_quiz", String.valueOf(count.apply("quiz", "")));
        stats.addProperty("total_quizzes", String.valueOf(count.apply("quiz", "video_quiz")));
        stats.addProperty("total_listening", String.valueOf(count.apply("listening", "")));
        stats.addProperty("total_speaking", String.valueOf(count.apply("speaking", "")));
        stats.addProperty("total_worksheet", String.valueOf(count.apply("worksheet", "")));
        stats.addProperty("total_vocablurary", String.valueOf(count.apply("vocabulary", "")));
        int completedAssignments = 0;
        for (JsonObject a : student.assignments) {
            completedAssignments += assignmentDone(student, a) ? 1 : 0;
        }
        stats.addProperty("total_assignment_completed", String.valueOf(completedAssignments));
        stats.addProperty("total_assignment_uncompleted", String.valueOf(student.assignments.size() - completedAssignments));
        long[] unitCounts = unitCounts(student);
        stats.addProperty("total_units", String.valueOf(unitCounts[0]));
        stats.addProperty("total_open_library", String.valueOf(unitCounts[1]));
        stats.addProperty("total_uints_and_open_library", String.valueOf(unitCounts[0] + unitCounts[1]));
        stats.addProperty("total_rows", String.valueOf(list.size()));
        stats.addProperty("total_tasks", String.valueOf(list.size()));
        stats.addProperty("day_count", String.valueOf(days.size()));
        JsonObject data = new JsonObject();
        data.add("student_statistic", stats);
        JsonArray info = new JsonArray();
        info.add(studentInformation(student, call.lang));
        data.add("student_info", info);
        JsonObject reply = ok(call, "OK");
        reply.add("data", data);
        return reply;
    }

    // ---------------------------------------------------------------- helpers

    /** One page of the filtered list (page size from the seed): items, total_rows and page_number (= page count). */
    private JsonObject page(Call call, List<JsonObject> all, Predicate<JsonObject> filter,
                            Function<JsonObject, JsonObject> render, String listKey) {
        String pageParam = call.optional("page");
        int page = pageParam.matches("\\d+") ? Math.max(1, Integer.parseInt(pageParam)) : 1;
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject item : all) {
            if (filter.test(item)) {
                matching.add(item);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(matching.size(), page * pageSize); i++) {
            list.add(render.apply(matching.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add(listKey, list);
        data.addProperty("total_rows", String.valueOf(matching.size()));
        data.addProperty("page_number", String.valueOf((matching.size() + pageSize - 1) / pageSize));
        return data;
    }

    private JsonObject content(String type, String id) {
        Map<String, JsonObject> byId = contents.get(type);
        JsonObject content = byId == null ? null : byId.get(id);
        if (content == null) {
            throw new Refusal(404, "CONTENT_NOT_FOUND", null);
        }
        return content;
    }

    private JsonObject unitOf(String type, String id) {
        for (JsonObject unit : units) {
            for (JsonElement task : unit.getAsJsonArray("tasks")) {
                JsonArray t = task.getAsJsonArray();
                if (t.get(0).getAsString().equals(type) && t.get(1).getAsString().equals(id)) {
                    return unit;
                }
            }
        }
        return null;
    }

    private static boolean isOpenLibrary(JsonObject unit) {
        return "1".equals(str(unit, "is_open_library"));
    }

    private String serving(String kind) {
        return base + "media/" + kind + "?file=";
    }

    private String preview(String type, String id, String card) {
        return base + "preview/" + type + "/" + id + "?task=" + card;
    }

    private void addServingUrls(JsonObject into, String... kinds) {
        for (String kind : kinds) {
            into.addProperty(kind + "_serving_url", serving(kind));
        }
    }

    private void addPreviewUrls(JsonObject into) {
        for (String kind : new String[]{"book", "book_quiz", "video", "video_quiz", "worksheet", "vocabulary"}) {
            into.addProperty(kind + "_preview_url", base + "preview/" + kind + "/");
        }
    }

    private String avatarUrl(Student student) {
        return student.avatarFile.isEmpty() ? "" : serving("avatar") + student.avatarFile;
    }

    private static String extension(String fileName, String fallback) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        String ext = dot < 0 ? "" : fileName.substring(dot + 1).replaceAll("[^A-Za-z0-9]", "");
        return "." + (ext.isEmpty() ? fallback : ext);
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            to.addProperty(key, str(from, key));
        }
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }
}
