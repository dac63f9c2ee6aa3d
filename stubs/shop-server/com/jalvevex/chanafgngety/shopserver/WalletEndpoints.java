/*
 * Part of the shop server stand-in: the endpoints of my account: balances, rewards, withdrawals, top-up, bills, points, team, transfer.
 */
package com.jalvevex.chanafgngety.shopserver;

final class WalletEndpoints {
    private WalletEndpoints() {
    }

    static void register(ShopServer server) {
        ShopData data = server.data;
    }
}
