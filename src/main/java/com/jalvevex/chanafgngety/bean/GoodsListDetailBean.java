/*
 * Carries the goods-detail reply as a code plus a DataEntity for one goods, with every field
 * filled and read through plain setters and getters.
 */
package com.jalvevex.chanafgngety.bean;

/**
 * Detail of one goods. images holds the picture URLs separated by spaces; price, points and mark
 * are text.
 */
public class GoodsListDetailBean {

    private String code;
    private DataEntity data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private int id;
        private String title;
        /**
         * img holds one string and images holds another, and neither is derived from the other
         * here.
         */
        private String img;
        /**
         * images packs several URLs into one string. Splitting "a.jpg b.jpg" on the space gives
         * two entries. The field is null until set, so check for null before splitting.
         */
        private String images;
        private String price;
        private String points;
        /**
         * mark is a String here, unlike the double mark on the goods-list rows, so it needs
         * parsing before any numeric use.
         */
        private String mark;

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getImages() {
            return images;
        }

        public String getPrice() {
            return price;
        }

        public String getPoints() {
            return points;
        }

        public String getMark() {
            return mark;
        }
    }
}
