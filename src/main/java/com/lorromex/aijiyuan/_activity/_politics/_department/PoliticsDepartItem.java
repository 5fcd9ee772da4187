/*
 * Serializable data object for one entry of the department list, filled through its setters and
 * shown by the fragment's list. The fragment reads getProliticsId to open the detail page. After a
 * like or stamp change it edits the counts and 0/1 flags of the item in place and then redraws
 * only that row. Every getter but getPushTime returns the stored value unchanged.
 */
package com.lorromex.aijiyuan._activity._politics._department;

import com.wangsu.muf.plugin.ModuleAnnotation;
import com.wrq.library.helper.TimeHelper;

import java.io.Serializable;
import java.util.List;

@ModuleAnnotation("APP")
public class PoliticsDepartItem implements Serializable {

    private String comment;
    private String field;
    private String headPath;
    /**
     * Used by the fragment as a 0/1 flag: 0 means not liked, and updateLikeState flips it between
     * 0 and 1 while moving pariseNum by one.
     */
    private int isLike;
    private int isScore;
    /**
     * The same 0/1 flag for the stamp action, paired with stampNum; the fragment sends a like only
     * while this is 0, and a stamp only while isLike is 0.
     */
    private int isUnlike;
    /**
     * Like count; the fragment adds 1 when isLike goes from 0 to 1 and takes 1 away when it goes
     * back, so 5 becomes 6 and then 5 again.
     */
    private int pariseNum;
    private String proliticsId;
    /**
     * Kept in the form it was set; only the getter formats it.
     */
    private String pushTime;
    private int stampNum;
    private String title;
    private String video;
    private String videoCover;
    private int viewNum;
    /**
     * Image paths; getImg hands back this list itself, so changes made through it change the item.
     */
    private List<String> img;
    private String replayContent;
    private float score;

    private int reviewNum;
    private int process;

    public String getComment() {
        return comment;
    }

    public String getField() {
        return field;
    }

    public String getHeadPath() {
        return headPath;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getIsScore() {
        return isScore;
    }

    public int getIsUnlike() {
        return isUnlike;
    }

    public int getPariseNum() {
        return pariseNum;
    }

    public String getProliticsId() {
        return proliticsId;
    }

    public String getPushTime() {
        // Formats the stored string through TimeHelper.formatTime on every call, so setPushTime
        // followed by getPushTime can give back text other than what was set.
        return TimeHelper.formatTime(pushTime);
    }

    public int getStampNum() {
        return stampNum;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public int getViewNum() {
        return viewNum;
    }

    public List<String> getImg() {
        return img;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setIsScore(int isScore) {
        this.isScore = isScore;
    }

    public void setIsUnlike(int isUnlike) {
        this.isUnlike = isUnlike;
    }

    public void setPariseNum(int pariseNum) {
        this.pariseNum = pariseNum;
    }

    public void setProliticsId(String proliticsId) {
        this.proliticsId = proliticsId;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public void setStampNum(int stampNum) {
        this.stampNum = stampNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public String getReplayContent() {
        return replayContent;
    }

    public void setReplayContent(String replayContent) {
        this.replayContent = replayContent;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getReviewNum() {
        return reviewNum;
    }

    public void setReviewNum(int reviewNum) {
        this.reviewNum = reviewNum;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }
}
