/*
 * Describes one home page module as a name, a type string, its HomePageModulesInfoBean display
 * settings and a list of data items. No field has an initializer, so each stays null until it is
 * set.
 */
package com.elrebex.shoppingguide.page.index.home.bean;

import java.util.List;

public class HomePageModulesListBean {

    private String module_name;
    private String module_type;
    private HomePageModulesInfoBean module_info;
    private List<HomePageModulesDataBean> module_data;

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public String getModule_type() {
        return module_type;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }

    public HomePageModulesInfoBean getModule_info() {
        return module_info;
    }

    public void setModule_info(HomePageModulesInfoBean module_info) {
        this.module_info = module_info;
    }

    /**
     * Returns the stored list reference itself, so changes made through it show in this bean.
     */
    public List<HomePageModulesDataBean> getModule_data() {
        return module_data;
    }

    public void setModule_data(List<HomePageModulesDataBean> module_data) {
        this.module_data = module_data;
    }
}
