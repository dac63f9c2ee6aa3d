/*
 * Checks that two requests sent without waiting for each other each get only their own answer: the
 * getCompanyInfo callback sees type 220 and the getRuleInstruction callback sees 203, once each.
 */
package com.jalvevex.chanafgngety.network;

import static org.junit.Assert.assertEquals;

import com.jalvevex.chanafgngety.ShopTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** AppClient hands each answer to the callback of the request that it answers. */
public class AppClientTest extends ShopTestBase {

    @Test
    public void answersOfOverlappingRequestsReachTheirOwnCallers() throws Exception {
        final List<Integer> news = new ArrayList<>();
        final List<Integer> rules = new ArrayList<>();
        AppClient.getCompanyInfo(1, 10, (result, type) -> news.add(type));
        AppClient.getRuleInstruction((result, type) -> rules.add(type));
        // Waiting on the total of two allows the answers to arrive in either order.
        waitFor(() -> news.size() + rules.size() == 2);
        assertEquals(Collections.singletonList(220), news);
        assertEquals(Collections.singletonList(203), rules);
    }
}
