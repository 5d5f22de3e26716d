package com.hj.jinkao.cfafrm.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hj.jinkao.cfafrm.R;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;
import com.jinkaoedu.commonlibrary.network.UplodFileCallback;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The backend calls. Each posts a form to {@code <base>api/<name>} with its parameters under their
 * Java names plus the stored "token" and "userid", and reports back on the main thread under one
 * fixed request ID: onBefore, then onSuccess or onError, then onAfter. The base URL is the pref
 * "server_url", else R.string.server_url.
 */
public final class NetworkRequestAPI {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NetworkRequestAPI() {
    }

    // ---- start ----
    public static void getBanner(Context ctx, MyStringCallback cb) {
        post(ctx, 10007, "getBanner", cb);
    }

    public static void getBanner(Context ctx, String position, MyStringCallback cb) {
        post(ctx, 1163, "getBanner", cb, "position", position);
    }

    public static void getAllCourseAndSubjects(Context ctx, MyStringCallback cb) {
        post(ctx, 1165, "getAllCourseAndSubjects", cb);
    }

    /** The splash ad (result.imgUrl), stored by the main screen for the next start. */
    public static void getAdInfo(Context ctx, MyStringCallback cb) {
        post(ctx, 1166, "getAdInfo", cb);
    }

    // ---- account ----
    public static void getImgVerificationCode(Context ctx, String imgCodeKey, MyStringCallback cb) {
        post(ctx, 1068, "getImgVerificationCode", cb, "imgCodeKey", imgCodeKey);
    }

    public static void newSendVerificationCodeForget(Context ctx, String phone, String imgCodeKey, String imgCode, MyStringCallback cb) {
        post(ctx, 1072, "newSendVerificationCodeForget", cb, "phone", phone, "imgCodeKey", imgCodeKey, "imgCode", imgCode);
    }

    /** ForgetPresenter handles 1073 and 1155 for a checked code: this check is the slider path's step, 1155. */
    public static void pwdhdCheckCode(Context ctx, String phone, String code, MyStringCallback cb) {
        post(ctx, 1155, "pwdhdCheckCode", cb, "phone", phone, "code", code);
    }

    /** ForgetPresenter handles 10006 and 1156 for a new password: this one (with confirmation) is 10006. */
    public static void modifyPassword(Context ctx, String phone, String newPassword, String passwordAgain, MyStringCallback cb) {
        post(ctx, 10006, "modifyPassword", cb, "phone", phone, "newPassword", newPassword, "passwordAgain", passwordAgain);
    }

    /** The slider's {@code token} travels as "hdtoken": "token" is the session's. */
    public static void getHDCode(Context ctx, String type, String phone, String csessionid, String sig, String token, String scene, MyStringCallback cb) {
        post(ctx, 1150, "getHDCode", cb, "type", type, "phone", phone, "csessionid", csessionid, "sig", sig, "hdtoken", token, "scene", scene);
    }

    /** The slider path's new password (no confirmation): 1156. */
    public static void resetOrForgetPwd(Context ctx, String phone, String pass, String code, MyStringCallback cb) {
        post(ctx, 1156, "resetOrForgetPwd", cb, "phone", phone, "pass", pass, "code", code);
    }

    public static void sendVerificationCodeRelationPhone(Context ctx, String phone, String imgCodeKey, String imgCode, MyStringCallback cb) {
        post(ctx, 1075, "sendVerificationCodeRelationPhone", cb, "phone", phone, "imgCodeKey", imgCodeKey, "imgCode", imgCode);
    }

    public static void relationPhone(Context ctx, String phone, String code, String openid, String terracetype, MyStringCallback cb) {
        post(ctx, 1076, "relationPhone", cb, "phone", phone, "code", code, "openid", openid, "terracetype", terracetype);
    }

    public static void setPwdRelationPhone(Context ctx, String phone, String openid, String terracetype, String password, MyStringCallback cb) {
        post(ctx, 1077, "setPwdRelationPhone", cb, "phone", phone, "openid", openid, "terracetype", terracetype, "password", password);
    }

    public static void login(Context ctx, String account, String password, MyStringCallback cb) {
        post(ctx, 1001, "login", cb, "account", account, "password", password);
    }

    public static void smsCodeLogin(Context ctx, String phone, String code, MyStringCallback cb) {
        post(ctx, 1002, "smsCodeLogin", cb, "phone", phone, "code", code);
    }

    public static void terraceLogin(Context ctx, String openId, String token, MyStringCallback cb) {
        post(ctx, 1003, "terraceLogin", cb, "openId", openId, "terraceToken", token);
    }

