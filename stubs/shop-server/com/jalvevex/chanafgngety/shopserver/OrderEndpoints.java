/*
 * Part of the shop server stand-in: the endpoints of orders: buy now, vouchers, payment, order list and states, order detail and tracking, uploads, reviews, refunds and after-sales.
 *
 * Each user's orders are the list "orders" of data.user(id), in the shape OrderAllSingleBean's rows read:
 *   id (String), pay_code (order number shown to the user), remark, address_id, freight, total_money
 *   (goods + freight), total_points, status, refund_status, review_status, create_time,
 *   pay_method ("" until paid, then 余额 / 积分 / 货到付款), voucher_money, other_discount,
 *   address_info {name, mobile, address}, goods_info [{goods_id, title, img, speces, price, points, count, status}],
 *   logistics_company (a name of the app's R.array.exp_name), logistics_code (its exp_no code), logistics_no,
 *   trace [{acceptTime, acceptStation}] (newest first), and once a refund is asked: refund_type (the type the
 *   app sends: 取消订单 / 退货退款), refund_reason, refund_images [urls], refund_money, refund_time.
 * status moves 待付款 → (pay) 待发货 → (shipped; seeded) 待收货 → (order/finish) 已完成 with review_status
 * 待评价 → (orderReview/review) review_status 已评价; 待付款 → (order/cancel) 已取消; 已完成 / 已取消 →
 * (order/delete) removed. A refund request sets refund_status 申请退款. The newUser template seeds a few.
 * Other lists kept per user: "vouchers" [{id, need, value}], "reviews", "afterSales" [{code, create_time,
 * content, status, order_id, type, images}], "recharges"; balance "money", points "bonus_points", payment
 * password "payPassword" (the MD5 hex the app sends, or the digits as typed).
 * Orders made on the device (OrderConfirmActivity) stay in the app's own table; their payments are taken
 * here by the amount the app sends.
 */
package com.jalvevex.chanafgngety.shopserver;

