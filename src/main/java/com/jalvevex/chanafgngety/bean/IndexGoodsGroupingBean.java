package com.jalvevex.chanafgngety.bean;

/**
 * Home goods groups. GuessYouLikeEntity is a "guess you like" entry; neither carries values
 * of its own.
 */
public class IndexGoodsGroupingBean {

    public static class DataEntity {

        public static class GuessYouLikeEntity {
        }
    }
}