    public static void register(Context ctx, String phone, String password, String code, MyStringCallback cb) {
        post(ctx, 1004, "register", cb, "phone", phone, "password", password, "code", code);
    }

    // ---- my ----
    public static void uploadUserInfo(Context ctx, String userid, File headImg, String nickname, UplodFileCallback cb) {
        upload(ctx, 1023, "uploadUserInfo", cb, "headImg", headImg, "userid", userid, "nickname", nickname);
    }

    public static void unBindDeviceSendCode(Context ctx, MyStringCallback cb) {
        post(ctx, 1130, "unBindDeviceSendCode", cb);
    }

    public static void unBindDevice(Context ctx, String phone, String code, String deviceid, String btype, MyStringCallback cb) {
        post(ctx, 1131, "unBindDevice", cb, "phone", phone, "code", code, "deviceid", deviceid, "btype", btype);
    }

    /** AskQuestionAgain handles any ID; 1135 follows the ask calls 1132-1134. */
    public static void askQuestionAgain(Context ctx, String askQuestionId, String content, MyStringCallback cb) {
        post(ctx, 1135, "askQuestionAgain", cb, "askQuestionId", askQuestionId, "content", content);
    }

    public static void getCommonFileList(Context ctx, String type, MyStringCallback cb) {
        post(ctx, 1162, "getCommonFileList", cb, "type", type);
    }

    public static void submitPhoneNumber(Context ctx, String phone, MyStringCallback cb) {
        post(ctx, 1164, "submitPhoneNumber", cb, "phone", phone);
    }

    /** The user's coupons: courseids "" for all, isuse "yes" for unused ones only. */
    public static void getMyCoupon(Context ctx, String courseids, String isuse, MyStringCallback cb) {
        post(ctx, 1601, "getMyCoupon", cb, "courseids", courseids, "isuse", isuse);
    }

    public static void getBindDeviceList(Context ctx, MyStringCallback cb) {
        post(ctx, 1602, "getBindDeviceList", cb);
    }

    public static void getMyLogisticsList(Context ctx, MyStringCallback cb) {
        post(ctx, 1603, "getMyLogisticsList", cb);
    }

    public static void getLogisticsDetail(Context ctx, String expressNo, String companyCode, MyStringCallback cb) {
        post(ctx, 1604, "getLogisticsDetail", cb, "expressNo", expressNo, "companyCode", companyCode);
    }

    public static void exchangeCoupon(Context ctx, String code, MyStringCallback cb) {
        post(ctx, 1605, "exchangeCoupon", cb, "code", code);
    }

    public static void sendCoupon(Context ctx, String couponid, String phone, MyStringCallback cb) {
        post(ctx, 1606, "sendCoupon", cb, "couponid", couponid, "phone", phone);
    }

    /** Feedback text with its pictures as the files img0, img1, ... */
    public static void submitFeedBack(Context ctx, String content, List<File> imgs, final UplodFileCallback cb) {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        String[] all = withSession(ctx, new String[]{"content", content});
        for (int i = 0; i < all.length; i += 2) form.addFormDataPart(all[i], all[i + 1]);
        for (int i = 0; i < imgs.size(); i++) {
            form.addFormDataPart("img" + i, imgs.get(i).getName(), RequestBody.create(MediaType.parse("image/*"), imgs.get(i)));
        }
        send(ctx, "submitFeedBack", form.build(), new Reply() {
            public void ok(String body) { cb.onSuccess(1607, body); }
            public void fail(String msg) { cb.onError(1607, msg); }
        });
    }

    public static void getMyAskQuestion(Context ctx, MyStringCallback cb) {
        post(ctx, 1608, "getMyAskQuestion", cb);
    }

    // ---- questions ----
    public static void getNewQuestionIndex(Context ctx, String userID, String isFirst, String courseCode, MyStringCallback cb) {
        post(ctx, 1028, "getNewQuestionIndex", cb, "userID", userID, "isFirst", isFirst, "courseCode", courseCode);
    }

    public static void getDataRrportList(Context ctx, String subjectId, String pageNo, String userId, MyStringCallback cb) {
        post(ctx, 1041, "getDataRrportList", cb, "subjectId", subjectId, "pageNo", pageNo, "userId", userId);
    }

    public static void getEorrExamList(Context ctx, String subjectId, String subjectCode, String pageNo, String userId, MyStringCallback cb) {
        post(ctx, 1036, "getEorrExamList", cb, "subjectId", subjectId, "subjectCode", subjectCode, "pageNo", pageNo, "userId", userId);
    }

