/*
 * Part of the shop server stand-in: the endpoints of goods: detail, search, categories, guess-like, new products, favourites, news, content pages.
 */
package com.jalvevex.chanafgngety.shopserver;

final class GoodsEndpoints {
    private GoodsEndpoints() {
    }

    static void register(ShopServer server) {
        ShopData data = server.data;
    }
}
