// A replacement for the jaaksi pickerview library, which is not served, written from the app's calls (the sex and year pickers).
package org.jaaksi.pickerview.adapter;

import java.util.List;

/**
 * A small replacement for jaaksi pickerview, which is not served, written from the app's calls:
 * the items of a PickerView, from a list.
 */
public class ArrayWheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemSize() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int index) {
        return items.get(index);
    }
}
