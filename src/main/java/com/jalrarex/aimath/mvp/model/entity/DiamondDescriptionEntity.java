/*
 * Serializable title and content pair, both held as plain strings.
 */
package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;

public class DiamondDescriptionEntity implements Serializable {
    public String desc_title;
    public String desc_content;
}
