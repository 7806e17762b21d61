package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChapterKnowledgeEntity implements Serializable {

    /**
     * Starts as an empty list, so it is never null unless reassigned.
     */
    public List<KnowledgeEntity> knowledgeItemList = new ArrayList<>();
}
