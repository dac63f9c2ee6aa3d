/*
 * Holds one locally stored user row: a database key plus id, token, phone, password, nickname,
 * image and freight, all as text. Two accessor families share the same fields. A value set through
 * setMPhone is read back by getmPhone, and the other way round. Of the lowercase family, only
 * phone has a setter.
 */
package com.jalvevex.chanafgngety.bean;

/**
 * 本地用户(greenDAO 表 USER, 见 UserDao),登录后也保存在 SharePreferenceUtils 中。
 * getMId/setMId... 是 greenDAO 的写法,getmId/setmPhone... 是界面代码调用的写法,两种都保留。
 */
public class User {

    /**
     * Boxed Long, so this key can be null, unlike a primitive long.
     */
    private Long id;
    private String mId;
    private String mToken;
    private String mPhone;
    private String mPass;
    private String mNick;
    private String mImage;
    private String mFreight;

    /**
     * Sets every field at once, with the row key first and then the fields in declaration order.
     */
    public User(Long id, String mId, String mToken, String mPhone, String mPass, String mNick,
            String mImage, String mFreight) {
        this.id = id;
        this.mId = mId;
        this.mToken = mToken;
        this.mPhone = mPhone;
        this.mPass = mPass;
        this.mNick = mNick;
        this.mImage = mImage;
        this.mFreight = mFreight;
    }

    /**
     * Leaves all fields null; values then come in through the setters.
     */
    public User() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMId() {
        return this.mId;
    }

    public void setMId(String mId) {
        this.mId = mId;
    }

    public String getMToken() {
        return this.mToken;
    }

    public void setMToken(String mToken) {
        this.mToken = mToken;
    }

    public String getMPhone() {
        return this.mPhone;
    }

    public void setMPhone(String mPhone) {
        this.mPhone = mPhone;
    }

    public String getMPass() {
        return this.mPass;
    }

    public void setMPass(String mPass) {
        this.mPass = mPass;
    }

    public String getMNick() {
        return this.mNick;
    }

    public void setMNick(String mNick) {
        this.mNick = mNick;
    }

    public String getMImage() {
        return this.mImage;
    }

    public void setMImage(String mImage) {
        this.mImage = mImage;
    }

    public String getMFreight() {
        return this.mFreight;
    }

    public void setMFreight(String mFreight) {
        this.mFreight = mFreight;
    }

    /**
     * Reads the same field as getMId, so the two getters always return the same value.
     */
    public String getmId() {
        return mId;
    }

    public String getmToken() {
        return mToken;
    }

    public String getmPhone() {
        return mPhone;
    }

    /**
     * Writes the same field as setMPhone, so whichever of the two is called last wins.
     */
    public void setmPhone(String mPhone) {
        this.mPhone = mPhone;
    }

    public String getmNick() {
        return mNick;
    }

    public String getmImage() {
        return mImage;
    }

    public String getmFreight() {
        return mFreight;
    }
}
