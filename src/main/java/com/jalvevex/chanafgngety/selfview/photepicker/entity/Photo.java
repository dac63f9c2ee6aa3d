/*
 * Holds a numeric id and a file path for one image; both are set only in the constructor and read
 * through the two getters.
 */
package com.jalvevex.chanafgngety.selfview.photepicker.entity;

/**
 * 选图列表中的一张图片: 编号和文件路径
 */
public class Photo {

    private int id;
    private String path;

    public Photo(int id, String path) {
        this.id = id;
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
