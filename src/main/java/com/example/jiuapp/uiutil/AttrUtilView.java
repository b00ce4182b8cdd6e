/*
 * Builds a stack of labelled spinner rows for choosing a product attribute set: a first row picks
 * a series from the AttrUtilBean list, and one row follows for each attribute item of the chosen
 * series. setData records the input and picks the starting series, then showAttr inflates the
 * rows. Each spinner reports choices to SpinnerSelectedListener, which records the value in the
 * item bean or, for the series row, rebuilds the item rows through changeAttr. The fields data,
 * selectBean and attrs are shared by all rows, and after each selection the current series bean is
 * passed to the caller's CommonInterface.
 */
package com.example.jiuapp.uiutil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.jiuapp.R;
import com.example.jiuapp.myinterface.CommonInterface;
import com.example.jiuapp.uibean.AttrUtilBean;
import com.example.jiuapp.util.EmptyUtil;
import com.example.quickdev.util.UILinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AttrUtilView extends UILinearLayout {
    /**
     * Series names in data order; addChild relies on index j here matching data.get(j) when it
     * preselects the series row.
     */
    List<String> optionList = new ArrayList<>();
    CommonInterface listener;
    List<AttrUtilBean> data;
    /**
     * Attribute text from the caller, matched by substring against labels such as option plus unit
     * to preselect rows; it is cleared once the user picks another series, so the new rows start
     * at their first option.
     */
    String attrs;
    /**
     * The series whose item rows are shown and whose bean is handed to the listener.
     */
    AttrUtilBean selectBean;
    /**系列下拉框的首次选中回调不重建属性*/
    boolean exeOne = true;

    public AttrUtilView(Context context) {
        super(context);
        init();
    }

    public AttrUtilView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
    }

    /**
     * Inflates one row and appends it. A non-empty unit marks an item row, and its spinner tag is
     * the item index as text, which the listener parses back. An empty unit marks the series row,
     * tagged parent. Labels are option plus unit, so 500 and ml give 500ml, except that the
     * placeholder unit 未知 is not appended. An empty option list leaves the spinner without an
     * adapter or listener.
     */
    public void addChild(int index, String selectToast,String unit,List<String> list) {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        View view = mInflater.inflate(R.layout.attr_util, this, false);
        addView(view);
        Spinner spinner = view.findViewById(R.id.spanner);
        TextView text = view.findViewById(R.id.name);
        if (EmptyUtil.isNotEmpty(unit)) {
            text.setText("请选择"+selectToast);
            spinner.setTag(""+index);
        } else {
            spinner.setTag("parent");
            text.setText("请选择系列");
        }
        if (EmptyUtil.isNotEmpty(list)) {
            ArrayList<String> strings = new ArrayList<>();
            int position = 0;
            int optionsize = list.size();
            for (int j = 0 ;j<optionsize;j++) {
                String name = list.get(j) + unit;
                if ("未知".equals(unit)) {
                    name = list.get(j);
                }
                // Preselects the last option whose label appears in attrs, 0 if none match; the
                // series row preselects the series setData chose, whose rows are shown.
                if (EmptyUtil.isNotEmpty(unit) ? attrs != null && attrs.contains(name) : data.get(j) == selectBean) {
                    position = j;
                }
                strings.add(name);
            }
            initSpanner(spinner, strings,position);
        }
    }
    /**
     * Measures each row's label at unspecified size, then gives every label the widest measured
     * width so the spinners line up; widths of 120, 180 and 150 all become 180. Every child must
     * contain an R.id.name view.
     */
    private void keepTextWidth() {
        int maxWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            TextView textView = childView.findViewById(R.id.name);
            int widthMeasureSpc = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            textView.measure(widthMeasureSpc, heightMeasureSpec);
            int measuredWidth = textView.getMeasuredWidth();
            if (measuredWidth > maxWidth) {
                maxWidth = measuredWidth;
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            TextView textView = childView.findViewById(R.id.name);
            textView.setWidth(maxWidth);
        }
    }

    /**
     * Passes no attribute text, so the first series and each item's first option are preselected.
     */
    public void setData(List<AttrUtilBean> data, CommonInterface listener) {
        setData(null,data,listener);
    }
    /**
     * Picks the first series whose name occurs in attrs and for which every item has some option,
     * joined with its unit, that also occurs in attrs; otherwise it picks the first series. For
     * attrs "A 500ml 40%", series A with items (500 or 750 in ml) and (40 in %) counts two matches
     * out of two and is chosen. data must hold at least one series, since data.get(selectIndex)
     * runs even when nothing matched.
     */
    public void setData(String attrs,List<AttrUtilBean> data, CommonInterface listener) {
        this.attrs = attrs;
        this.data = data;
        this.listener = listener;
        int selectIndex = 0;
        for (int i = 0; i < data.size(); i++) {
            AttrUtilBean bean = data.get(i);
            optionList.add(bean.optionName);
        }
        if (attrs != null) {
            for (int i = 0; i < data.size(); i++) {//每个系列
                AttrUtilBean bean = data.get(i);
                if (attrs.contains(bean.optionName)) {
                    int find = 0;
                    for (int j = 0 ; j < bean.itemBeanList.size(); j++) {//每个属性项
                        AttrUtilBean.ItemBean itemBean = bean.itemBeanList.get(j);
                        // A null unit counts as no suffix when matching.
                        String optionUnit = itemBean.optionUnit==null ? "" : itemBean.optionUnit;
                        List<String> optionName = itemBean.optionName;
                        for (int k = 0 ; k < optionName.size();k++) {
                            if (attrs.contains(optionName.get(k) + optionUnit)) {
                                find ++;
                                // One matching option is enough for an item, so find counts
                                // matched items, not options.
                                break;
                            }
                        }
                    }
                    if (find == bean.itemBeanList.size()) {
                       selectIndex = i;
                       break;
                    }
                }
            }
        }
        selectBean = data.get(selectIndex);
        showAttr(selectBean,optionList);
    }

    /**
     * Adds the series row first, so it becomes child 0, which changeAttr keeps when it removes the
     * rest.
     */
    private void showAttr(AttrUtilBean root,List<String> optionList) {
        addChild(-1,root.selectToast,"",optionList);
        for (int i = 0; i < root.itemBeanList.size(); i++) {
            AttrUtilBean.ItemBean itemBean = root.itemBeanList.get(i);
            // Items without a unit get the placeholder 未知 written into the shared bean, because
            // addChild treats an empty unit as the series row. The placeholder keeps them as item
            // rows and is left out of their labels.
            if (!EmptyUtil.isNotEmpty(itemBean.optionUnit)) {
                itemBean.optionUnit = "未知";
            }
            addChild(i, itemBean.selectToast,itemBean.optionUnit,itemBean.optionName);
        }
        keepTextWidth();
    }

    /**
     * Once laid out, the spinner reports this starting position to the listener. That is why the
     * listener skips the first series callback and why item beans get their preselected value
     * recorded.
     */
    private void initSpanner(Spinner spinner,List<String> list,int selectPosition) {
        ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, list);
        // 为适配器设置下拉列表下拉时的菜单样式。
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(new SpinnerSelectedListener());
        spinner.setVisibility(View.VISIBLE);
        spinner.setSelection(selectPosition);
    }

    private void changeAttr(AttrUtilBean bean) {
        // Keeps child 0, the series row, and drops every item row of the previous series.
        removeViews(1,getChildCount()-1);
        for (int i = 0; i < bean.itemBeanList.size(); i++) {
            AttrUtilBean.ItemBean itemBean = bean.itemBeanList.get(i);
            if (!EmptyUtil.isNotEmpty(itemBean.optionUnit)) {
                itemBean.optionUnit = "未知";
            }
            addChild(i, itemBean.selectToast,itemBean.optionUnit,itemBean.optionName);
        }
        keepTextWidth();
    }


    class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Tags set in addChild tell rows apart: parent for the series row, and the item index
            // as text for the others.
            String tag = (String) parent.getTag();
            if (!EmptyUtil.isNotEmpty(tag)) {
                return;
            }
            if ("parent".equals(tag)) {
                selectBean = data.get(position);
                // Only later series callbacks clear attrs, so the rebuilt rows preselect their
                // first options, and then replace the item rows of the old series.
                if (!exeOne) {
                    attrs = null;
                    changeAttr(selectBean);
                }
                exeOne = false;
            } else {
                // Item rows store the raw option without its unit, such as 500 rather than 500ml,
                // in the item's currentSelectValue.
                int index = Integer.parseInt(tag);
                AttrUtilBean.ItemBean itemBean = selectBean.itemBeanList.get(index);
                String name = itemBean.optionName.get(position);
                itemBean.currentSelectValue = name;
            }
            // The caller gets the whole series bean after each choice and can read each item's
            // currentSelectValue from it.
            if (EmptyUtil.isNotEmpty(listener)) {
                listener.onSuccess(selectBean);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

}
