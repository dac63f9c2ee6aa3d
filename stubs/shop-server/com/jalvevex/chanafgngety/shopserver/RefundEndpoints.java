/*
 * Part of the shop server stand-in: the endpoints of returns and after-sales: the refund and return records,
 * their state, withdrawing a request, the return address and the return waybill, the after-sale records.
 *
 * A refund record is an order of the user's "orders" (see OrderEndpoints) whose refund_status is set:
 *   申请退款 (waiting for the shop) → 同意退款 (approved) or 拒绝退款 (refused, with the shop's reply in
 *   refund_reply); refund_type 退货退款 makes it a return: once approved, the user sends the goods back and
 *   saves the courier and waybill (refund_company, refund_wuliu_no, refund_money) with refund/applyPass.
 * A pending or refused request can be withdrawn (refund/cancel), which clears the order's refund fields.
 * The return address is the data file's "returnAddress" {contact, mobile, address}.
 */
package com.jalvevex.chanafgngety.shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class RefundEndpoints {
    private RefundEndpoints() {
    }

    static void register(ShopServer server) {
        ShopData data = server.data;

        // One row per goods of each order with a refund, paged by order (RAFrag groups the rows by id).
        server.on("order/refundList", call -> {
            JsonArray refunds = new JsonArray();
            for (JsonElement e : data.list(data.user(call.userId()), "orders")) {
                if (!e.getAsJsonObject().get("refund_status").getAsString().isEmpty()) {
                    refunds.add(e);
                }
            }
            JsonObject page = data.page(refunds, call.intParam("pageNo", 1), call.intParam("size", 10));
            JsonArray rows = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("datas")) {
                JsonObject order = e.getAsJsonObject();
                for (JsonElement g : order.getAsJsonArray("goods_info")) {
                    rows.add(row(data, order, g.getAsJsonObject()));
                }
            }
            page.add("datas", rows);
            return page;
        });

        server.on("refund/result", call -> {
            JsonObject order = refund(data, call);
            String state = order.get("refund_status").getAsString();
            boolean withWaybill = order.has("refund_wuliu_no");
            JsonObject result = new JsonObject();
            result.addProperty("order_id", order.get("id").getAsInt());
            result.addProperty("type", order.get("refund_type").getAsString());
            result.addProperty("reason", order.get("refund_reason").getAsString());
            result.addProperty("refund_time", order.get("refund_time").getAsString());
            result.addProperty("wuliu_no", withWaybill ? order.get("refund_wuliu_no").getAsString() : "");
            result.addProperty("company", withWaybill ? order.get("refund_company").getAsString() : "");
            if ("拒绝退款".equals(state)) {
                result.addProperty("status", "审核不通过");
                result.addProperty("reasons", "商家拒绝了您的申请:" + order.get("refund_reply").getAsString()
                        + "。撤销申请后可以重新申请。");
            } else if ("同意退款".equals(state)) {
                result.addProperty("status", "审核通过");
                result.addProperty("reasons", !isReturn(order) ? "商家已同意退款,款项将退回您的账户"
                        : withWaybill ? "退货已寄出,商家收货后为您退款" : "商家已同意退货,请寄回商品并填写物流单号");
            } else {
                result.addProperty("status", "待审核");
                result.addProperty("reasons", "您的申请正在审核中,请耐心等待");
            }
            return result;
        });

        server.on("refund/cancel", call -> {
            JsonObject order = refund(data, call);
            if ("同意退款".equals(order.get("refund_status").getAsString())) {
                throw new ShopServer.Refusal("商家已同意,不能撤销申请");
            }
            order.addProperty("refund_status", "");
            for (String name : new String[]{"refund_type", "refund_reason", "refund_images", "refund_money",
                    "refund_time", "refund_reply"}) {
                order.remove(name);
            }
            return "申请已撤销";
        });

        server.on("refund/getAddress", call -> {
            refund(data, call);
            return data.seed.getAsJsonObject("returnAddress");
        });

        server.on("refund/applyPass", call -> {
            JsonObject order = refund(data, call);
            if (!isReturn(order) || !"同意退款".equals(order.get("refund_status").getAsString())) {
                throw new ShopServer.Refusal("商家尚未同意退货");
            }
            if (order.has("refund_wuliu_no")) {
                throw new ShopServer.Refusal("退货物流信息已提交");
            }
            String company = call.required("company");
            String waybill = call.required("wuliu_no");
            double money;
            try {
                money = Double.parseDouble(call.required("money").trim());
            } catch (NumberFormatException e) {
                throw new ShopServer.Refusal("退款金额有误");
            }
            if (money <= 0 || money > order.get("total_money").getAsDouble()) {
                throw new ShopServer.Refusal("退款金额不能超过实付金额" + order.get("total_money").getAsString() + "元");
            }
            order.addProperty("refund_company", company);
            order.addProperty("refund_wuliu_no", waybill);
            order.addProperty("refund_money", String.format(java.util.Locale.US, "%.2f", money));
            return "退货信息已提交,商家收货后为您退款";
        });

        server.on("afterSales/list", call -> data.page(data.list(data.user(call.userId()), "afterSales"),
                call.intParam("pageNo", 1), call.intParam("size", 10)));
    }

    private static boolean isReturn(JsonObject order) {
        return "退货退款".equals(order.get("refund_type").getAsString());
    }

    /** The user's order named by order_id, which must have a refund request. */
    private static JsonObject refund(ShopData data, ShopServer.Call call) throws ShopServer.Refusal {
        String id = call.required("order_id");
        for (JsonElement e : data.list(data.user(call.userId()), "orders")) {
            JsonObject order = e.getAsJsonObject();
            if (id.equals(order.get("id").getAsString())) {
                if (order.get("refund_status").getAsString().isEmpty()) {
                    throw new ShopServer.Refusal("该订单没有退款申请");
                }
                return order;
            }
        }
        throw new ShopServer.Refusal("订单不存在");
    }

    /** A row in the shape OrderAllBean's rows read; goods facts not kept in the order come from the catalogue. */
    private static JsonObject row(ShopData data, JsonObject order, JsonObject goods) {
        JsonObject catalogue = null;
        for (JsonElement e : data.seed.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(goods.get("goods_id").getAsString())) {
                catalogue = e.getAsJsonObject();
            }
        }
        String status = order.get("status").getAsString();
        JsonObject row = new JsonObject();
        row.addProperty("id", order.get("id").getAsInt());
        row.addProperty("title", goods.get("title").getAsString());
        row.addProperty("price", goods.get("price").getAsDouble());
        row.addProperty("count", goods.get("count").getAsInt());
        row.addProperty("points", goods.get("points").getAsString());
        row.addProperty("goods_id", goods.get("goods_id").getAsInt());
        row.addProperty("img", goods.get("img").getAsString());
        row.addProperty("attrs", goods.get("speces").getAsString());
        row.addProperty("market_price", catalogue == null ? "" : catalogue.get("market_price").getAsString());
        row.addProperty("feature_labels", catalogue == null ? "" : catalogue.get("feature_labels").getAsString());
        row.addProperty("price_label", catalogue == null ? "" : catalogue.get("price_label").getAsString());
        row.addProperty("mark", catalogue == null ? 0 : catalogue.get("mark").getAsDouble());
        row.addProperty("freight", order.get("freight").getAsString());
        // a finished order shows as its review state, the states RefundGoodsLvAdapter draws buttons for
        row.addProperty("status", "已完成".equals(status) ? order.get("review_status").getAsString() : status);
        row.addProperty("pay_code", order.get("pay_code").getAsString());
        row.addProperty("order_code", order.get("pay_code").getAsString());
        row.addProperty("total_money", order.get("total_money").getAsDouble());
        row.addProperty("is_fanxian", "");
        row.addProperty("pay_status", isReturn(order) ? "退货退款" : "退款");
        row.addProperty("over_time", order.get("refund_time").getAsString());
        return row;
    }
}
