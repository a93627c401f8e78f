/*
 * Mirrors a response that carries api, v and ret strings and a nested data object whose images and
 * pages are lists of strings. Each field is read and written only through its getter and setter,
 * with no checks, so any field that is never set stays null.
 */
package com.elrebex.shoppingguide.model.response;

import java.util.List;

public class ResponseTaoGoodsDetail {

    private String api;
    private DataBean data;
    private List<String> ret;
    private String v;
    public String getApi() {
        return api;
    }

    public DataBean getData() {
        return data;
    }

    public List<String> getRet() {
        return ret;
    }

    public String getV() {
        return v;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRet(List<String> ret) {
        this.ret = ret;
    }

    public void setV(String v) {
        this.v = v;
    }

    /**
     * Nested payload. getData returns null until setData is called, so callers can reach images or
     * pages only after that.
     */
    public static class DataBean {
        private List<String> images;
        private List<String> pages;

        public List<String> getImages() {
            return images;
        }

        public List<String> getPages() {
            return pages;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setPages(List<String> pages) {
            this.pages = pages;
        }
    }
}
