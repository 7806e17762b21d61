/*
 * Carries a single balance value, stored as a whole int.
 */
package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;

/**
 * 余额实体
 */
public class MyBalance implements Serializable {

    public int balance; // 余额

}
