/*
 * Part of the shop server stand-in: the account and settings endpoints (SMS codes, password reset,
 * payment password, login by password, nickname, real-name certification, settings texts).
 */
package com.jalvevex.chanafgngety.shopserver;

final class AccountEndpoints {
    private AccountEndpoints() {
    }

    static void register(ShopServer server) {
        ShopData data = server.data;
        server.on("vercode/getCode", call -> {
            data.issueCode(call.required("mobile"), call.param("vercode_type"));
            return "验证码已发送";
        });
    }
}
