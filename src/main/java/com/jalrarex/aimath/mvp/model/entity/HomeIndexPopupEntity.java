/*
 * Carries an id with a title and content string for a home popup.
 */
package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;

public class HomeIndexPopupEntity implements Serializable {

    public String title;
    public String content;
    public int id;
}
