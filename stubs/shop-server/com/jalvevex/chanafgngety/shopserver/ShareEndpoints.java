/*
 * Part of the shop server stand-in: the endpoints of sharing and recommending, the withdrawal request.
 * The invite link carries the user's own invite code; the rules text and the demo records of the
 * people a user recommended come from shop-data.json's "share"; a withdrawal request takes the
 * user's whole commission (spread_awards) and keeps the request in the user's "withdrawals".
 */
package com.jalvevex.chanafgngety.shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class ShareEndpoints {
    private ShareEndpoints() {
    }

    static void register(ShopServer server) {
        ShopData data = server.data;
        JsonObject share = data.seed.getAsJsonObject("share");

        // 我的邀请链接(二维码内容)
        server.on("user/share_url", call -> {
            JsonObject user = data.user(call.userId());
            if (!user.has("invite_code")) {
                user.addProperty("invite_code", "YQ" + data.newId());
            }
            return share.get("inviteUrl").getAsString() + user.get("invite_code").getAsString();
        });

        // 分享规则,各条以 # 分隔
        server.on("activity/sharePageTip", call -> share.get("rules").getAsString());

        // 推荐明细: 我推荐的人,分页,序号从 1 起
        server.on("user/crowdMoneyRecords", call -> {
            JsonObject user = data.user(call.userId());
            if (!user.has("invited")) {
                user.add("invited", share.getAsJsonArray("invited").deepCopy());
            }
            JsonArray numbered = new JsonArray();
            JsonArray invited = user.getAsJsonArray("invited");
            for (int i = 0; i < invited.size(); i++) {
                JsonObject row = invited.get(i).getAsJsonObject().deepCopy();
                row.addProperty("serialNumber", i + 1);
                numbered.add(row);
            }
            return data.page(numbered, call.intParam("pageNo", 1), call.intParam("size", 10));
        });

        // 确认提现: 把全部佣金提到所填账户,申请待审核
        server.on("cleanReserve/withdraw", call -> {
            JsonObject user = data.user(call.userId());
            String name = call.required("account_name");
            String account = call.required("account");
            double money = user.get("spread_awards").getAsDouble();
            if (money <= 0) {
                throw new ShopServer.Refusal("暂无可提现的佣金");
            }
            JsonObject request = new JsonObject();
            request.addProperty("id", data.newId());
            request.addProperty("account_name", name);
            request.addProperty("account", account);
            request.addProperty("account_type", call.param("account_type"));
            request.addProperty("money", money);
            request.addProperty("status", "审核中");
            data.list(user, "withdrawals").add(request);
            user.addProperty("spread_awards", 0.00);
            return String.format("提现申请已提交,%.2f元将转入您的支付宝,请等待审核", money);
        });
    }
}
