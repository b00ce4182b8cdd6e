/*
 * A horizontal tab bar that inflates one item layout a set number of times as its children and
 * spreads them across its width: the first item gets the left margin, the last gets the right
 * margin, and the width left over is split evenly between neighbours. Selecting an item swaps each
 * child's image and text colour between the selected and default arrays, indexed by child
 * position. A click goes from onClick to processClick, which selects the item and then calls the
 * listener. The arrays must be set before the first measure pass, or before configFinish, because
 * that pass selects item 0 and applies the texts once.
 */
package com.example.quickdev.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.example.quickdev.R;
import com.example.quickdev.util.ScreenUtil;
import com.example.quickdev.util.ToastUtils;

public class AvarageLayoutTab extends LinearLayout implements View.OnClickListener {
    /**
     * Resource ids read from attributes: the layout inflated for each item, and the ids of the
     * image and text views looked up inside every item.
     */
    int layoutId;
    int imgId;
    int textId;
    int itemCount;
    //左右边距
    int leftMargin;
    int rightMargin;
    String defaultColor;
    /**
     * Arrays indexed by child position, so each needs at least as many entries as there are
     * children once selectItem uses it.
     */
    Integer[] resourceSelect;
    Integer[] resourceDefault;
    String[] colorSelect;
    String[] colorDefault;
    String[] text;

    /**
     * 是否可以重复点击同一个Item
     */
    private boolean canRepeat;

    /**
     * 判断是不是从网络设置上来的
     */
    boolean isfromNet;

    /**
     * 自身的宽度
     */
    float selfWidth;

