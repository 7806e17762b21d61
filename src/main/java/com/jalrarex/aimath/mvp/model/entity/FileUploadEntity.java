/*
 * Holds the result of a file upload: its numeric id and full path string.
 */
package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;

public class FileUploadEntity implements Serializable {

    public String full_path;
    public int id;
}
