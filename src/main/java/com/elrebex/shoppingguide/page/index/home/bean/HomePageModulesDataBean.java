package com.elrebex.shoppingguide.page.index.home.bean;

/**
 * One data entry of a home page module.
 */
public class HomePageModulesDataBean {
}
