/*
 * Picker entry whose label is the public sex field and whose value is always an empty string.
 */
package com.example.quickdev.uibean;

import org.jaaksi.pickerview.dataset.PickerDataSet;

public class SexSelectBean implements PickerDataSet {
    public String sex;

    @Override
    public CharSequence getCharSequence() {
        return sex;
    }

    @Override
    public String getValue() {
        return "";
    }
}
