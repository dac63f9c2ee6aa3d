package com.jalvevex.chanafgngety.bean;

/**
 * Holder of goods reviews: DataEntity.DatasEntity is one review with the nickname, the text
 * and the picture URLs separated by spaces.
 */
public class GoodsReviewBean {

    public static class DataEntity {

        public static class DatasEntity {

            private String nickname;
            private String content;
            private String images;

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public String getNickname() {
                return nickname;
            }

            public String getContent() {
                return content;
            }

            public String getImages() {
                return images;
            }
        }
    }
}
