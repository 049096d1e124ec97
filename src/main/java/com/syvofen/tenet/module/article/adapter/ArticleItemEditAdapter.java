/*
 * Backs an editable list of article rows, each with a name field, a quantity field kept between 1
 * and 999, plus and minus buttons and a remove control. convert binds each row and creates per-row
 * text watchers that are attached only while their field has focus, which keeps text set while
 * binding unfocused rows from reaching the model. The watchers write edits into the ArticleItem at
 * the position captured at bind time. The buttons read the holder's layout position when clicked,
 * and the count buttons then call notifyDataSetChanged, which rebinds every row with new watchers.
 */
package com.syvofen.tenet.module.article.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ArticleItem;

import app.util2.ViewUtils;
import app.util2.StringUtils2;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ArticleItemEditAdapter extends BaseQuickAdapter<ArticleItem, BaseViewHolder> {
    public ArticleItemEditAdapter(@Nullable List<ArticleItem> data) {
        super(R.layout.article_item_edit, data);
    }

    /**
     * A null count is treated as 0 before adding, so the first tap on an empty field gives 1. At
     * 999 the count stays the same, but the list is still refreshed.
     */
    public void increaseCount(int position){
        ArticleItem articleItem = getItem(position);
        if(articleItem == null){
            return;
        }
        if(articleItem.getCount() == null){
            articleItem.setCount(0);
        }
        int cnt = articleItem.getCount();
        //最多加到999
        if(cnt < 999){
            articleItem.setCount(cnt+1);
        }
        notifyDataSetChanged();
    }

    /**
     * A null count is first set to 1 and then stays 1, because decrementing stops at 1. For
     * example, 2 becomes 1, and a further tap leaves 1.
     */
    public void decreaseCount(int position){
        ArticleItem articleItem = getItem(position);
        if(articleItem == null){
            return;
        }
        if(articleItem.getCount() == null){
            articleItem.setCount(1);
        }
        int cnt = articleItem.getCount();
        //最少减到1
        if(cnt>1){
            articleItem.setCount(cnt-1);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds a row with an empty name and count 1 straight to the backing list mData, then refreshes
     * the whole list rather than notifying a single insertion.
     */
    public void addItem(){
        ArticleItem articleItem = new ArticleItem("",1);
        mData.add(articleItem);
        notifyDataSetChanged();
    }

    public void removeItem(int position){
        remove(position);
    }

    @Override
    public void convert(final BaseViewHolder holder, ArticleItem articleItem) {
        // The row number is the one-based layout position, so position 0 shows "1.".
        holder.setText(R.id.tv_index,String.format("%d.",holder.getLayoutPosition()+1));
        EditText etContent = holder.getView(R.id.et_content);
        etContent.setText(articleItem.getName());
        EditText etCount = holder.getView(R.id.et_count);
        // A null count shows as an empty field rather than the text "null". This matches
        // CountTextWatcher, which stores null when the field is emptied.
        if(articleItem.getCount() != null){
            etCount.setText(articleItem.getCount()+"");
        }else{
            etCount.setText("");
        }
        // The watcher keeps the position from bind time. It is added on focus gain and removed on
        // focus loss, so only the field being edited updates the model.
        final NameTextWatcher nameTextWatcher = new NameTextWatcher(holder.getLayoutPosition());
        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText et = (EditText) v;
                if(hasFocus){
                    et.addTextChangedListener(nameTextWatcher);
                }else{
                    et.removeTextChangedListener(nameTextWatcher);
                }
            }
        });

        // The count field uses the same focus-scoped attachment. Its watcher also needs the
        // EditText so it can read the cursor and replace rejected text.
        final CountTextWatcher countTextWatcher = new CountTextWatcher(etCount,holder.getLayoutPosition());
        etCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText et = (EditText) v;
                if(hasFocus){
                    et.addTextChangedListener(countTextWatcher);
                }else{
                    et.removeTextChangedListener(countTextWatcher);
                }
            }
        });
        // Button handlers read getLayoutPosition at click time, not at bind time, so they act on
        // the row's current index.
        holder.setOnClickListener(R.id.iv_count_reduce, new ViewUtils.DebouncedClickListenerImpl() {
            @Override
            public void onDebouncedClick(View v) {
                decreaseCount(holder.getLayoutPosition());
            }
        });

        holder.setOnClickListener(R.id.iv_count_add, new ViewUtils.DebouncedClickListenerImpl() {
            @Override
            public void onDebouncedClick(View v) {
                increaseCount(holder.getLayoutPosition());
            }
        });
        holder.setOnClickListener(R.id.ll_remove, new ViewUtils.DebouncedClickListenerImpl() {
            @Override
            public void onDebouncedClick(View v) {
                removeItem(holder.getLayoutPosition());
            }
        });
    }

    /**
     * Copies the whole current text into the item's name after every change, without validation;
     * an emptied field stores an empty string.
     */
    public class NameTextWatcher implements TextWatcher{
        public int position = 0;

        public NameTextWatcher(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable et) {
            getItem(position).setName(et.toString());
        }
    }

    /**
     * Checks the count field as it is typed and mirrors the result into the item's count. The
     * range is 1 to 999, set in the constructor over the field defaults of 0.
     */
    public class CountTextWatcher implements TextWatcher{
        //限制最小值
        public int minValue = 0;
        //限制最大值
        public int maxValue = 0;
        public int lastLength = 0;
        public int lastSelection = 0;
        /**
         * The last text that parsed within range; it is put back when a new value falls outside
         * the range.
         */
        public String lastValidText;
        public EditText editText;
        public int position;

        public CountTextWatcher(EditText editText, int position) {
            this.editText = editText;
            this.position = position;

            this.minValue = 1;
            this.maxValue = 999;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            lastLength = s.length();
            lastSelection = editText.getSelectionStart();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String num = s.toString();
            // Non-empty text is validated. Empty text stores a null count, which convert shows as
            // an empty field and the plus and minus buttons treat as 0 and 1.
            if (StringUtils2.isEmpty(num) == false) {
                Pattern p = Pattern.compile("[0-9]*"); //正则表达式
                Matcher m = p.matcher(s.toString()); //matcher是全匹配
                boolean matched = m.matches();
                if (matched) {
                    //输入正确，暂时合法
                    int num_int = Integer.valueOf(s.toString());
                    //禁止输入大于最大值和小于最小值
                    if (num_int <= maxValue && num_int >= minValue) {
                        lastValidText = s.toString();
                    } else {
                        // Calling setText inside onTextChanged runs this watcher again with the
                        // restored text. For example, typing a 0 after 100 gives 1000, which fails
                        // the range check, so "100" comes back, passes the check and is stored. A
                        // leading 0 on its own is also below the minimum and is replaced.
                        editText.setText(lastValidText);
                        editText.setSelection(editText.getText().length());//设置光标在最后
                    }
                } else {
                    //禁止的输入情况
                    editText.setText("1");
                }
                //声明真实的数据
                try{
                    // Reads back the field rather than s, so the model gets the corrected value
                    // after a reset. If that text cannot be parsed, the catch stores 1 instead.
                    getItem(position).setCount(Integer.parseInt(editText.getText().toString()));

                }catch(Exception ex){
                    getItem(position).setCount(1);
                }
            } else {
                //内容为空时数量置空
                getItem(position).setCount(null);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
