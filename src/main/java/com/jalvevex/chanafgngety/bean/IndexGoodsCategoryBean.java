package com.jalvevex.chanafgngety.bean;

/**
 * Home categories: DataEntity is one category with its id and name.
 */
public class IndexGoodsCategoryBean {

    public static class DataEntity {

        private int id;
        private String name;

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
