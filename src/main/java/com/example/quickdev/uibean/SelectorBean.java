/*
 * Declares array getters for colours, texts and image resource ids in selected and unselected
 * variants.
 */
package com.example.quickdev.uibean;

public   interface SelectorBean {
     String[] colorSelect();
     String[] colorDefault();
     String[] text();
     Integer[] resourceImgSelect();
     Integer[] resourceImgNoSelect();
}
