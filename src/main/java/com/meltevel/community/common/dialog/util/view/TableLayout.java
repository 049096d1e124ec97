/*
 * Lays out the visible children as a grid of equal cells, four per row, each 100dp tall, starting
 * 15dp from the left edge. onMeasure lets RelativeLayout measure first, then arrangeChildren
 * resizes each visible child through its layout params and places it with setX/setY, recording the
 * bottom of the last cell in contentHeight. When useContentHeight is set, that bottom becomes the
 * layout's measured height.
 */
package com.meltevel.community.common.dialog.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于dialog表格布局
 */
public class TableLayout extends RelativeLayout {
    public Context context;
    public List<View> visibleChildren;

   //是否使用内容的高
   public boolean useContentHeight = false;
   //内容的总高
   public int contentHeight = 0;

    public TableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    public TableLayout(Context context,  AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * 将dp转换为与之相等的px
     */
    public int dpToPx(float dipValue)
    {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10dp at density 1.5 gives
        // 15.5, truncated to 15.
        return (int) (dipValue * scale + 0.5f);
    }


    public void arrangeChildren(){
        // 每行4项，左右共留出30dp
        final int childWidth = (getMeasuredWidth()-dpToPx(30))/4;
        final int childHeight = dpToPx(100);
        visibleChildren = new ArrayList<>();
        int count = getChildCount();

        // Get all the visible children and give each the same cell size
        for (int i = 0; i < count; ++i) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                lp.width = childWidth;
                lp.height = childHeight;
                child.setLayoutParams(lp);

                visibleChildren.add(getChildAt(i));
            }
        }

        contentHeight = 0;

        if (visibleChildren != null && !visibleChildren.isEmpty()) {
            for (int i = 0; i < visibleChildren.size(); i++) {
                // childTop starts at 0 so the first cell sits at the top edge.
                int childLeft,childTop = 0;
                View child = visibleChildren.get(i);

                // 紧接上一项向右排列，每4项换到下一行的最左侧
                if(i==0){
                    childLeft = dpToPx(15);
                }else {
                    // Each cell starts one pixel past the right edge of the previous cell.
                    childLeft = (int)visibleChildren.get(i-1).getX()+childWidth+1;
                    childTop = (int)visibleChildren.get(i-1).getY()+childHeight+1;
                    // Within a row, each cell keeps the previous cell's top.
                    childTop = (int)visibleChildren.get(i-1).getY();

                    // Every fourth index starts a new row. For example, index 4 moves back to 15dp
                    // and sits childHeight + 1 below the cell at index 3.
                    if((i)%4==0){
                        childLeft = dpToPx(15);
                        childTop = (int)visibleChildren.get(i-1).getY()+childHeight+1;;
                    }
                }
                child.setY(childTop);
                child.setX(childLeft);
                // After the loop this holds the bottom of the last cell. With no visible children
                // it stays 0.
                contentHeight = (int) (child.getY()+childHeight);
            }
        }
    }

    /**弹框是否适应内容
     * @param useContentHeight
     */
    public TableLayout setUseContentHeight(boolean useContentHeight){
        this.useContentHeight = useContentHeight;
        return this;
    }

    /*
     * @param widthMeasureSpec 父布局指定给子布局的宽度
     * @param heightMeasureSpec 父布局指定给子布局的高度 对当前这个ViewGroup 来说就是通知我们去测量了
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call must run first so that getMeasuredWidth is valid inside arrangeChildren.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        arrangeChildren();
        /**设置TableLayout大小 */
        setMeasuredDimension(getMeasuredWidth(), useContentHeight?contentHeight:heightMeasureSpec);
    }
}
