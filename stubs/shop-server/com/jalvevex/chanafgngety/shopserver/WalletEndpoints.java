/*
 * Part of the shop server stand-in: the endpoints of my account: balances, rewards, withdrawals, top-up, bills, points, team, transfer.
 * Per-user state: money (balance), spread_awards (reward balance), bonus_points (usable points), shop_points,
 * share_points, wait_points; lists bills (balance bill), awards (reward records; level 1 = from a direct member,
 * level 0 = a withdrawal), team (members by level), pointsRecords (points bill, by recordType), withdrawals, recharges.
 * Lists are kept oldest first and answered newest first.
 */
package com.jalvevex.chanafgngety.shopserver;

import static com.jalvevex.chanafgngety.shopserver.ShopData.money;
import static com.jalvevex.chanafgngety.shopserver.ShopData.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers wallet handlers on the given server, each of which looks up the caller's JSON state
 * through ShopData and either reads or changes it. Listing handlers reverse the stored list so the
 * newest entry comes first. Some also filter by level or recordType before data.page cuts out the
 * requested page. Withdrawal handlers check a positive amount against the balance, deduct it, and
 * append a bill or award row plus a pending withdrawal entry. The transfer handler checks the SMS
 * code, then moves bonus_points through pointsRecord, writing one record for the sender and one
 * for the receiver. It finds the receiver through a phone map that is created once per register
 * call and shared by every later transfer.
 */
final class WalletEndpoints {
    private WalletEndpoints() {
    }

