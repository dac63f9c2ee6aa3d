/*
 * Wraps a status code and a DataEntity of six text fields that describe the account. No conversion
 * is done. Amounts such as money, spread_awards and bonus_points stay strings, and each is null if
 * it was never set.
 */
package com.jalvevex.chanafgngety.bean;

/**
 * The user's account: balance, recommendation awards, nickname, points, avatar and freight, all
 * as text.
 */
public class UserInfo {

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

        /**
         * The balance is text, so parse it before comparing it with a price. As strings, "10.00"
         * sorts before "9.5" because '1' comes before '9', which gives the wrong order.
         */
        private String money;
        private String spread_awards;
        private String nickname;
        /**
         * Points are text as well, kept separately from money.
         */
        private String bonus_points;
        private String avatar;
        /**
         * Freight as text, left unparsed.
         */
        private String freight;

        public void setMoney(String money) {
            this.money = money;
        }

        public void setSpread_awards(String spread_awards) {
            this.spread_awards = spread_awards;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setBonus_points(String bonus_points) {
            this.bonus_points = bonus_points;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getMoney() {
            return money;
        }

        public String getSpread_awards() {
            return spread_awards;
        }

        public String getNickname() {
            return nickname;
        }

        public String getBonus_points() {
            return bonus_points;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getFreight() {
            return freight;
        }
    }
}
