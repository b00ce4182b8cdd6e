/*
 * Shows a shipment's state, carrier source and tracking number taken from intent extras, above a
 * list of LogisticsBean timeline entries. initData reads the extras through initUI before filling
 * the text views and handing the list to the adapter. The copy button puts the tracking number on
 * the clipboard.
 */
package com.example.jiuapp.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jiuapp.R;
import com.example.jiuapp.adapter.LogisticsAdapter;
import com.example.jiuapp.uiutil.WRecycleViewUtil;
import com.example.jiuapp.util.ToastUtils;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.util.recycleview.WRecyclerView;

import java.util.List;

public class LogisticsStateActivity extends BaseActivity {

    @BindView(R.id.logisticsState)
    TextView logisticsState;
    @BindView(R.id.logisticsSource)
    TextView logisticsSource;
    @BindView(R.id.logisticsNumber)
    TextView logisticsNumber;

    @BindView(R.id.logisticsList)
    WRecyclerView logisticsList;

    /**
     * Read from the "data" extra; null when the extra is absent.
     */
    List<LogisticsBean> logisticsDatas;
    String logisticStateInfo,logisticSourceInfo,logisticNumberInfo;

    @Override
    protected void initData() {
        // Must run first, since the text fields and list below are filled from the extras it
        // reads; a missing string extra leaves the view empty.
        initUI();

        logisticsState.setText(logisticStateInfo);
        logisticsSource.setText(logisticSourceInfo);
        logisticsNumber.setText(logisticNumberInfo);


        LogisticsAdapter adapter=new LogisticsAdapter(activity);
        WRecycleViewUtil.commonInit(activity, logisticsList, adapter);
        // Data is set after commonInit has attached the adapter to the recycler view.
        adapter.setData(logisticsDatas);
    }

    @OnClick({R.id.toCopy})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.toCopy:
                //复制到剪贴板
                copy(logisticsNumber);
                break;
        }
    }

    public void copy(TextView textView) {
        // Copies the view's current text with the label "text", replacing the clipboard's primary
        // clip, then confirms with a toast.
        ClipboardManager manager= (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData=ClipData.newPlainText("text", textView.getText().toString());
        manager.setPrimaryClip(clipData);
        ToastUtils.show("复制成功");
    }

    private void initUI() {
        // Unchecked cast; the extra is expected to be a serializable list of LogisticsBean.
        logisticsDatas= (List<LogisticsBean>) getIntent().getSerializableExtra("data");
        logisticStateInfo= getIntent().getStringExtra("stateInfo");
        logisticSourceInfo= getIntent().getStringExtra("sourceInfo");
        logisticNumberInfo= getIntent().getStringExtra("numberInfo");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistic_state;
    }

    @Override
    public int setThemeColor() {
        return R.color.baseWhite;
    }
}
