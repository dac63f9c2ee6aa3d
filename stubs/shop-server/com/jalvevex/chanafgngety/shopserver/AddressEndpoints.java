/*
 * Part of the shop server stand-in: the endpoints of addresses and the pick-up booking.
 * Each user's addresses are kept in the user's list "addresses", the bookings in "bookings".
 */
package com.jalvevex.chanafgngety.shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class AddressEndpoints {
    private static final String DEFAULT = "默认";

    private AddressEndpoints() {
    }

    static void register(ShopServer server) {
        ShopData data = server.data;
        // The app pages by the number of the page's first row (no=1, 11, 21...) and the page size.
        server.on("address/list", call -> {
            JsonArray all = data.list(data.user(call.userId()), "addresses");
            int size = Math.max(call.intParam("size", 10), 1);
            int no = Math.max(call.intParam("no", 1), 1);
            return data.page(all, (no - 1) / size + 1, size).get("datas");
        });
        server.on("address/add", call -> {
            JsonObject address = new JsonObject();
            address.addProperty("id", String.valueOf(data.newId()));
            address.addProperty("status", "");
            fill(address, call);
            data.list(data.user(call.userId()), "addresses").add(address);
            return "添加成功";
        });
        server.on("address/edit", call -> {
            fill(find(data, call), call);
            return "修改成功";
        });
        server.on("address/setPreferred", call -> {
            JsonObject chosen = find(data, call);
            for (JsonElement e : data.list(data.user(call.userId()), "addresses")) {
                e.getAsJsonObject().addProperty("status", e == chosen ? DEFAULT : "");
            }
            return "OK";
        });
        server.on("address/delete", call -> {
            data.list(data.user(call.userId()), "addresses").remove(find(data, call));
            return "删除成功";
        });
        // Today's date and the opening hours (shop-data.json "booking"); the app builds three days of slots from them.
        server.on("cleanReserve/rsvTime", call -> {
            JsonObject hours = data.seed.getAsJsonObject("booking");
            Date now = new Date();
            String today = new SimpleDateFormat("yyyy-MM-dd").format(now);
            JsonObject time = new JsonObject();
            time.addProperty("curTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now));
            time.addProperty("beginTime", today + " " + hours.get("begin").getAsString());
            time.addProperty("endTime", today + " " + hours.get("end").getAsString());
            time.addProperty("space", hours.get("space").getAsInt());
            return time;
        });
        server.on("cleanReserve/reserve", call -> {
            if (call.param("time").trim().isEmpty()) {
                throw new ShopServer.Refusal("请选择预约时间");
            }
            JsonObject booking = new JsonObject();
            for (String name : new String[]{"username", "mobile", "address", "category"}) {
                booking.addProperty(name, call.required(name));
            }
            for (String name : new String[]{"lat", "lng", "time", "remark", "addr_id"}) {
                booking.addProperty(name, call.param(name));
            }
            booking.addProperty("id", String.valueOf(data.newId()));
            data.list(data.user(call.userId()), "bookings").add(booking);
            return "预约成功,我们会按时上门取件";
        });
    }

    private static JsonObject find(ShopData data, ShopServer.Call call) throws ShopServer.Refusal {
        String id = call.required("address_id");
        for (JsonElement e : data.list(data.user(call.userId()), "addresses")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new ShopServer.Refusal("地址不存在");
    }

    private static void fill(JsonObject address, ShopServer.Call call) throws ShopServer.Refusal {
        String name = call.required("name");
        String mobile = call.required("mobile");
        String detail = call.required("address");
        address.addProperty("name", name);
        address.addProperty("mobile", mobile);
        address.addProperty("address", detail);
        for (String field : new String[]{"lat", "lng", "province", "city", "area"}) {
            address.addProperty(field, call.param(field));
        }
    }
}
