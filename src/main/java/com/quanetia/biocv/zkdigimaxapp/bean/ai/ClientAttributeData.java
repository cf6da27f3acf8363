/*
 * Carries one face-analysis record for a tracked person: appearance attributes, stay and stare
 * times, capture channel, time and image path, timing and face-size figures, and an AttrTag
 * holding a resource id. Every attribute is kept as a string except verifyTime and faceWidth,
 * which are ints, and isFaceAngle, which is a boolean, so callers must parse the codes themselves.
 * The class and its nested AttrTag are both Serializable, and toString prints every field by name.
 */
package com.quanetia.biocv.zkdigimaxapp.bean.ai;

import java.io.Serializable;

/**
 * 客显AI数据
 */
public class ClientAttributeData implements Serializable {


    /**
     * Links the record to a resource through AttrTag; it is null until setTag is called, and
     * toString then prints tag=null.
     */
    private AttrTag tag;


    private String track_id;
    /**
     * Kept as text like the other attributes; numeric use needs Integer.parseInt or similar, which
     * throws on non-numeric input.
     */
    private String age;
    /**
     * The codes are strings such as "0" and "1", so compare them with equals, not ==.
     */
    private String gender; //0 男， 1 女， 2 中性
    private String skin_color; //0 黄， 1 白， 2 黑
    private String expression; //0 平和， 1 笑， 2 泪
    private String glasses; // 1 是 0 否
    /**
     * Unlike glasses, no value codes are given for this field; the string is stored and returned
     * unchanged.
     */
    private String hat;
    private String stay_time;  //驻留时间
    private String stare_time;
    private String mask_status; //0 未戴口罩， 1戴口罩 2戴口罩（正脸）
    private String mouth_status;   //1张嘴， 0 闭嘴
    private String covered;  //0 露脸， 1 不露脸
    private String time;

    private String channel_num;
    private String captime;
    private String image_path;

    /**
     * 人脸检测耗时
     */
    private String detectTime;

    /**
     * 人脸识别耗时
     */
    private int verifyTime;

    /**
     * 面部宽度
     */
    private int faceWidth;

    /**
     * 人脸角度
     */
    private boolean isFaceAngle = false;



    public AttrTag getTag() {
        return tag;
    }

    public void setTag(AttrTag tag) {
        this.tag = tag;
    }

    public String getChannel_num() {
        return channel_num;
    }

    public void setChannel_num(String channel_num) {
        this.channel_num = channel_num;
    }

    public String getCaptime() {
        return captime;
    }

    public void setCaptime(String captime) {
        this.captime = captime;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getTrack_id() {
        return track_id;
    }

    public void setTrack_id(String track_id) {
        this.track_id = track_id;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getSkin_color() {
        return skin_color;
    }

    public void setSkin_color(String skin_color) {
        this.skin_color = skin_color;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public String getGlasses() {
        return glasses;
    }

    public void setGlasses(String glasses) {
        this.glasses = glasses;
    }

    public String getHat() {
        return hat;
    }

    public void setHat(String hat) {
        this.hat = hat;
    }

    public String getStay_time() {
        return stay_time;
    }

    public void setStay_time(String stay_time) {
        this.stay_time = stay_time;
    }

    public String getStare_time() {
        return stare_time;
    }

    public void setStare_time(String stare_time) {
        this.stare_time = stare_time;
    }

    public String getMask_status() {
        return mask_status;
    }

    public void setMask_status(String mask_status) {
        this.mask_status = mask_status;
    }

    public String getMouth_status() {
        return mouth_status;
    }

    public void setMouth_status(String mouth_status) {
        this.mouth_status = mouth_status;
    }

    public String getCovered() {
        return covered;
    }

    public void setCovered(String covered) {
        this.covered = covered;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * detectTime is a string while verifyTime is an int, so the two durations need conversion
     * before they can be combined.
     */
    public String getDetectTime() {
        return detectTime;
    }

    public void setDetectTime(String detectTime) {
        this.detectTime = detectTime;
    }

    /**
     * verifyTime and faceWidth are ints and read as 0 when never set, while the string fields read
     * as null.
     */
    public int getVerifyTime() {
        return verifyTime;
    }

    public void setVerifyTime(int verifyTime) {
        this.verifyTime = verifyTime;
    }

    public int getFaceWidth() {
        return faceWidth;
    }

    public void setFaceWidth(int faceWidth) {
        this.faceWidth = faceWidth;
    }

    /**
     * This accessor pair follows the JavaBean boolean form, so isFaceAngle and setFaceAngle expose
     * a property named faceAngle, which is false until set.
     */
    public boolean isFaceAngle() {
        return isFaceAngle;
    }

    public void setFaceAngle(boolean faceAngle) {
        isFaceAngle = faceAngle;
    }

    /**
     * Quotes each string field and leaves the ints, the boolean and the tag unquoted; the tag
     * prints through AttrTag.toString, for example tag=AttrTag{resource_id='r1'}.
     */
    @Override
    public String toString() {
        return "ClientAttributeData{" +
                "tag=" + tag +
                ", track_id='" + track_id + '\'' +
                ", age='" + age + '\'' +
                ", gender='" + gender + '\'' +
                ", skin_color='" + skin_color + '\'' +
                ", expression='" + expression + '\'' +
                ", glasses='" + glasses + '\'' +
                ", hat='" + hat + '\'' +
                ", stay_time='" + stay_time + '\'' +
                ", stare_time='" + stare_time + '\'' +
                ", mask_status='" + mask_status + '\'' +
                ", mouth_status='" + mouth_status + '\'' +
                ", covered='" + covered + '\'' +
                ", time='" + time + '\'' +
                ", channel_num='" + channel_num + '\'' +
                ", captime='" + captime + '\'' +
                ", image_path='" + image_path + '\'' +
                ", detectTime='" + detectTime + '\'' +
                ", verifyTime=" + verifyTime +
                ", faceWidth=" + faceWidth +
                ", isFaceAngle=" + isFaceAngle +
                '}';
    }

 /**
  * Static nested, so it can be created without an outer record; it must be Serializable because
  * Java serialization of ClientAttributeData also writes the tag field, and a non-serializable
  * type there throws NotSerializableException.
  */
 public static  class AttrTag implements Serializable{

        public String getResource_id() {
            return resource_id;
        }

        public void setResource_id(String resource_id) {
            this.resource_id = resource_id;
        }

        private String resource_id;

     @Override
     public String toString() {
         return "AttrTag{" +
                 "resource_id='" + resource_id + '\'' +
                 '}';
     }
 }
}
