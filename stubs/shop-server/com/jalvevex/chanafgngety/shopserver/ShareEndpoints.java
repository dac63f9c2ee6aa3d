/*
 * Part of the shop server stand-in: the endpoints of sharing and recommending, the withdrawal request.
 */
package com.jalvevex.chanafgngety.shopserver;

final class ShareEndpoints {
    private ShareEndpoints() {
    }

    static void register(ShopServer server) {
        ShopData data = server.data;
    }
}
