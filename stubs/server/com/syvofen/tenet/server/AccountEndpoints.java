// Part of the stand-in for the app's HTTP backend: the account endpoints (login, tokens, user
// info, registration, verification codes, passwords, mobile, profile, version check).
package com.syvofen.tenet.server;

import com.google.gson.JsonObject;

import java.util.List;

public class AccountEndpoints implements StandInServer.Endpoints {

    @Override
    public void register(StandInServer server) {
        server.on("app/personal/login", false, this::login);
        // The app clears its token before it logs out, so logout needs no login.
        server.on("app/personal/logout", false, this::logout);
        server.on("app/personal/updateToken", true, this::updateToken);
        server.on("getUserInfo", true, this::getUserInfo);
        server.on("register", false, this::register);
        server.on("sendVCode", false, this::sendVCode);
        server.on("resetPassword", false, this::resetPassword);
        server.on("updatePassword", true, this::updatePassword);
        server.on("changeMobile", true, this::changeMobile);
        server.on("getRegUserInfoById", true, this::getRegUserInfoById);
        server.on("updateRegUserInfo", true, this::updateRegUserInfo);
        server.on("verUpgrade", false, this::verUpgrade);
    }

    /** mobile, password -> TokenInfo {token, expireTime, updateCycle} */
    Object login(ApiRequest r) throws ApiException {
        JsonObject user = r.state.userByMobile(r.required("mobile"));
        if (user == null || !State.text(user, "password").equals(r.str("password"))) {
            throw ApiException.fail("账号或密码错误");
        }
        return r.state.newSession(State.text(user, "ruid"));
    }

    Object logout(ApiRequest r) {
        r.state.sessions.remove(r.token);
        return null;
    }

    /** The old token is replaced by a new one. */
    Object updateToken(ApiRequest r) {
        r.state.sessions.remove(r.token);
        return r.state.newSession(State.text(r.user, "ruid"));
    }

    /** LoginUserInfo of the token's user, with the current estate's name and key. */
    Object getUserInfo(ApiRequest r) {
        JsonObject user = r.user;
        JsonObject estate = r.state.estate(State.text(user, "punitId"));
        JsonObject info = new JsonObject();
        for (String key : new String[]{"alias", "aliasType", "gender", "head", "hxpass", "hxuser", "nickName",
                "punitId", "realName", "ruid", "ryToken", "ucode", "yzxLoginToken", "yzxUserId"}) {
            info.addProperty(key, State.text(user, key));
        }
        info.addProperty("isHasHouse", r.state.housesOf(State.text(user, "ruid")).isEmpty() ? "0" : "1");
        info.addProperty("unitKey", State.text(estate, "unitKey"));
        info.addProperty("unitName", State.text(estate, "unitName"));
        info.addProperty("addr", State.text(estate, "addr"));
        return info;
    }

    /** mobile, vcode, passWord: a new user. */
    Object register(ApiRequest r) throws ApiException {
        String mobile = r.required("mobile");
        if (r.state.userByMobile(mobile) != null) {
            throw ApiException.fail("该手机号已注册");
        }
        r.state.checkVCode(mobile, r.str("vcode"));
        JsonObject user = new JsonObject();
        String ruid = r.state.newId();
        user.addProperty("ruid", ruid);
        user.addProperty("mobile", mobile);
        user.addProperty("password", r.required("passWord"));
        user.addProperty("nickName", mobile);
        user.addProperty("alias", "alias_" + ruid);
        user.addProperty("aliasType", "ruid");
        user.addProperty("ucode", "U" + ruid);
        r.state.users.add(user);
        return null;
    }

    /**
     * mobile, type ("1" register, "2" reset password, "4" change mobile). A change-mobile code
     * goes to the user's current, registered number.
     */
    Object sendVCode(ApiRequest r) throws ApiException {
        String mobile = r.required("mobile");
        String type = r.str("type");
        boolean registered = r.state.userByMobile(mobile) != null;
        if (("2".equals(type) || "4".equals(type)) && !registered) {
            throw ApiException.fail("该手机号未注册");
        }
        if ("1".equals(type) && registered) {
            throw ApiException.fail("该手机号已注册");
        }
        r.state.issueVCode(mobile, type);
        return null;
    }