    public static void getCollectionExamList(Context ctx, String subjectId, String subjectCode, String pageNo, String userId, MyStringCallback cb) {
        post(ctx, 1037, "getCollectionExamList", cb, "subjectId", subjectId, "subjectCode", subjectCode, "pageNo", pageNo, "userId", userId);
    }

    public static void findUserAskByUserId(Context ctx, String questionId, MyStringCallback cb) {
        post(ctx, 1132, "findUserAskByUserId", cb, "questionId", questionId);
    }

    public static void saveUserAsk(Context ctx, String askid, String content, String courseId, String subjectId, String chapterId,
                                   String exampointId, String exampaperId, String questionId, MyStringCallback cb) {
        post(ctx, 1133, "saveUserAsk", cb, "askid", askid, "content", content, "courseId", courseId, "subjectId", subjectId,
                "chapterId", chapterId, "exampointId", exampointId, "exampaperId", exampaperId, "questionId", questionId);
    }

    public static void doOrCancelGreate(Context ctx, String questionid, String doFlag, String askid, MyStringCallback cb) {
        post(ctx, 1134, "doOrCancelGreate", cb, "questionid", questionid, "doFlag", doFlag, "askid", askid);
    }

    /** The course classes (also the course home's category strip). */
    public static void getCourseClassify(Context ctx, String courseCode, MyStringCallback cb) {
        post(ctx, 1012, "getCourseClassify", cb, "courseCode", courseCode);
    }

    public static void setExamDate(Context ctx, String courseId, String caldate, String hasexam, MyStringCallback cb) {
        post(ctx, 1146, "setExamDate", cb, "courseId", courseId, "caldate", caldate, "hasexam", hasexam);
    }

    public static void getMyCourseClass(Context ctx, MyStringCallback cb) {
        post(ctx, 1145, "getMyCourseClass", cb);
    }

    public static void getAllCourseClass(Context ctx, MyStringCallback cb) {
        post(ctx, 1029, "getAllCourseClass", cb);
    }

    public static void getExamList(Context ctx, String subjectId, MyStringCallback cb) {
        post(ctx, 1084, "getExamList", cb, "subjectId", subjectId);
    }

    public static void signUpExam(Context ctx, String subjectId, String courseId, String examId, String type, MyStringCallback cb) {
        post(ctx, 1085, "signUpExam", cb, "subjectId", subjectId, "courseId", courseId, "examId", examId, "type", type);
    }

    public static void getMyExamCalc(Context ctx, MyStringCallback cb) {
        post(ctx, 1149, "getMyExamCalc", cb);
    }

    /** A subject's chapters with the user's progress and the chapter practised last. */
    public static void getModuleExamList(Context ctx, String type, String subjectId, String lastModifyTime, MyStringCallback cb) {
        post(ctx, 1030, "getModuleExamList", cb, "type", type, "subjectId", subjectId, "lastModifyTime", lastModifyTime);
    }

    /** One attempt's questions with their types and right/wrong marks. */
    public static void getAnswerReport(Context ctx, String reportId, MyStringCallback cb) {
        post(ctx, 1040, "getAnswerReport", cb, "reportId", reportId);
    }

    // ---- exam ----
    public static void getQuestionExamByChapterId(Context ctx, String chapterId, MyStringCallback cb) {
        post(ctx, 1031, "getQuestionExamByChapterId", cb, "chapterId", chapterId);
    }

    public static void getQuestionExmaByExampaperId(Context ctx, String exampaperId, MyStringCallback cb) {
        post(ctx, 1032, "getQuestionExmaByExampaperId", cb, "exampaperId", exampaperId);
    }

    /** json: {"usetime": seconds, "answers": [{"questionId", "answer"}]}. */
    public static void saveModuleExamRecord(Context ctx, String subjectId, String courseId, String chapterId, String exampaperId, String json,
                                            String dotiNumber, boolean isCompleted, String userId, MyStringCallback cb) {
        post(ctx, 1033, "saveModuleExamRecord", cb, "subjectId", subjectId, "courseId", courseId, "chapterId", chapterId,
                "exampaperId", exampaperId, "json", json, "dotiNumber", dotiNumber, "isCompleted", String.valueOf(isCompleted), "userId", userId);
    }

