/*
 * Part of the shop server stand-in: the endpoints of goods: detail, search, categories, guess-like, new products, favourites, news, content pages.
 * The catalogue (goods, categories), news, banners and the rules text come from shop-data.json; each user's
 * favourites are the goods ids in the user's "favourites" list.
 */
package com.jalvevex.chanafgngety.shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class GoodsEndpoints {
    private GoodsEndpoints() {
    }

    static void register(ShopServer server) {
        ShopData data = server.data;
        JsonArray goods = data.seed.getAsJsonArray("goods");
        JsonArray categories = data.seed.getAsJsonArray("categories");

        server.on("goods/detail", call -> find(goods, call.required("goods_id"), "商品不存在"));
        // Search by title (POST title) and a category's goods (GET category_id), paged.
        server.on("goods/list", call -> {
            String title = call.param("title").trim();
            String category = call.param("category_id");
            JsonArray found = new JsonArray();
            for (JsonElement e : goods) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("title").getAsString().contains(title)
                        && (category.isEmpty() || inCategory(categories, g, category))) {
                    found.add(g);
                }
            }
            return data.page(found, call.intParam("pageNo", 1), call.intParam("pageSize", 10));
        });
        server.on("category/queryFirstClass", call -> children(categories, "0"));
        server.on("category/querySecondClass", call -> children(categories, call.required("super_id")));
        // Guess you like: the best sellers first; new products: those marked new, the latest first.
        server.on("goods/guessYouLike", call -> data.page(sorted(goods, false,
                Comparator.comparingInt((JsonObject g) -> -g.get("monthly_sales").getAsInt())),
                call.intParam("pageNo", 1), call.intParam("size", 10)));
        server.on("goods/newGoods", call -> data.page(sorted(goods, true,
                Comparator.comparing((JsonObject g) -> g.get("create_time").getAsString()).reversed()),
                call.intParam("pageNo", 1), call.intParam("pageSize", 10)));
        server.on("crowdFunding/intro", call -> data.seed.getAsJsonObject("crowdFundingIntro"));

        server.on("user/favorites", call -> {
            JsonArray rows = new JsonArray();
            for (JsonElement id : data.list(data.user(call.userId()), "favourites")) {
                rows.add(find(goods, id.getAsString(), "商品不存在"));
            }
            return data.page(rows, call.intParam("pageNo", 1), call.intParam("size", 10));
        });
        // ids: the goods ids joined with a trailing comma, e.g. "3,7,".
        server.on("goods/delMyFavourites", call -> {
            List<String> ids = Arrays.asList(call.required("ids").split(","));
            JsonArray favourites = data.list(data.user(call.userId()), "favourites");
            for (int i = favourites.size() - 1; i >= 0; i--) {
                if (ids.contains(favourites.get(i).getAsString())) {
                    favourites.remove(i);
                }
            }
            return "删除成功!";
        });

        server.on("shop/msgList", call -> data.page(data.seed.getAsJsonArray("news"),
                call.intParam("pageNo", 1), call.intParam("size", 10)));
        server.on("shopNotice/detail", call -> {
            JsonArray content = new JsonArray();
            content.add(find(data.seed.getAsJsonArray("news"), call.required("id"), "资讯不存在").get("content"));
            return content;
        });
        server.on("user/getImgDetail", call -> {
            JsonArray banner = new JsonArray();
            banner.add(find(data.seed.getAsJsonArray("banners"), call.required("id"), "广告不存在"));
            return banner;
        });
    }

    /** The entry of the list with this id, or a refusal with the message. */
    private static JsonObject find(JsonArray list, String id, String message) throws ShopServer.Refusal {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new ShopServer.Refusal(message);
    }

    /** The categories under this one ("0": the first class). */
    private static JsonArray children(JsonArray categories, String superId) {
        JsonArray found = new JsonArray();
        for (JsonElement e : categories) {
            if (e.getAsJsonObject().get("super_id").getAsString().equals(superId)) {
                found.add(e);
            }
        }
        return found;
    }

    /** A goods is in its own category and in that category's parent. */
    private static boolean inCategory(JsonArray categories, JsonObject goods, String categoryId) throws ShopServer.Refusal {
        String own = goods.get("category_id").getAsString();
        return own.equals(categoryId) || find(categories, own, "分类不存在").get("super_id").getAsString().equals(categoryId);
    }

    /** The goods in this order; onlyNew keeps the new products. */
    private static JsonArray sorted(JsonArray goods, boolean onlyNew, Comparator<JsonObject> order) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : goods) {
            if (!onlyNew || e.getAsJsonObject().get("is_new").getAsBoolean()) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort(order);
        JsonArray result = new JsonArray();
        list.forEach(result::add);
        return result;
    }
}