    String[] imgUrls;
    public AvarageLayoutTab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);

    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        processInit(context,attrs);

    }

    private void processInit(Context context, AttributeSet attrs) {
        // Attributes are read from the UIRelativeLayout styleable, and the TypedArray is recycled
        // only after every value has been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UIRelativeLayout);
        layoutId = typedArray.getResourceId(R.styleable.UIRelativeLayout_ui_layout,0);
        // Every child is inflated from this layout, so without it there would be nothing to show.
        if(layoutId==0){
            throw new RuntimeException("AvarageLayout 的ui_layout 必须要有一个值");
        }
        imgId = typedArray.getResourceId(R.styleable.UIRelativeLayout_ui_imgId,0);
        textId = typedArray.getResourceId(R.styleable.UIRelativeLayout_ui_textId,0);
        itemCount = typedArray.getInt(R.styleable.UIRelativeLayout_ui_count,1);
        // Inflating with this view as root attaches each copy directly as a child, so ui_count,
        // which defaults to 1, becomes the child count.
        for (int i = 0; i <itemCount; i++) {
            LayoutInflater.from(getContext()).inflate(layoutId,this);
        }
        leftMargin = typedArray.getInt(R.styleable.UIRelativeLayout_ui_childLeftMargin,0);
        rightMargin = typedArray.getInt(R.styleable.UIRelativeLayout_ui_childRightMargin,0);
        typedArray.recycle();
        // Margins are read as plain integers and only then passed through ScreenUtil's
        // getScaleWidth.
        leftMargin = ScreenUtil.getInstance(getContext()).getScaleWidth(leftMargin);
        rightMargin = ScreenUtil.getInstance(getContext()).getScaleWidth(rightMargin);
    }

    //当对象初始化，设置所有参数完毕后，如果本类没有onMeasure方法，调用此方法
    public void  configFinish(){
        // Does the same one-time work as the first onMeasure pass.
        selectItem(0);
        initText();
    }
    /**
     * Cleared on the first measure pass, so item 0 is selected and the texts are applied only
     * once.
     */
    boolean exeOne = true;
    @Override
    protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        // Once setText(text, imgUrls) has run, measuring no longer selects item 0 or applies text;
        // it only works out the margins again for the measured width.
        if(isfromNet){
            processMargin();
            return;
        }
        if(exeOne){
            exeOne=false;
            selectItem(0);
            initText();
        }
        processMargin();
    }

    private void processMargin() {
        int childCount = getChildCount();
        selfWidth = getMeasuredWidth();
        // Width available to the items, for example 1000 - 20 - 20 = 960.
        selfWidth = selfWidth-leftMargin-rightMargin;
        float childWidth = selfWidth;
        int eachMargin = 0;
        int allChildMeasuredWidth = 0;
        for (int i = 0; i <childCount ; i++) {
            View childAt = getChildAt(i);
            // A spec of 0 is UNSPECIFIED, so each child reports its natural width rather than a
            // width bounded by this view.
            childAt.measure(0,0);
            int childMeasuredWidth = childAt.getMeasuredWidth();
            allChildMeasuredWidth += childMeasuredWidth;
        }
        float remainWidth = childWidth-allChildMeasuredWidth;
        // With 960 available and three children 100 wide each, 660 is left, split over 2 gaps,
        // giving 330 per gap.
        eachMargin = Math.round(remainWidth/(childCount-1));
        for (int i = 0; i <childCount ; i++) {
            View childAt = getChildAt(i);
            // The tag holds the position that onClick reads back.
            childAt.setTag(i);
            childAt.setOnClickListener(this);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
            if(i==0){
                layoutParams.leftMargin = leftMargin;


            }
            //最后一个使用右边距,不使用平均间距
            if(i!=childCount-1){
                childAt.getMeasuredWidth();
                layoutParams.rightMargin = eachMargin;
            }else {
                layoutParams.rightMargin = rightMargin;
            }
            childAt.setLayoutParams(layoutParams);

        }
    }

    public void setResourceSelect(Integer[] resId){
        this.resourceSelect = resId;
    }
    public void setResourceDefault(Integer[] resId){
        this.resourceDefault = resId;
    }
    public void setColorSelect(String[] color){
        this.colorSelect = color;
    }
    public void setColorDefault(String[] color){
        this.colorDefault = color;
    }
    public void setText(String[] text){
        this.text = text;
    }

    public void setText(String[] text,String[] imgUrls){
        isfromNet =true;
        this.text = text;
        this.imgUrls = imgUrls;
        processMargin();
        // On a count mismatch only a toast is shown and the items keep their old content, though
        // the margins have already been worked out again.
        if(text.length != getChildCount()){
            ToastUtils.show("数据异常",getContext());
        }else {
            for (int i = 0; i < getChildCount(); i++) {
                ViewGroup itemView = (ViewGroup)getChildAt(i);
                TextView textView = itemView.findViewById(textId);
                textView.setText(text[i]);
                ImageView imageView = itemView.findViewById(imgId);
                try {
                    // An entry that parses as an integer is used as a drawable resource id; any
                    // other entry, such as a URL, throws and is loaded by Glide instead.
                    imageView.setImageResource(Integer.parseInt(imgUrls[i]));
                }catch (NumberFormatException e){
                    Glide.with(getContext())
                            .load(imgUrls[i])
                            .into(imageView);
                }

            }
        }

    }
    /**
     * -1 matches no position, so the first click on any item always goes through.
     */
    int prePressIndex = -1;
    @Override
    public void onClick(View v) {



        int tag = (Integer) v.getTag();
        // Unless repeats are allowed, a click on the item already pressed is ignored and the
        // listener is not called.
        if(!canRepeat && prePressIndex==tag){
            return;
        }
        processClick(tag,v);
    }

    public void processClick(int tag,View v) {
        // Public, so it can also select an item from code; recording the index there makes a later
        // click on the same item count as a repeat.
        this.prePressIndex = tag;
        selectItem(tag);
        if(listener!=null){
            listener.itemClicked(tag,v);
        }
    }

    /**
     * set whether can repeat select the same item
     * @param b
     */
    public void setCanRepeat(boolean b){
        this.canRepeat = b;
    }

    /**
     * 重置上次点击的位置
     */
    public void resetPressIndex(){
        this.prePressIndex = -1;
    }

    void initText(){
        // Texts are applied only when their count matches the children; with null text the loop
        // changes nothing.
        if(text==null || getChildCount() ==text.length){
            for (int i = 0; i < getChildCount(); i++) {
                ViewGroup itemView = (ViewGroup)getChildAt(i);
                TextView textView = itemView.findViewById(textId);
                if(text!=null){
                    textView.setText(text[i]);
                }

            }
        }
    }
    /**
     * An index outside the children leaves every item in its default state.
     */
    public void selectItem(int index){
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup itemView = (ViewGroup)getChildAt(i);
            ImageView imageView = itemView.findViewById(imgId);
            TextView textView = itemView.findViewById(textId);
            if(i==index){
                if(resourceSelect!=null){
                    imageView.setImageResource(resourceSelect[i]);
                }
                // Text colours change only when both colour arrays are set; Color.parseColor
                // throws on a string it cannot parse.
                if(colorSelect!=null && colorDefault!=null){
                    textView.setTextColor(Color.parseColor(colorSelect[i]));
                }
            }else {
                if(resourceDefault==null){
                    // Without default icons the selected icons stand in for them, and this
                    // assignment stays for later calls.
                    resourceDefault = resourceSelect;
                }
                if(resourceDefault!=null){
                    imageView.setImageResource(resourceDefault[i]);
                }
                if(colorSelect!=null && colorDefault!=null){
                    textView.setTextColor(Color.parseColor(colorDefault[i]));
                }
            }
        }
    }
    ItemClicListener listener;
    public void setItemClicListener(ItemClicListener listener){
        this.listener = listener;
    }
    public void setColor(String color){
        this.defaultColor = color;
    }
    public interface ItemClicListener{
        void itemClicked(int index,View v);
    }
}
