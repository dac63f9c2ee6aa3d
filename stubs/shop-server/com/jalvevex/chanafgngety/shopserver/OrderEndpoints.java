/*
 * Part of the shop server stand-in: the endpoints of orders: buy now, vouchers, payment, order list and states, order detail and tracking, uploads, reviews, refunds and after-sales.
 */
package com.jalvevex.chanafgngety.shopserver;

final class OrderEndpoints {
    private OrderEndpoints() {
    }

    static void register(ShopServer server) {
        ShopData data = server.data;
    }
}
