// A replacement for the jaaksi pickerview library, which is not served, written from the app's calls (the sex and year pickers).
package org.jaaksi.pickerview.dataset;

/**
 * A small replacement for jaaksi pickerview, which is not served, written from the app's calls:
 * an item that gives the text the picker shows.
 */
public interface PickerDataSet {
    CharSequence getCharSequence();

    String getValue();
}