    static void register(ShopServer server) {
        ShopData data = server.data;
        // The app logs in locally, so the server learns a user's phone only from a request that names it (the
        // transfer); a known account not yet seen that way gets its own state under its phone.
        Map<String, JsonObject> byPhone = new HashMap<>();

        server.on("spreadAwards/list", call -> {
            JsonObject user = data.user(call.userId());
            int level = call.intParam("level", 1);
            JsonArray awards = new JsonArray();
            double sum = 0;
            for (JsonElement e : newestFirst(data.list(user, "awards"))) {
                if (e.getAsJsonObject().get("level").getAsInt() == level) {
                    awards.add(e);
                    sum += e.getAsJsonObject().get("money").getAsDouble();
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("sum", Double.parseDouble(money(sum)));
            answer.addProperty("count", members(data.list(user, "team"), level).size());
            answer.add("body", data.page(awards, call.intParam("pageNo", 1), call.intParam("size", 30)));
            return answer;
        });

        server.on("spreadAwards/memberList", call -> {
            JsonObject answer = new JsonObject();
            answer.add("body", members(data.list(data.user(call.userId()), "team"), call.intParam("level", 1)));
            return answer;
        });

        server.on("user/backDetail", call -> data.page(newestFirst(data.list(data.user(call.userId()), "awards")),
                call.intParam("pageNo", 1), call.intParam("size", 10)));

        // Withdraws the rewards to the account given: to an Alipay account the whole reward balance,
        // to a bank card (bank_name given) the amount asked for (cashMoney), in the holder's name (username).
        server.on("spreadAwards/apply", call -> {
            JsonObject user = data.user(call.userId());
            boolean toBankCard = call.params.containsKey("bank_name");
            String bank = call.param("bank_name").trim();
            if (toBankCard && bank.isEmpty()) {
                throw new ShopServer.Refusal("请输入开户银行");
            }
            String name = toBankCard ? call.required("username") : call.required("account_name");
            String account = call.required("account");
            double rewards = user.get("spread_awards").getAsDouble();
            if (rewards <= 0) {
                throw new ShopServer.Refusal("暂无可提现的奖励");
            }
            double amount = toBankCard ? amount(call.required("cashMoney")) : rewards;
            if (amount > rewards) {
                throw new ShopServer.Refusal("可提现奖励不足,当前奖励" + money(rewards) + "元");
            }
            double left = Double.parseDouble(money(rewards - amount));
            user.addProperty("spread_awards", left);
            JsonObject record = new JsonObject();
            record.addProperty("code", "提现");
            record.addProperty("mobile", account);
            record.addProperty("money", money(-amount));
            record.addProperty("balance", money(left));
            record.addProperty("create_time", now());
            record.addProperty("level", 0);
            data.list(user, "awards").add(record);
            JsonObject withdrawal = withdrawal(data, user, "奖励", amount, name, account);
            if (toBankCard) {
                withdrawal.addProperty("bank_name", bank);
            }
            return "提现申请已提交," + money(amount) + "元将在审核后转入您的账户";
        });

        server.on("spreadAwards/withdraw", call -> {
            JsonObject user = data.user(call.userId());
            double amount = amount(call.required("money"));
            String name = call.required("account_name");
            String account = call.required("account");
            double balance = user.get("money").getAsDouble();
            if (amount > balance) {
                throw new ShopServer.Refusal("余额不足,当前余额" + money(balance) + "元");
            }
            balance = Double.parseDouble(money(balance - amount));
            user.addProperty("money", balance);
            JsonObject bill = new JsonObject();
            bill.addProperty("type", "提现");
            bill.addProperty("create_time", now());
            bill.addProperty("balance", money(balance));
            bill.addProperty("money", money(amount));
            data.list(user, "bills").add(bill);
            withdrawal(data, user, "余额", amount, name, account);
            return "提现申请已提交," + money(amount) + "元将在审核后转入您的账户";
        });

        // A top-up order for the payment service; it stays unpaid until a payment is confirmed.
        server.on("user/getRechargeCode", call -> {
            JsonObject recharge = new JsonObject();
            recharge.addProperty("code", "CZ" + data.newId());
            recharge.addProperty("status", "未支付");
            recharge.addProperty("create_time", now());
            data.list(data.user(call.userId()), "recharges").add(recharge);
            return recharge.get("code").getAsString();
        });

        server.on("payAccount/bills", call -> data.page(newestFirst(data.list(data.user(call.userId()), "bills")),
                call.intParam("pageNo", 1), call.intParam("size", 10)));

        server.on("user/pointsMoneyRecords", call -> {
            String type = call.required("recordType");
            JsonArray records = new JsonArray();
            for (JsonElement e : newestFirst(data.list(data.user(call.userId()), "pointsRecords"))) {
                if (type.equals(e.getAsJsonObject().get("recordType").getAsString())) {
                    records.add(e);
                }
            }
            return data.page(records, call.intParam("pageNo", 1), call.intParam("size", 10));
        });

        // Moves usable points to another account, confirmed by the SMS code sent to the sender's own phone.
        server.on("user/transferAccounts", call -> {
            JsonObject user = data.user(call.userId());
            String mobile = call.required("mobile");
            String target = call.required("accounts_mobile");
            data.checkCode(mobile, "TRANSFER_ACCOUNTS", call.required("vercode"));
            byPhone.put(mobile, user);
            int points;
            try {
                points = Integer.parseInt(call.required("points").trim());
            } catch (NumberFormatException e) {
                points = 0;
            }
            if (points <= 0) {
                throw new ShopServer.Refusal("请输入正确的积分数量");
            }
            if (target.equals(mobile)) {
                throw new ShopServer.Refusal("不能转给自己");
            }
            JsonObject receiver = byPhone.get(target);
            if (receiver == null) {
                if (!data.accounts.containsKey(target)) {
                    throw new ShopServer.Refusal("对方账户不存在");
                }
                receiver = data.user(target);
                byPhone.put(target, receiver);
            }
            if (points > user.get("bonus_points").getAsInt()) {
                throw new ShopServer.Refusal("积分不足,当前可用积分" + user.get("bonus_points").getAsInt());
            }
            // The app shows a usable-points row as spent ("-") when its remark starts with 消费消耗 and its type is 消费.
            pointsRecord(data, user, -points, "消费", "消费消耗(转出至" + target + ")");
            pointsRecord(data, receiver, points, "转入", "积分转入(来自" + mobile + ")");
            return "转账成功," + points + "积分已转给" + target;
        });
    }

    private static void pointsRecord(ShopData data, JsonObject user, int change, String type, String remark) {
        int usable = user.get("bonus_points").getAsInt() + change;
        user.addProperty("bonus_points", usable);
        JsonObject record = new JsonObject();
        record.addProperty("recordType", "USABLE_POINTS");
        record.addProperty("type", type);
        record.addProperty("remark", remark);
        record.addProperty("create_time", now());
        record.addProperty("points", Math.abs(change));
        record.addProperty("balance", usable);
        record.addProperty("usable_points", usable);
        record.addProperty("share_points", user.get("share_points").getAsInt());
        record.addProperty("wait_points", user.get("wait_points").getAsInt());
        data.list(user, "pointsRecords").add(record);
    }

    private static JsonObject withdrawal(ShopData data, JsonObject user, String kind, double amount, String name, String account) {
        JsonObject withdrawal = new JsonObject();
        withdrawal.addProperty("id", data.newId());
        withdrawal.addProperty("kind", kind);
        withdrawal.addProperty("money", money(amount));
        withdrawal.addProperty("account_name", name);
        withdrawal.addProperty("account", account);
        withdrawal.addProperty("status", "审核中");
        withdrawal.addProperty("create_time", now());
        data.list(user, "withdrawals").add(withdrawal);
        return withdrawal;
    }

    private static JsonArray members(JsonArray team, int level) {
        JsonArray members = new JsonArray();
        for (JsonElement e : team) {
            if (e.getAsJsonObject().get("level").getAsInt() == level) {
                members.add(e);
            }
        }
        return members;
    }

    private static JsonArray newestFirst(JsonArray list) {
        JsonArray reversed = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            reversed.add(list.get(i));
        }
        return reversed;
    }

    private static double amount(String text) throws ShopServer.Refusal {
        try {
            double amount = Double.parseDouble(text.trim());
            if (amount > 0) {
                return Double.parseDouble(money(amount));
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new ShopServer.Refusal("请输入正确的提现金额");
    }
}