    public static void oneUncompleteQuestion(Context ctx, String subjectId, String courseId, String chapterId, String exampaperId,
                                             String questionId, String answer, String dotiNumber, String flag, MyStringCallback cb) {
        post(ctx, 1034, "oneUncompleteQuestion", cb, "subjectId", subjectId, "courseId", courseId, "chapterId", chapterId,
                "exampaperId", exampaperId, "questionId", questionId, "answer", answer, "dotiNumber", dotiNumber, "flag", flag);
    }

    /** Collects the question, or takes it out of the collection when it is in. */
    public static void collectionExam(Context ctx, String courseId, String subjectId, String chapterId, String exampaperId, String questionId,
                                      MyStringCallback cb) {
        post(ctx, 1035, "collectionExam", cb, "courseId", courseId, "subjectId", subjectId, "chapterId", chapterId,
                "exampaperId", exampaperId, "questionId", questionId);
    }

    public static void getCollectionExamByExampaperOrChapter(Context ctx, String exampaperId, String chapterId, MyStringCallback cb) {
        post(ctx, 1038, "getCollectionExamByExampaperOrChapter", cb, "exampaperId", exampaperId, "chapterId", chapterId);
    }

    public static void getEorrExamByExampaperOrChapter(Context ctx, String exampaperId, String chapterId, MyStringCallback cb) {
        post(ctx, 1039, "getEorrExamByExampaperOrChapter", cb, "exampaperId", exampaperId, "chapterId", chapterId);
    }

    /** An empty noteid adds a note, else that note's text is replaced. */
    public static void saveOrUpNote(Context ctx, String noteid, String courseId, String subjectId, String chapterId, String exampaperId,
                                    String exampointId, String questionId, String content, MyStringCallback cb) {
        post(ctx, 1042, "saveOrUpNote", cb, "noteid", noteid, "courseId", courseId, "subjectId", subjectId, "chapterId", chapterId,
                "exampaperId", exampaperId, "exampointId", exampointId, "questionId", questionId, "content", content);
    }

    public static void deleteNote(Context ctx, String noteid, MyStringCallback cb) {
        post(ctx, 1043, "deleteNote", cb, "noteid", noteid);
    }

    /** My notes in a subject; a non-empty key keeps those that contain it. */
    public static void getMyNotesBySubjectId(Context ctx, String subjectId, String toDayTime, String key, MyStringCallback cb) {
        post(ctx, 1044, "getMyNotesBySubjectId", cb, "subjectId", subjectId, "toDayTime", toDayTime, "key", key);
    }

    public static void getTrariffList(Context ctx, String subjectId, MyStringCallback cb) {
        post(ctx, 1046, "getTrariffList", cb, "subjectId", subjectId);
    }

    // ---- study ----
    /** A subject's chapters; the chapter the user is in carries its videos. */
    public static void getCourseSubjectChapterList(Context ctx, String subjectId, MyStringCallback cb) {
        post(ctx, 3101, "getCourseSubjectChapterList", cb, "subjectId", subjectId);
    }

    public static void getChapterListByChapterId(Context ctx, String chapterId, MyStringCallback cb) {
        post(ctx, 3102, "getChapterListByChapterId", cb, "chapterId", chapterId);
    }

    /** Where the user is in a video, in seconds. */
    public static void saveVideoRecord(Context ctx, String subjectId, String chapterId, String exampointId, String seetime,
                                       String maxseetime, MyStringCallback cb) {
        post(ctx, 3103, "saveVideoRecord", cb, "subjectId", subjectId, "chapterId", chapterId, "exampointId", exampointId,
                "seetime", seetime, "maxseetime", maxseetime);
    }

    public static void getCourseInfoByCourseId(Context ctx, String courseId, MyStringCallback cb) {
        post(ctx, 3104, "getCourseInfoByCourseId", cb, "courseId", courseId);
    }

    public static void getCourseDetalChapter(Context ctx, String courseId, MyStringCallback cb) {
        post(ctx, 3105, "getCourseDetalChapter", cb, "courseId", courseId);
    }

    public static void getCourseSubjedtCatalogList(Context ctx, String courseId, MyStringCallback cb) {
        post(ctx, 3106, "getCourseSubjedtCatalogList", cb, "courseId", courseId);
    }

    /** Puts subjects (comma-separated ids and codes) in the user's shopping cart. */
    public static void addShoppingCar(Context ctx, String subjectIds, String subjectCodes, MyStringCallback cb) {
        post(ctx, 3107, "addShoppingCar", cb, "subjectIds", subjectIds, "subjectCodes", subjectCodes);
    }

    /** Every video of a subject, for downloading. */
    public static void getSubjectVideoList(Context ctx, String subjectId, MyStringCallback cb) {
        post(ctx, 3108, "getSubjectVideoList", cb, "subjectId", subjectId);
    }

