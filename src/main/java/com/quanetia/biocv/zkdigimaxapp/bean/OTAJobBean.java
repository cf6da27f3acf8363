/*
 * Public-field model of an OTA job: job id, package URL, checksum, target version, a change log
 * whose items are separated by <br> tags, and an expand object giving the size as a decimal
 * string. Nothing here parses the size or checks the checksum.
 */
package com.quanetia.biocv.zkdigimaxapp.bean;

import java.io.Serializable;

public class OTAJobBean implements Serializable {

    /**
     * job_id : JOB_2c52e600eea811ed82cd0242ac130002
     * url : https://files.example/ota/update_V2.1.1.zip
     * checksum : 8a0320ba2c704b6975267fd1b27e13adc516f3309db28ca9c4e2b9af62701b25
     * ver : V2.1.2
     * change_log : <br>1.增加业务架构别（多媒体、门禁等）<br>2.增加集中下载<br>3.增加集中存储<br>4.使用二级缓存<br>5.Log打印对数据的处理限制<br>6.拉取影子时忽略无版本<br>7.拉取影子时忽略无等级<br>8.拉取影子时忽略网关
     * expand : {"size":"32516627"}
     */

    public String job_id;
    public String url;
    public String checksum;
    public String ver;
    public String change_log;
    public ExpandDTO expand;

    public static class ExpandDTO implements Serializable {
        /**
         * size : 32516627
         */

        public String size;
    }
}
