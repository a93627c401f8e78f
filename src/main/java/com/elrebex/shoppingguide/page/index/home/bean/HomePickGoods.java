/*
 * Pairs a long saving amount with a list of NormGoodsBean goods. Both start unset (0 and null) and
 * are stored and returned as given.
 */
package com.elrebex.shoppingguide.page.index.home.bean;

import com.elrebex.shoppingguide.model.NormGoodsBean;

import java.util.List;

public class HomePickGoods {

    private long saving;
    private List<NormGoodsBean> list;

    public long getSaving() {
        return saving;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }

    public List<NormGoodsBean> getList() {
        return list;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

}
