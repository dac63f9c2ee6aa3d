/*
 * Part of the shop server stand-in: the account and settings endpoints (SMS codes, password reset,
 * payment password, login by password, nickname, real-name certification, settings texts).
 */
package com.jalvevex.chanafgngety.shopserver;

import com.google.gson.JsonObject;


final class AccountEndpoints {
    private AccountEndpoints() {
    }

    static void register(ShopServer server) {
        ShopData data = server.data;
        server.on("vercode/getCode", call -> {
            data.issueCode(call.required("mobile"), call.param("vercode_type"));
            return "验证码已发送";
        });
        // Reset of the login password (mobile, vercode, password) or, with newpwd, the payment
        // password of the user that lt-id names.
        server.on("user/forgetPwd", call -> {
            String mobile = call.required("mobile");
            data.checkCode(mobile, "GTE_BACK_PWD", call.param("vercode"));
            if (call.params.containsKey("newpwd")) {
                data.user(call.userId()).addProperty("payPassword", call.required("newpwd"));
                return "支付密码设置成功";
            }
            account(data, mobile).addProperty("password", call.required("password"));
            return "密码重置成功,请使用新密码登录";
        });
        // Answers the account's user id, which the app then sends as lt-id.
        server.on("user/login", call -> {
            JsonObject account = account(data, call.required("mobile"));
            if (!account.get("password").getAsString().equals(call.param("password"))) {
                throw new ShopServer.Refusal("密码错误");
            }
            if (!account.has("id")) {
                account.addProperty("id", String.valueOf(data.newId()));
            }
            String id = account.get("id").getAsString();
            JsonObject user = data.user(id);
            if (user.get("nickname").equals(data.seed.getAsJsonObject("newUser").get("nickname")) && account.has("nickname")) {
                user.addProperty("nickname", account.get("nickname").getAsString());
            }
            return id;
        });
        server.on("user/personInfo", call -> {
            JsonObject user = data.user(call.userId());
            JsonObject info = new JsonObject();
            info.addProperty("money", ShopData.money(user.get("money").getAsDouble()));
            info.addProperty("spread_awards", ShopData.money(user.get("spread_awards").getAsDouble()));
            info.addProperty("nickname", user.get("nickname").getAsString());
            info.addProperty("bonus_points", user.get("bonus_points").getAsString());
            info.addProperty("avatar", user.get("avatar").getAsString());
            info.addProperty("freight", user.get("freight").getAsString());
            return info;
        });
        server.on("user/updateNickname", call -> {
            data.user(call.userId()).addProperty("nickname", call.required("nickname").trim());
            return "修改成功";
        });
        server.on("user/addRealInfo", call -> {
            JsonObject user = data.user(call.userId());
            JsonObject certification = new JsonObject();
            certification.addProperty("real_name", call.required("real_name"));
            certification.addProperty("company_name", call.required("company_name"));
            certification.addProperty("status", "待审核");
            certification.addProperty("reason", "您的实名认证资料已提交,正在审核中,请耐心等待。");
            user.add("certification", certification);
            return "提交成功";
        });
        server.on("realnameAuth/result", call -> {
            JsonObject user = data.user(call.userId());
            if (!user.has("certification")) {
                throw new ShopServer.Refusal("尚未提交实名认证");
            }
            JsonObject certification = user.getAsJsonObject("certification");
            JsonObject result = new JsonObject();
            result.add("status", certification.get("status"));
            result.add("reason", certification.get("reason"));
            return result;
        });
        server.on("realnameAuth/declare", call -> data.text("certificationDeclare"));
        server.on("user/activityIntro", call -> description(data.text("activityIntro")));
        server.on("user/commonProblem", call -> description(data.text("commonProblem")));
        server.on("user/getMobileNumber", call -> data.text("servicePhone"));
        // The latest release for the asking app (target), with the address of its package, when it is
        // newer than the app's version_code.
        server.on("system/upgrade", call -> {
            JsonObject release = data.seed.getAsJsonObject("releases").getAsJsonObject(call.required("target"));
            if (release == null) {
                throw new ShopServer.Refusal("没有可用的版本");
            }
            if (call.intParam("version_code", 0) >= release.get("versionCode").getAsInt()) {
                throw new ShopServer.Refusal("已是最新版本");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("url", server.url() + release.get("file").getAsString());
            answer.addProperty("comment", release.get("comment").getAsString());
            return answer;
        });
    }

    private static JsonObject account(ShopData data, String mobile) throws ShopServer.Refusal {
        JsonObject account = data.accounts.get(mobile);
        if (account == null) {
            throw new ShopServer.Refusal("该手机号未注册");
        }
        return account;
    }

    private static JsonObject description(String html) {
        JsonObject answer = new JsonObject();
        answer.addProperty("description", html);
        return answer;
    }
}
