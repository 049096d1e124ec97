/*
 * Carries one feedback record through Android's Parcelable: writeToParcel writes nine values and
 * the Parcel constructor reads them back in the same order, while CREATOR rebuilds single records
 * and arrays. The getters and setters expose the fields as they came from the reply, with no
 * conversion.
 */
package com.syvofen.tenet.bean.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 我的反馈记录（getFeedBackListByRuid 返回的一项）
 */
public class FeedbackRecord implements Parcelable {
    private int busiType;//0 产品缺陷反馈 1 物业服务反馈 其他 投诉建议
    private String content;//反馈内容
    private String createDateStr;//提交时间
    private String stateStr;//处理状态
    private String voiceUrl;//语音地址
    private List<String> attachs;//图片地址
    private boolean reply;//是否已回复
    private String replyDateStr;//回复时间
    private String replyMsg;//回复内容

    public FeedbackRecord() {
    }

    /**
     * Reads must follow writeToParcel exactly: busiType, four strings, the attachment list, the
     * reply flag, then the two reply strings; any mismatch shifts every later field.
     */
    protected FeedbackRecord(Parcel in) {
        busiType = in.readInt();
        content = in.readString();
        createDateStr = in.readString();
        stateStr = in.readString();
        voiceUrl = in.readString();
        // A list written as null comes back as null, so a record without pictures keeps a null
        // list.
        attachs = in.createStringArrayList();
        // The flag is one byte, so any non-zero byte reads as true.
        reply = in.readByte() != 0;
        replyDateStr = in.readString();
        replyMsg = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild parcelled records, so its name and
     * modifiers must stay.
     */
    public static final Creator<FeedbackRecord> CREATOR = new Creator<FeedbackRecord>() {
        @Override
        public FeedbackRecord createFromParcel(Parcel in) {
            return new FeedbackRecord(in);
        }

        @Override
        public FeedbackRecord[] newArray(int size) {
            return new FeedbackRecord[size];
        }
    };

    /**
     * Returns the list itself, not a copy; it may be null.
     */
    public List<String> getAttachs() {
        return attachs;
    }

    /**
     * Returns the raw code only; e.g. 1 is property service feedback and 5 falls into the last
     * group.
     */
    public int getBusiType() {
        return busiType;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDateStr() {
        return createDateStr;
    }

    public String getReplyDateStr() {
        return replyDateStr;
    }

    public String getReplyMsg() {
        return replyMsg;
    }

    public String getStateStr() {
        return stateStr;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public boolean isReply() {
        return reply;
    }

    public void setAttachs(List<String> attachs) {
        this.attachs = attachs;
    }

    public void setBusiType(int busiType) {
        this.busiType = busiType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDateStr(String createDateStr) {
        this.createDateStr = createDateStr;
    }

    public void setReply(boolean reply) {
        this.reply = reply;
    }

    public void setReplyDateStr(String replyDateStr) {
        this.replyDateStr = replyDateStr;
    }

    public void setReplyMsg(String replyMsg) {
        this.replyMsg = replyMsg;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor; a new field has to be added at the same
        // place in both.
        dest.writeInt(busiType);
        dest.writeString(content);
        dest.writeString(createDateStr);
        dest.writeString(stateStr);
        dest.writeString(voiceUrl);
        dest.writeStringList(attachs);
        // Written as 1 or 0, so the constructor's non-zero test restores the same value.
        dest.writeByte((byte) (reply ? 1 : 0));
        dest.writeString(replyDateStr);
        dest.writeString(replyMsg);
    }
}
