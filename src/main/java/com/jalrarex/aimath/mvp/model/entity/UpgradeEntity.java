package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;

/**
 * 升级实体
 */
public class UpgradeEntity implements Serializable {
    /**
     * new_version holds the text form; new_version_code holds the int counterpart.
     */
    public String new_version;//新版本号
    public long target_size;//新APK大小 单位字节
    public int new_version_code;//新版本号
    public String update_log;//新版本更新日志
    public String apk_file_url;//新APK路径
    public boolean constraint;

}
