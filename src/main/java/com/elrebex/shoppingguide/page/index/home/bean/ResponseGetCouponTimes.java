/*
 * Holds a response with an id string, a status code, paging numbers, a server time and a nested
 * DataBean. DataBean carries a list of TotalSavingBean entries, and each entry pairs a coupon
 * count with a time. Nothing is computed or checked; all three classes only hold values.
 */
package com.elrebex.shoppingguide.page.index.home.bean;

import java.util.List;

public class ResponseGetCouponTimes {

    private String cac_id;
    private int status;
    private DataBean data;
    /**
     * page, size and total are stored as received, and nothing checks that page and size stay
     * within total.
     */
    private int page;
    private int size;
    private int total;
    private long server_time;

    public String getCac_id() {
        return cac_id;
    }

    public void setCac_id(String cac_id) {
        this.cac_id = cac_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    /**
     * DataBean and TotalSavingBean are static nested classes, so they can be created without an
     * outer ResponseGetCouponTimes instance.
     */
    public static class DataBean {
        private List<TotalSavingBean> total_saving;

        public List<TotalSavingBean> getTotal_saving() {
            return total_saving;
        }

        public void setTotal_saving(List<TotalSavingBean> total_saving) {
            this.total_saving = total_saving;
        }

        public static class TotalSavingBean {

            /**
             * coupon_num and time are longs; the bean does not state the unit of time.
             */
            private long coupon_num;
            private long time;

            public long getCoupon_num() {
                return coupon_num;
            }

            public void setCoupon_num(long coupon_num) {
                this.coupon_num = coupon_num;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
