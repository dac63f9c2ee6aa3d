/*
 * Part of the shop server stand-in: the endpoints of addresses and the pick-up booking.
 */
package com.jalvevex.chanafgngety.shopserver;

final class AddressEndpoints {
    private AddressEndpoints() {
    }

    static void register(ShopServer server) {
        ShopData data = server.data;
    }
}