import static com.jalvevex.chanafgngety.shopserver.ShopData.find;
import static com.jalvevex.chanafgngety.shopserver.ShopData.money;
import static com.jalvevex.chanafgngety.shopserver.ShopData.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class OrderEndpoints {
    /** The pictures uploaded, by the URL handed back for them. */
    static final Map<String, byte[]> UPLOADS = new HashMap<>();

    private OrderEndpoints() {
    }

    static void register(ShopServer server) {
        ShopData data = server.data;

        server.on("voucher/list", call -> {
            JsonArray vouchers = data.list(data.user(call.userId()), "vouchers");
            // no: the number of the page's first row (the app steps it by the page size), as address/list
            int size = Math.max(call.intParam("size", 10), 1);
            return data.page(vouchers, (Math.max(call.intParam("no", 1), 1) - 1) / size + 1, size).get("datas");
        });
        server.on("voucher/count", call -> String.valueOf(data.list(data.user(call.userId()), "vouchers").size()));

        server.on("cart/buyNow", call -> {
            JsonObject user = data.user(call.userId());
            JsonObject goods = catalogueGoods(data, call.required("goods_id"));
            JsonObject address = find(data.list(user, "addresses"), "id", call.param("address_id"));
            if (address == null) {
                throw new ShopServer.Refusal("请选择收货地址");
            }
            int count = Math.max(call.intParam("count", 1), 1);
            double freight = number(call.param("freight"));
            JsonObject order = newOrder(data, call.param("remark"), call.param("address_id"), freight);
            JsonObject addressInfo = new JsonObject();
            addressInfo.addProperty("name", address.get("name").getAsString());
            addressInfo.addProperty("mobile", address.get("mobile").getAsString());
            addressInfo.addProperty("address", address.get("address").getAsString());
            order.add("address_info", addressInfo);
            JsonObject item = new JsonObject();
            item.addProperty("goods_id", goods.get("id").getAsInt());
            item.addProperty("title", goods.get("title").getAsString());
            item.addProperty("img", goods.get("img").getAsString());
            item.addProperty("speces", call.param("speces"));
            item.addProperty("price", goods.get("price").getAsString());
            item.addProperty("points", goods.get("points").getAsString());
            item.addProperty("count", String.valueOf(count));
            item.addProperty("status", "");
            order.getAsJsonArray("goods_info").add(item);
            order.addProperty("total_money", money(goods.get("price").getAsDouble() * count + freight));
            order.addProperty("total_points", String.valueOf(goods.get("points").getAsInt() * count));
            data.list(user, "orders").add(order);
            JsonObject answer = new JsonObject();
            answer.addProperty("order_id", order.get("id").getAsInt());
            answer.addProperty("pay_code", order.get("pay_code").getAsString());
            return answer;
        });

        server.on("user/checkPassword", call -> {
            String stored = data.user(call.userId()).get("payPassword").getAsString();
            if (stored.isEmpty()) {
                throw new ShopServer.Refusal("您还没有设置支付密码,请先设置支付密码");
            }
            String sent = call.param("password");
            if (!stored.equalsIgnoreCase(sent) && !md5(stored).equalsIgnoreCase(sent)) {
                throw new ShopServer.Refusal("支付密码错误");
            }
            return "支付密码正确";
        });

        server.on("pay/restmoney", call -> {
            JsonObject user = data.user(call.userId());
            JsonObject order = orderToPay(data, user, call.required("order_id"));
            double amount = number(call.required("pay_money"));
            if (amount <= 0) {
                throw new ShopServer.Refusal("支付金额有误");
            }
            double balance = user.get("money").getAsDouble();
            if (balance < amount) {
                throw new ShopServer.Refusal("当前余额不足,请充值或选择其他支付方式!");
            }
            user.addProperty("money", Math.round((balance - amount) * 100) / 100.0);
            markPaid(order, "余额");
            return "余额支付成功!";
        });

        server.on("pay/restPoints", call -> {
            JsonObject user = data.user(call.userId());
            JsonObject order = orderToPay(data, user, call.required("order_id"));
            long points = Math.round(number(call.required("pay_points")));
            long have = user.get("bonus_points").getAsLong();
            if (points <= 0) {
                throw new ShopServer.Refusal("支付积分有误");
            }
            if (have < points) {
                throw new ShopServer.Refusal("积分不足");
            }
            user.addProperty("bonus_points", have - points);
            markPaid(order, "积分");
            return "积分支付成功!";
        });

        server.on("pay/cashOnDelivery", call -> {
            JsonObject user = data.user(call.userId());
            markPaid(orderToPay(data, user, call.required("order_id")), "货到付款");
            return "下单成功,请在收货时付款!";
        });

        // Buying a recharge card: the recharge waits for the card's payment, which the payment services make.
        server.on("user/charge", call -> {
            JsonObject user = data.user(call.userId());
            JsonObject recharge = new JsonObject();
            recharge.addProperty("id", "CZ" + data.newId());
            recharge.addProperty("vid", call.required("vid"));
            recharge.addProperty("type", "1".equals(call.param("type")) ? "微信" : "支付宝");
            recharge.addProperty("money", call.required("money"));
            recharge.addProperty("status", "待支付");
            recharge.addProperty("create_time", now());
            data.list(user, "recharges").add(recharge);
            return recharge.get("id").getAsString();
        });

        // status: order states separated by commas (a refund state matches refund_status); FINISHED = 已完成.
        // review_status (sent with FINISHED) does not filter: the 待评价 tab lists every finished order,
        // those still to review with 去评价 and reviewed ones with 删除, as OrderLvAdapter draws them.
        server.on("order/list", call -> {
            List<String> wanted = Arrays.asList(call.param("status").replace("FINISHED", "已完成").split(","));
            JsonArray matching = new JsonArray();
            for (JsonElement e : data.list(data.user(call.userId()), "orders")) {
                JsonObject order = e.getAsJsonObject();
                if (call.param("status").isEmpty() || wanted.contains(order.get("status").getAsString())
                        || wanted.contains(order.get("refund_status").getAsString())) {
                    matching.add(order);
                }
            }
            return data.page(matching, call.intParam("pageNo", 1), call.intParam("pageSize", 10));
        });

        server.on("order/cancel", call -> {
            JsonObject order = order(data, call);
            if (!"待付款".equals(order.get("status").getAsString())) {
                throw new ShopServer.Refusal("只有待付款的订单可以取消");
            }
            order.addProperty("status", "已取消");
            return "订单已取消";
        });

        server.on("order/finish", call -> {
            JsonObject order = order(data, call);
            String status = order.get("status").getAsString();
            if ("待发货".equals(status)) {
                throw new ShopServer.Refusal("订单尚未发货,不能确认收货");
            }
            if (!"待收货".equals(status)) {
                throw new ShopServer.Refusal("该订单不能确认收货");
            }
            order.addProperty("status", "已完成");
            order.addProperty("review_status", "待评价");
            return "已确认收货";
        });

        server.on("order/delete", call -> {
            JsonObject order = order(data, call);
            String status = order.get("status").getAsString();
            if (!"已完成".equals(status) && !"已取消".equals(status)) {
                throw new ShopServer.Refusal("该订单不能删除");
            }
            data.list(data.user(call.userId()), "orders").remove(order);
            return "订单已删除";
        });

        server.on("order/detail", call -> {
            JsonObject order = order(data, call);
            JsonObject info = new JsonObject();
            info.addProperty("code", order.get("pay_code").getAsString());
            for (String name : new String[]{"create_time", "remark", "pay_method", "total_points", "total_money",
                    "freight", "voucher_money", "other_discount", "logistics_company", "logistics_no"}) {
                info.add(name, order.get(name));
            }
            JsonObject detail = new JsonObject();
            detail.add("goods_info", order.get("goods_info"));
            detail.add("address_info", order.get("address_info"));
            detail.add("order_info", info);
            return detail;
        });

        server.on("logisticsInfo/weishopInfo", call -> {
            String waybill = call.required("express_code");
            for (JsonElement e : data.list(data.user(call.userId()), "orders")) {
                JsonObject order = e.getAsJsonObject();
                if (waybill.equals(order.get("logistics_no").getAsString())
                        && call.param("express_company").equals(order.get("logistics_code").getAsString())) {
                    JsonObject trace = new JsonObject();
                    trace.addProperty("no", waybill);
                    trace.addProperty("company", order.get("logistics_company").getAsString());
                    trace.add("infos", order.get("trace"));
                    return trace;
                }
            }
            throw new ShopServer.Refusal("暂无该运单的物流信息");
        });

        server.on("upload/shop_upload", call -> {
            data.user(call.userId());
            byte[] file = call.files.get("file");
            if (file == null || file.length == 0) {
                throw new ShopServer.Refusal("请选择要上传的图片");
            }
            String url = server.url() + "upload/" + call.param("directory") + "/" + data.newId() + ".jpg";
            UPLOADS.put(url, file);
            return url;
        });

        server.on("orderReview/review", call -> {
            JsonObject user = data.user(call.userId());
            JsonObject order = order(data, call);
            if (!"待评价".equals(order.get("review_status").getAsString())) {
                throw new ShopServer.Refusal("该订单不能评价");
            }
            String content = call.required("content");
            JsonObject review = new JsonObject();
            review.addProperty("order_id", order.get("id").getAsString());
            review.addProperty("goods_id", call.param("goods_id"));
            review.addProperty("speces", call.param("speces"));
            review.addProperty("mark", call.param("mark"));
            review.addProperty("content", content);
            review.add("images", words(call.param("images")));
            review.addProperty("create_time", now());
            data.list(user, "reviews").add(review);
            order.addProperty("review_status", "已评价");
            return "评价成功";
        });

        server.on("refund/applyIsOk", call -> {
            refundable(order(data, call));
            return "可以申请退款";
        });

        server.on("order/refund", call -> {
            JsonObject order = order(data, call);
            refundable(order);
            order.addProperty("refund_status", "申请退款");
            order.addProperty("refund_type", call.param("type"));
            order.addProperty("refund_reason", call.required("reason"));
            order.add("refund_images", words(call.param("images")));
            order.addProperty("refund_money", call.param("money").isEmpty()
                    ? order.get("total_money").getAsString() : call.param("money"));
            order.addProperty("refund_time", now());
            return "申请已提交,请等待商家审核";
        });

        server.on("afterSales/apply", call -> {
            JsonObject user = data.user(call.userId());
            JsonObject order = order(data, call);
            JsonObject afterSale = new JsonObject();
            afterSale.addProperty("code", "SH" + data.newId());
            afterSale.addProperty("create_time", now());
            afterSale.addProperty("content", call.required("content"));
            afterSale.addProperty("status", "待处理");
            afterSale.addProperty("order_id", order.get("id").getAsString());
            afterSale.addProperty("type", call.param("type"));
            afterSale.add("images", words(call.param("images")));
            data.list(user, "afterSales").add(afterSale);
            return "售后申请已提交,我们会尽快处理";
        });
    }

    /** The goods of the catalogue (the data file's "goods") with this id. */
    private static JsonObject catalogueGoods(ShopData data, String id) throws ShopServer.Refusal {
        JsonObject goods = data.seed.has("goods") ? find(data.seed.getAsJsonArray("goods"), "id", id) : null;
        if (goods == null) {
            throw new ShopServer.Refusal("商品不存在");
        }
        return goods;
    }

    private static JsonObject newOrder(ShopData data, String remark, String addressId, double freight) {
        int id = data.newId();
        JsonObject order = new JsonObject();
        order.addProperty("id", String.valueOf(id));
        order.addProperty("pay_code", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + id);
        order.addProperty("remark", remark);
        order.addProperty("address_id", addressId);
        order.addProperty("freight", money(freight));
        order.addProperty("status", "待付款");
        order.addProperty("refund_status", "");
        order.addProperty("review_status", "");
        order.addProperty("create_time", now());
        order.addProperty("pay_method", "");
        order.addProperty("voucher_money", "0");
        order.addProperty("other_discount", "0");
        order.addProperty("logistics_company", "");
        order.addProperty("logistics_code", "");
        order.addProperty("logistics_no", "");
        order.add("trace", new JsonArray());
        order.add("goods_info", new JsonArray());
        return order;
    }

    /** The user's order named by order_id. */
    private static JsonObject order(ShopData data, ShopServer.Call call) throws ShopServer.Refusal {
        JsonObject order = find(data.list(data.user(call.userId()), "orders"), "id", call.required("order_id"));
        if (order == null) {
            throw new ShopServer.Refusal("订单不存在");
        }
        return order;
    }

    /** The server order to pay, which must wait for payment; null for an order kept on the device. */
    private static JsonObject orderToPay(ShopData data, JsonObject user, String orderId) throws ShopServer.Refusal {
        JsonObject order = find(data.list(user, "orders"), "id", orderId);
        if (order != null && !"待付款".equals(order.get("status").getAsString())) {
            throw new ShopServer.Refusal("该订单不是待付款订单");
        }
        return order;
    }

    private static void markPaid(JsonObject order, String method) {
        if (order != null) {
            order.addProperty("status", "待发货");
            order.addProperty("pay_method", method);
        }
    }

    /** A refund can be asked once, for an order paid and not cancelled. */
    private static void refundable(JsonObject order) throws ShopServer.Refusal {
        if (!order.get("refund_status").getAsString().isEmpty()) {
            throw new ShopServer.Refusal("该订单已申请退款,请等待处理");
        }
        String status = order.get("status").getAsString();
        if (!"待发货".equals(status) && !"待收货".equals(status) && !"已完成".equals(status)) {
            throw new ShopServer.Refusal("该订单不能申请退款");
        }
    }
    /** The space-separated words of a parameter (the app joins picture URLs with spaces). */
    private static JsonArray words(String text) {
        JsonArray list = new JsonArray();
        for (String word : text.trim().split("\\s+")) {
            if (!word.isEmpty()) {
                list.add(word);
            }
        }
        return list;
    }

    private static double number(String text) throws ShopServer.Refusal {
        try {
            return text.trim().isEmpty() ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            throw new ShopServer.Refusal("数字格式有误: " + text);
        }
    }

    /** The MD5 hex the app sends for a password, for a password stored as typed. */
    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