    /** Downloads url into file; onSuccess(3109) gets the file's path. */
    public static void downloadFile(Context ctx, String url, final File file, final MyStringCallback cb) {
        cb.onBefore(3109);
        final Reply reply = new Reply() {
            public void ok(String body) { cb.onSuccess(3109, body); cb.onAfter(3109); }
            public void fail(String msg) { cb.onError(3109, msg); cb.onAfter(3109); }
        };
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            deliver(reply, null, "网络地址错误");
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(reply, null, "下载失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        deliver(reply, null, "下载失败：" + response.code());
                        return;
                    }
                    file.getParentFile().mkdirs();
                    try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
                        out.write(response.body().bytes());
                    }
                    deliver(reply, file.getPath(), null);
                } catch (IOException e) {
                    deliver(reply, null, "下载失败");
                } finally {
                    response.close();
                }
            }
        });
    }


    // ---- course ----

    // ---- cfa ----

    // ---- plumbing ----

    /** Number of calls still waiting for their reply (each posts its callbacks before it leaves this count). */
    public static int pending() {
        return CLIENT.dispatcher().runningCallsCount() + CLIENT.dispatcher().queuedCallsCount();
    }

    /** The base URL: pref "server_url", else the resource; always ends with "/". */
    public static String baseUrl(Context ctx) {
        String url = String.valueOf(SharePreferencesUtil.getData(ctx, "server_url", ""));
        if (url.isEmpty()) url = ctx.getString(R.string.server_url);
        return url.endsWith("/") ? url : url + "/";
    }

    /** Posts the form {@code kv} (name, value, ...) plus the session to api/name. */
    private static void post(Context ctx, final int id, String name, final MyStringCallback cb, String... kv) {
        FormBody.Builder form = new FormBody.Builder();
        String[] all = withSession(ctx, kv);
        for (int i = 0; i < all.length; i += 2) form.add(all[i], all[i + 1]);
        cb.onBefore(id);
        send(ctx, name, form.build(), new Reply() {
            public void ok(String body) { cb.onSuccess(id, body); cb.onAfter(id); }
            public void fail(String msg) { cb.onError(id, msg); cb.onAfter(id); }
        });
    }

    /** Posts a multipart form with the file {@code fileField} and {@code kv} (name, value, ...). */
    private static void upload(Context ctx, final int id, String name, final UplodFileCallback cb, String fileField, File file, String... kv) {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        String[] all = withSession(ctx, kv);
        for (int i = 0; i < all.length; i += 2) form.addFormDataPart(all[i], all[i + 1]);
        final long size = file != null && file.exists() ? file.length() : 0;
        if (size > 0) form.addFormDataPart(fileField, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        send(ctx, name, form.build(), new Reply() {
            public void ok(String body) { cb.upProgress(id, size, size, 1f, 0); cb.onSuccess(id, body); }
            public void fail(String msg) { cb.onError(id, msg); }
        });
    }

    /** {@code kv} (name, value, ...; null values as "") followed by the stored "token" and "userid". */
    private static String[] withSession(Context ctx, String[] kv) {
        String[] all = Arrays.copyOf(kv, kv.length + 4);
        for (int i = 1; i < kv.length; i += 2) if (all[i] == null) all[i] = "";
        all[kv.length] = "token";
        all[kv.length + 1] = String.valueOf(SharePreferencesUtil.getData(ctx, "token", ""));
        all[kv.length + 2] = "userid";
        all[kv.length + 3] = String.valueOf(SharePreferencesUtil.getData(ctx, "userID", ""));
        return all;
    }

    private interface Reply {
        void ok(String body);

        void fail(String message);
    }

    /** Sends the request and runs the reply on the main thread. */
    private static void send(Context ctx, String name, RequestBody body, final Reply reply) {
        Request request;
        try {
            request = new Request.Builder().url(baseUrl(ctx) + "api/" + name).post(body).build();
        } catch (IllegalArgumentException e) {
            deliver(reply, null, "网络地址错误");
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(reply, null, "网络连接失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String text = response.body() == null ? "" : response.body().string();
                    if (response.isSuccessful()) deliver(reply, text, null);
                    else deliver(reply, null, "服务器错误：" + response.code());
                } catch (IOException e) {
                    deliver(reply, null, "网络连接失败，请检查网络");
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(final Reply reply, final String body, final String error) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) reply.ok(body);
                else reply.fail(error);
            }
        });
    }
}
