/*
 * Holds one chapter checkpoint: chapter id, name and abstract, a video path and duration string,
 * and its star, diamond and integral counts.
 */
package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;

public class KnowledgeCheckPointEntity implements Serializable {

    public int chapter_id;
    public String video_path;
    public String video_time;
    public String chapter_abstract;
    public String chapter_name;
    public int star_num;
    public int diamond_num;
    public int integral;
}