    /** mobile, vcode, newPass */
    Object resetPassword(ApiRequest r) throws ApiException {
        String mobile = r.required("mobile");
        JsonObject user = r.state.userByMobile(mobile);
        if (user == null) {
            throw ApiException.fail("该手机号未注册");
        }
        r.state.checkVCode(mobile, r.str("vcode"));
        user.addProperty("password", r.required("newPass"));
        return null;
    }

    /** oldPass, newPass */
    Object updatePassword(ApiRequest r) throws ApiException {
        if (!State.text(r.user, "password").equals(r.str("oldPass"))) {
            throw ApiException.fail("原密码错误");
        }
        r.user.addProperty("password", r.required("newPass"));
        return null;
    }

    /** mobile (the new one), vcode (the code sent to the current one) */
    Object changeMobile(ApiRequest r) throws ApiException {
        String mobile = r.required("mobile");
        if (r.state.userByMobile(mobile) != null) {
            throw ApiException.fail("该手机号已注册");
        }
        r.state.checkVCode(State.text(r.user, "mobile"), r.str("vcode"));
        r.user.addProperty("mobile", mobile);
        return null;
    }

    /** The user's profile (the app's User row). */
    Object getRegUserInfoById(ApiRequest r) {
        JsonObject user = r.user;
        JsonObject info = new JsonObject();
        for (String key : new String[]{"ruid", "mobile", "nickName", "realName", "gender", "head", "faceImg",
                "hxuser", "hxpass", "punitId", "alias", "aliasType", "ryToken", "ucode", "yzxLoginToken",
                "yzxUserId"}) {
            info.addProperty(key, State.text(user, key));
        }
        List<JsonObject> houses = r.state.housesOf(State.text(user, "ruid"));
        info.addProperty("isHasHouse", houses.isEmpty() ? "0" : "1");
        JsonObject estate = r.state.estate(State.text(user, "punitId"));
        info.addProperty("punitName", State.text(estate, "unitName"));
        info.addProperty("unitKey", State.text(estate, "unitKey"));
        info.addProperty("addr", State.text(estate, "addr"));
        if (!houses.isEmpty()) {
            info.addProperty("burId", State.text(houses.get(0), "burId"));
        }
        return info;
    }

    /** realName, nickName, gender; file parts head (avatar) and face (photo). */
    Object updateRegUserInfo(ApiRequest r) {
        for (String key : new String[]{"realName", "nickName", "gender"}) {
            if (r.params.has(key)) {
                r.user.addProperty(key, r.str(key));
            }
        }
        storeFile(r, "head", "head");
        storeFile(r, "face", "faceImg");
        return null;
    }

    private void storeFile(ApiRequest r, String part, String field) {
        List<ApiRequest.Upload> uploads = r.files.get(part);
        if (uploads == null || uploads.isEmpty() || uploads.get(0).bytes.length == 0) {
            return;
        }
        String name = r.state.newId() + "_" + uploads.get(0).filename;
        r.state.files.put(name, uploads.get(0).bytes);
        r.user.addProperty(field, r.state.baseUrl + "/files/" + name);
    }

    /** currentVer -> VersionInfo; normalUpdate (nothing to do) unless the seed's version is newer. */
    Object verUpgrade(ApiRequest r) {
        JsonObject version = r.state.config.has("version") ? r.state.config.getAsJsonObject("version").deepCopy()
                : new JsonObject();
        boolean newer = compareVersions(State.text(version, "ver"), r.str("currentVer")) > 0;
        version.addProperty("normalUpdate", !newer);
        return version;
    }

    static int compareVersions(String a, String b) {
        String[] pa = a.split("\\."), pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? number(pa[i]) : 0;
            int y = i < pb.length ? number(pb[i]) : 0;
            if (x != y) return Integer.compare(x, y);
        }
        return 0;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
